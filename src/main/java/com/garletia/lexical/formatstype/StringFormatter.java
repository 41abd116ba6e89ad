package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.LongLengthValidation;
import com.garletia.lexical.formatstype.validation.ShortLengthValidation;
import com.garletia.lexical.formatstype.validation.TruncateCondition;

public class StringFormatter extends BaseFormatter<String> {

    private static StringFormatter instance;

    /**
     * Get instance of StringFormatter
     * @return StringFormatter
     */
    public static StringFormatter getInstance() {
        if (instance == null) {
            instance = new StringFormatter();
        }
        return instance;
    }

    /**
     * Build StringFormatter with all its components
     */
    private StringFormatter() {
        // Declares String as the expected class for values written by this formatter.
        withPatternMatching(new ExpectedClass<>(String.class));
        // Uses a plain substring and reports a tooLong error before cutting.
        withOutputConverter(new TruncateConverter(false).withCondition(new TruncateCondition()));
        withOutputConverter(new SingleConverter(new CheckAllowedChars())
                .withCondition((e, f) -> f.checkAllowedCharacters()));
        // Strings are padded as they are, so a leading '-' is not moved ahead of zero fill.
        withOutputConverter(new PadConverter(false));
        withValidation(new LongLengthValidation());
        withValidation(new ShortLengthValidation());
    }

    @Override
    protected String valueToUseForWrong(Object value, TypeBaseFormat typeFormat, ErrorHandler errorHandler) {
        // A non-String value is written as its toString().
        return value.toString();
    }

    @Override
    protected String valueToUseForNull(TypeBaseFormat typeFormat, ErrorHandler errorHandler) {
        // A null value throws when the handler applies truncation. Otherwise it is written as an
        // empty string.
        if (errorHandler.applyTruncation(typeFormat))
            throw new NullPointerException("Value null");
        else
            return "";
    }

    /**
     * Returns the value passed through the composition
     * @param value Input value
     * @param typeFormat    Characteristics of the value
     * @param errorHandler  Error Handler
     * @return  The converted string
     * @throws LexicalException If the entire string cannot be converted cleanly
     */
    @Override
    protected String doFormat(String value, TypeBaseFormat typeFormat, ErrorHandler errorHandler) throws LexicalException {
        return value;
    }
}
