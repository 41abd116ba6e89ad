/*
 * Deprecated string format that fills with spaces and passes tokens through unchanged. On writing,
 * a String is used as is, and any other value is reported as a wrong type but still written as its
 * toString text. The second constructor copies the type code, lengths and fill mode from a
 * GeneralStringFormat.
 */
package com.garletia.flatfile.lexical.formats.old;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexerBase;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.lexical.WriterBase;
import com.garletia.flatfile.lexical.formats.GeneralStringFormat;
import com.garletia.flatfile.lexical.formats.StringFormatBase;

@Deprecated
public class OldStringFormat extends StringFormatBase {

    public OldStringFormat(String code, int min, int max,
                        TypeFormatConstants.FillMode fill) {
        super(code, min, max, fill, ' ');
    }

    public OldStringFormat(GeneralStringFormat format){
        this(format.typeCode(), format.minLength(), format.maxLength(), format.getFillMode());
    }

    @Override
    public TypeFormatConstants.GenericType genericType() {
        return TypeFormatConstants.GenericType.STRING;
    }

    @Override
    public Object parseToken(LexerBase lexer) throws LexicalException {
        // No conversion is done; the token text is the parsed value.
        return lexer.token();
    }

    @Override
    public String buildToken(Object value, WriterBase writer) throws LexicalException {
        if (value instanceof String) {
            return (String) value;
        }
        else {
            // The error goes through the writer's handler, and writing then goes on with the
            // value's text.
            writer.error(this, ErrorHandler.ErrorCondition.WRONG_TYPE,
                    "wrong value type " + value.getClass().getName());
            return value.toString();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OldStringFormat && super.equals(obj);
    }
}
