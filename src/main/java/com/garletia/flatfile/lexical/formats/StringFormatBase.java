/*
 * Subclasses supply parseToken and buildToken, and parse and write wrap them with the fill and
 * length rules held in FillFormatBase.
 */
package com.garletia.flatfile.lexical.formats;

import com.garletia.flatfile.lexical.LexerBase;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.lexical.WriterBase;
import com.garletia.lexical.formatstype.FormatError;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * Base of the deprecated string formats: strips and pads the fill around the subclass's token.
 */
public abstract class StringFormatBase extends FillFormatBase {

    public StringFormatBase(String code, int min, int max, TypeFormatConstants.FillMode fill, char fillChar) {
        super(code, min, max, fill, fillChar);
    }

    public abstract Object parseToken(LexerBase lexer) throws LexicalException;

    public abstract String buildToken(Object value, WriterBase writer) throws LexicalException;

    @Override
    public Object parse(LexerBase lexer) throws LexicalException {
        return stripFill(parseToken(lexer).toString(), fillMode, fillChar);
    }

    @Override
    public void write(Object value, WriterBase writer) throws IOException {
        writer.startToken();
        String text = buildToken(value, writer);
        // LEFT pads on the right up to minLength; RIGHT and ZEROES both pad on the left with
        // fillChar, not with '0'; NONE leaves a short text short. Example: min 3, LEFT, '*' turns
        // "AB" into "AB*".
        if (fillMode == TypeFormatConstants.FillMode.LEFT) {
            text = StringUtils.rightPad(text, minLength, fillChar);
        } else if (fillMode != TypeFormatConstants.FillMode.NONE) {
            text = StringUtils.leftPad(text, minLength, fillChar);
        }
        // If FormatError.tooLong returns, the text is cut to its first maxLength characters: max 5
        // turns "ABCDEFG" into "ABCDE".
        if (text.length() > maxLength) {
            FormatError.tooLong(text.length(), writer, this, maxLength);
            text = text.substring(0, maxLength);
        }
        writer.writeToken(text);
    }
}
