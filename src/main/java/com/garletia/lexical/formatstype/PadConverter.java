package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.TypeFormatConstants;

import org.apache.commons.lang3.StringUtils;

/**
 * Converter that pads value and considers the FillMode
 */
public class PadConverter extends SingleConverter {

    /**
     * Default constructor, keeping a leading minus sign ahead of the padding
     */
    public PadConverter() {
        this(true); // Assume we process minus sign during zero pad unless told otherwise
    }

    /**
     * Constructor allowing to auto-handle leading minus sign for zero padding
     * @param withMinusSign Keep a leading minus sign ahead of the padding
     */
    public PadConverter(boolean withMinusSign) {
        super((v, fm, eh) -> {
            // ZEROES mode requires a '0' fill. A mismatch throws instead of going to the handler.
            if (TypeFormatConstants.FillMode.ZEROES.equals(fm.getFillMode()) && fm.getFill() != '0')
                throw new IllegalArgumentException("Fill Zero is expected");
            switch(fm.getFillMode()) {
                // LEFT keeps the value at the left, so fill goes on the right.
                case LEFT:
                    return StringUtils.rightPad(v,
                                    fm.minLength(v), fm.getFill());
                case RIGHT:
                case ZEROES:
                    // The minus stays ahead of the padding and counts toward the length: "-5" with
                    // minimum 4 gives "-005", not "00-5".
                    if (withMinusSign && v.length() > 0 && v.charAt(0) == '-')
                        return "-" + StringUtils.leftPad(v.substring(1),
                                fm.minLength(v) - 1, fm.getFill());
                    else
                        return StringUtils.leftPad(v,
                                fm.minLength(v), fm.getFill());
                default:
                    return v;
            }
        });
    }

}
