/*
 * Integer format that keeps sign, sign-counting and fill settings and hands conversion to the
 * converter and formatter given to TypeBaseFormat. The public constructor picks the integer ones;
 * the protected one lets a subclass such as ImpliedDecimalFormat supply its own. Its per-value
 * length overrides widen both bounds for a sign that does not count and narrow the minimum for a
 * forced sign that does.
 */
package com.garletia.flatfile.lexical.formats;

import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.lexical.formatstype.BaseFormatter;
import com.garletia.lexical.formatstype.IntegerConverter;
import com.garletia.lexical.formatstype.IntegerFormatter;
import com.garletia.lexical.formatstype.TypeBaseFormat;
import com.garletia.lexical.formatstype.TypeFormatConverter;

import org.apache.commons.lang3.StringUtils;

/**
 * Integer value: parsed to Integer, Long or BigInteger by size.
 */
public class IntegerFormat extends TypeBaseFormat<Number> {
    private final TypeFormatConstants.NumberSign numberSign;
    private final boolean countSign;
    private final TypeFormatConstants.FillMode fillMode;
    private final char fill;

    public IntegerFormat(String code, int min, int max, TypeFormatConstants.NumberSign sign, boolean countSign,
                         TypeFormatConstants.FillMode fillMode, char fill) {
        this(code, min, max, sign, countSign, fillMode, fill,
                IntegerConverter.getInstance(), IntegerFormatter.getInstance());
    }

    protected IntegerFormat(String code, int min, int max, TypeFormatConstants.NumberSign sign, boolean countSign,
                            TypeFormatConstants.FillMode fillMode, char fill,
                            TypeFormatConverter converter, BaseFormatter formatter) {
        super(code, min, max, converter, formatter);
        this.numberSign = sign;
        this.countSign = countSign;
        this.fillMode = fillMode;
        this.fill = fill;
    }

    @Override
    public TypeFormatConstants.GenericType genericType() {
        return TypeFormatConstants.GenericType.INTEGER;
    }

    @Override
    public TypeFormatConstants.NumberSign getNumberSign() {
        return numberSign;
    }

    /**
     * @return true when a sign counts toward the length
     */
    public boolean getCountSign() {
        return countSign;
    }

    @Override
    public TypeFormatConstants.FillMode getFillMode() {
        return fillMode;
    }

    @Override
    public char getFill() {
        return fill;
    }

    /**
     * Example: min 5, countSign true, ALWAYS, value "42" gives 5 + 0 - 1 = 4, leaving four
     * characters for the digits and one for the sign; with countSign false and "-42" it gives 5 +
     * 1 - 0 = 6.
     */
    @Override
    public int minLength(String value) {
        // Padding runs before a forced sign is added: leave its place when it counts.
        int forcedSign = countSign && numberSign.forceSign() && !StringUtils.containsAny(value, '-', '+') ? 1 : 0;
        return minLength() + uncountedSign(value) - forcedSign;
    }

    @Override
    public int maxLength(String value) {
        return maxLength() + uncountedSign(value);
    }

    /**
     * Any '-' or '+' in the value adds one to both bounds when the sign is not counted; for QTY in
     * ReadRecords, counted and OPTIONAL, both bounds stay 5.
     */
    private int uncountedSign(String value) {
        return !countSign && StringUtils.containsAny(value, '-', '+') ? 1 : 0;
    }
}
