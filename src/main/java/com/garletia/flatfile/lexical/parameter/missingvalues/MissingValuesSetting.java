/*
 * Parameter setting whose function picks the character for missing values. A current value of
 * space or '0' is replaced by a default chosen from the new value and the format; any other
 * current value is kept.
 */
package com.garletia.flatfile.lexical.parameter.missingvalues;

import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.lexical.formats.NumberFormatBase;
import com.garletia.flatfile.lexical.parameter.Mediator;
import com.garletia.flatfile.lexical.parameter.ParameterSetting;

public class MissingValuesSetting extends ParameterSetting {
    public MissingValuesSetting() {
        super((currentValue, newValue, format) -> {
            char value = (char)currentValue;
            if (value == ' ' || value == '0') {
                return getDefaultMissingCharByConfig((char) newValue, format);
            }
            return value;
        });
    }

    private static char getDefaultMissingCharByConfig(char chr, Mediator format) {
        char missChar;
        // A new value of '0' is kept only for number formats; other formats get a space.
        if (chr == '0') {
            if (NumberFormatBase.class.isAssignableFrom(format.getClass())) {
                missChar = chr;
            } else {
                missChar = ' ';
            }
        } else {
            // Any other new value on a number format that fills with zeroes becomes '0', so '*'
            // gives '0'; otherwise the new value is used.
            if (NumberFormatBase.class.isAssignableFrom(format.getClass()) &&
                    format.getFillMode() == TypeFormatConstants.FillMode.ZEROES) {
                missChar = '0';
            } else {
                missChar = chr;
            }
        }
        return missChar;
    }

}
