package com.garletia.flatfile.lexical.parameter;

import com.garletia.flatfile.lexical.FlatFileLexer;
import com.garletia.flatfile.lexical.TypeFormat;
import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.lexical.settings.SettingsKey;

import java.io.IOException;

/**
 * Gives a setting function access to a format's fill settings, and yields the format to use once a
 * setting changes.
 */
public interface Mediator {

    /**
     * Loads the format string values and fixation settings if any.
     * Returns true if the fixation triggers errors implying parsing must be stopped.
     *
     * @param lexer Flat file lexer
     * @param fixLevel Parameter fixation level
     * @return true if parsing must be stopped
     * @throws IOException I/O exception
     */
    boolean load(FlatFileLexer lexer, int fixLevel) throws IOException;

    /**
     * MissingValuesSetting reads the fill mode from here when it picks a missing-value character.
     */
    TypeFormatConstants.FillMode getFillMode();

    char getFillChar();

    /**
     * Returns the TypeFormat to use after key takes newValue.
     */
    TypeFormat fixFormat(SettingsKey key, Object newValue);
}
