/*
 * Decimal format that uses IntegerFormat's protected constructor to swap in the implied-decimal
 * converter and formatter, while sign, count, fill and length rules stay those of IntegerFormat.
 * It reports the REAL generic type and gives back the decimal position it was built with.
 */
package com.garletia.flatfile.lexical.formats;

import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.lexical.formatstype.ImpliedDecimalConverter;
import com.garletia.lexical.formatstype.ImpliedDecimalFormatter;

/**
 * Decimal value written as digits alone: the last decimalPosition digits are the fraction.
 */
public class ImpliedDecimalFormat extends IntegerFormat {
    private final int decimalPosition;

    public ImpliedDecimalFormat(String code, int min, int max, TypeFormatConstants.NumberSign sign,
                                boolean countSign, TypeFormatConstants.FillMode fillMode, char fill,
                                int decimalPosition) {
        super(code, min, max, sign, countSign, fillMode, fill,
                ImpliedDecimalConverter.getInstance(), ImpliedDecimalFormatter.getInstance());
        this.decimalPosition = decimalPosition;
    }

    @Override
    public TypeFormatConstants.GenericType genericType() {
        return TypeFormatConstants.GenericType.REAL;
    }

    /**
     * PRC in ReadRecords uses 2, inside a 7-character field.
     */
    @Override
    public int getDecimalPosition() {
        return decimalPosition;
    }
}
