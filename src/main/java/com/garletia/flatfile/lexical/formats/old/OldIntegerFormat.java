/*
 * Deprecated integer format that fills with '0', checks each token against the integer rules and
 * converts it to a value sized by its digit count. Writing delegates to the base class's integer
 * writer. The second constructor copies every setting from an IntegerFormat.
 */
package com.garletia.flatfile.lexical.formats.old;

import com.garletia.flatfile.lexical.LexerBase;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.lexical.WriterBase;
import com.garletia.flatfile.lexical.formats.IntegerFormat;
import com.garletia.flatfile.lexical.formats.NumberFormatBase;

import java.io.IOException;

@Deprecated
public class OldIntegerFormat extends NumberFormatBase {
    public OldIntegerFormat(String code, int min, int max,
                         TypeFormatConstants.NumberSign sign, boolean count,
                         TypeFormatConstants.FillMode mode) {
        super(code, min, max, sign, count, mode, '0');
    }

    public OldIntegerFormat(IntegerFormat format){
        this(format.typeCode(), format.minLength(), format.maxLength(),
                format.getNumberSign(), format.getCountSign(), format.getFillMode());
    }

    @Override
    public TypeFormatConstants.GenericType genericType() {
        return TypeFormatConstants.GenericType.INTEGER;
    }

    @Override
    public Object parse(LexerBase lexer) throws LexicalException {
        // The check returns the digit count, which is then used to choose the size of the
        // converted integer.
        int digits = checkIntegerFormat(lexer, fillMode, fillChar);
        return convertSizedInteger(lexer, digits);
    }

    @Override
    public void write(Object value, WriterBase writer) throws IOException {
        writer.startToken();
        writeIntegerValue(value, null, writer);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs the same class family as well as matching base settings.
        return obj instanceof OldIntegerFormat
                && super.equals(obj);
    }

}
