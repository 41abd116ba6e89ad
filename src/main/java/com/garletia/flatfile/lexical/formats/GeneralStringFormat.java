/*
 * Text format that passes the string converter and formatter singletons to TypeBaseFormat and
 * keeps its own fill mode and fill character, which it gives back through getFillMode and getFill;
 * it reports the STRING generic type.
 */
package com.garletia.flatfile.lexical.formats;

import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.lexical.formatstype.StringConverter;
import com.garletia.lexical.formatstype.StringFormatter;
import com.garletia.lexical.formatstype.TypeBaseFormat;

/**
 * Text value, padded with the fill on the side that the fill mode names.
 */
public class GeneralStringFormat extends TypeBaseFormat<String> {
    private final TypeFormatConstants.FillMode fillMode;
    private final char fill;

    public GeneralStringFormat(String code, int min, int max, TypeFormatConstants.FillMode fillMode, char fill) {
        super(code, min, max, StringConverter.getInstance(), StringFormatter.getInstance());
        this.fillMode = fillMode;
        this.fill = fill;
    }

    @Override
    public TypeFormatConstants.GenericType genericType() {
        return TypeFormatConstants.GenericType.STRING;
    }

    /**
     * For CODE in ReadRecords this is LEFT, with ' ' as the fill.
     */
    @Override
    public TypeFormatConstants.FillMode getFillMode() {
        return fillMode;
    }

    @Override
    public char getFill() {
        return fill;
    }
}
