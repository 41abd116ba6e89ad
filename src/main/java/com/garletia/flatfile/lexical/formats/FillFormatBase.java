/*
 * Base for fixed-width formats that keeps a type code, a length range, a fill mode and a fill
 * character, and takes fill off parsed text. The fill character is the one mutable field:
 * fixFormat returns a changed copy for the missing-values setting, while load changes this format
 * in place from the lexer's missing character.
 */
package com.garletia.flatfile.lexical.formats;

import com.garletia.flatfile.lexical.FlatFileLexer;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormat;
import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.lexical.parameter.Mediator;
import com.garletia.flatfile.lexical.parameter.missingvalues.MissingValuesSetting;
import com.garletia.flatfile.lexical.settings.FlatFileSettingKeys;
import com.garletia.flatfile.lexical.settings.SettingsKey;

import java.io.IOException;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * What NumberFormatBase and StringFormatBase share: the lengths, the fill, and the Mediator through
 * which the missing-values setting changes the fill character.
 */
abstract class FillFormatBase implements TypeFormat, Mediator, Cloneable {
    /**
     * Shared by every instance; its function works out a new fill character from the old one, a
     * new value and this format.
     */
    private static final MissingValuesSetting MISSING_VALUES_SETTING = new MissingValuesSetting();

    private final String typeCode;
    protected final int minLength;
    protected final int maxLength;
    protected final TypeFormatConstants.FillMode fillMode;
    protected char fillChar;

    FillFormatBase(String code, int min, int max, TypeFormatConstants.FillMode fillMode, char fillChar) {
        this.typeCode = code;
        this.minLength = min;
        this.maxLength = max;
        this.fillMode = fillMode;
        this.fillChar = fillChar;
    }

    @Override
    public String typeCode() {
        return typeCode;
    }

    @Override
    public int minLength() {
        return minLength;
    }

    @Override
    public int maxLength() {
        return maxLength;
    }

    @Override
    public TypeFormatConstants.FillMode getFillMode() {
        return fillMode;
    }

    @Override
    public char getFillChar() {
        return fillChar;
    }

    /**
     * The text without the fill on the side that the fill mode names.
     */
    static String stripFill(String text, TypeFormatConstants.FillMode mode, char fill) {
        // LEFT keeps the value at the left, so fill is taken off the end: "AB  " with ' ' becomes
        // "AB". RIGHT takes it off the start; ZEROES and NONE return the text unchanged.
        if (mode == TypeFormatConstants.FillMode.LEFT) return StringUtils.stripEnd(text, String.valueOf(fill));
        if (mode == TypeFormatConstants.FillMode.RIGHT) return StringUtils.stripStart(text, String.valueOf(fill));
        return text;
    }

    /**
     * For MISSING_VALUES, a copy of this format with the fill char that the setting gives; else this
     * format.
     */
    @Override
    public TypeFormat fixFormat(SettingsKey key, Object newValue) {
        if (key != FlatFileSettingKeys.MISSING_VALUES) return this;
        try {
            // Object.clone gives a field-by-field copy, so only the copy's fill character changes
            // and this format stays as it is; any failure in the setting's function becomes an
            // IllegalStateException.
            FillFormatBase format = (FillFormatBase) clone();
            format.fillChar = (char) MISSING_VALUES_SETTING.getFunction().apply(fillChar, newValue, this);
            return format;
        } catch (CloneNotSupportedException | LexicalException | NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean load(FlatFileLexer lexer, int fixLevel) throws IOException {
        // Runs only for a fix level above zero and a non-negative missing character, and changes
        // this format's own fill character. True comes back only on NoSuchMethodException; a
        // LexicalException passes up as the declared IOException.
        if (fixLevel > 0 && lexer.getMissingChar() >= 0) {
            try {
                fillChar = (char) MISSING_VALUES_SETTING.getFunction()
                        .apply(fillChar, (char) lexer.getMissingChar(), this);
            } catch (NoSuchMethodException e) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // The fill character takes part, so a format changed by load no longer equals, or hashes
        // like, its earlier state.
        if (!(obj instanceof FillFormatBase)) return false;
        FillFormatBase other = (FillFormatBase) obj;
        return Objects.equals(typeCode, other.typeCode) && minLength == other.minLength
                && maxLength == other.maxLength && fillMode == other.fillMode && fillChar == other.fillChar;
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeCode, minLength, maxLength, fillMode, fillChar);
    }
}
