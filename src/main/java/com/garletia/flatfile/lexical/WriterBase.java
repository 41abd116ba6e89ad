package com.garletia.flatfile.lexical;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes tokens to a Writer. With truncate, a value too long for its format is cut and writing goes
 * on; every other error stops writing.
 */
public class WriterBase implements ErrorHandler {

    private final Writer out;

    private final boolean truncate;

    public WriterBase(Writer out, boolean truncate) {
        this.out = out;
        this.truncate = truncate;
    }

    /**
     * A fixed-width token needs nothing written before it.
     */
    public void startToken() {
    }

    public void writeToken(String text) throws IOException {
        out.write(text);
    }

    @Override
    public void error(TypeFormat typeFormat, ErrorCondition condition, String explain) throws LexicalException {
        if (condition == ErrorCondition.TOO_LONG && applyTruncation(typeFormat)) {
            return;
        }
        throw new LexicalException(typeFormat.typeCode() + ": " + explain);
    }

    @Override
    public boolean applyTruncation(TypeFormat typeFormat) {
        return truncate;
    }

}
