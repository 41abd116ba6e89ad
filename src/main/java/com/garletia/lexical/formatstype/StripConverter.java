/*
 * Strips the fill character from the padded side of a string, reversing PadConverter's LEFT and
 * RIGHT padding; other fill modes return the value unchanged.
 */
package com.garletia.lexical.formatstype;

import org.apache.commons.lang3.StringUtils;

/**
 * Class used to strip fill characters for string type
 */
public class StripConverter extends SingleConverter {

    public StripConverter() {
        super((v, fm, eh) -> {
            switch(fm.getFillMode()) {
                case LEFT:
                    // A LEFT-aligned value is padded on the right, so "ab**" with fill '*' becomes
                    // "ab".
                    return StringUtils.stripEnd(v, String.valueOf(fm.getFill()));
                case RIGHT:
                    return StringUtils.stripStart(v, String.valueOf(fm.getFill()));
                default:
                    return v;
            }
        });
    }
}
