/*
 * Deprecated number format for digit fields with an implied decimal point: a token of digits is
 * read as a whole number and scaled by a fixed count of decimal places. Writing goes the other
 * way, shifting the point right and writing the whole number through the base class. The second
 * constructor copies every setting from an ImpliedDecimalFormat, so that format can be swapped for
 * this one.
 */
package com.garletia.flatfile.lexical.formats.old;

import com.garletia.flatfile.lexical.LexerBase;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.lexical.WriterBase;
import com.garletia.flatfile.lexical.formats.ImpliedDecimalFormat;
import com.garletia.flatfile.lexical.formats.NumberFormatBase;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

@Deprecated
public class OldImpliedDecimalFormat extends NumberFormatBase {
    /**
     * Count of digits after the implied point, used as the BigDecimal scale; with 2, the token
     * 12345 reads as 123.45.
     */
    final private int decimalPosition;

    public OldImpliedDecimalFormat(String code, int min, int max,
                                TypeFormatConstants.NumberSign sign, boolean count,
                                TypeFormatConstants.FillMode mode, int pos) {
        super(code, min, max, sign, count, mode, '0');
        decimalPosition = pos;
    }

    public OldImpliedDecimalFormat(ImpliedDecimalFormat format){
        this(format.typeCode(), format.minLength(), format.maxLength(),
                format.getNumberSign(), format.getCountSign(), format.getFillMode(),
                format.getDecimalPosition());
    }

    @Override
    public TypeFormatConstants.GenericType genericType() {
        return TypeFormatConstants.GenericType.REAL;
    }

    @Override
    public Object parse(LexerBase lexer) throws LexicalException {
        // The token must pass the base class's integer check with this format's fill settings
        // before it is converted.
        checkIntegerFormat(lexer, fillMode, fillChar);
        // The token's digits become the unscaled value, so "00123" with position 2 gives 1.23.
        return new BigDecimal(new BigInteger(lexer.token()), decimalPosition);
    }

    private void writeDecimal(BigDecimal decimal, WriterBase writer) throws IOException {
        // Shifting the point turns 1.23 at position 2 into 123, and 123 is written. A fraction left
        // after the shift is rounded half up to whole units: 1.235 gives 124.
        decimal = decimal.movePointRight(decimalPosition)
                .setScale(0, RoundingMode.HALF_UP);
        // After setScale(0) the value has no fraction, so the exact conversion cannot throw for
        // lack of precision.
        writeBigInteger(decimal.toBigIntegerExact(), writer);
    }

    @Override
    public void write(Object value, WriterBase writer) throws IOException {
        writer.startToken();
        if (value instanceof BigDecimal) {
            writeDecimal((BigDecimal) value, writer);
        }
        else if (value instanceof Double) {
            // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 stays 0.1 rather
            // than its long binary expansion.
            writeDecimal(BigDecimal.valueOf((Double) value), writer);
        }
        else if (value instanceof Integer) {
            writeDecimal(new BigDecimal((Integer) value), writer);
        }
        else if (value instanceof Long) {
            writeDecimal(new BigDecimal((Long) value), writer);
        }
        else if (value instanceof BigInteger) {
            writeDecimal(new BigDecimal((BigInteger) value), writer);
        }
        else {
           // Any other type, including String, is passed to the base class's wrong-type handling.
           wrongType(value, writer);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two formats are equal only if the base settings match and the decimal positions match
        // too.
        if (obj instanceof OldImpliedDecimalFormat && super.equals(obj)) {
            return decimalPosition == ((OldImpliedDecimalFormat) obj).decimalPosition;
        }
        else {
            return false;
        }
    }

}
