package com.garletia.flatfile.lexical.parameter;

import com.garletia.flatfile.lexical.settings.SettingsFunction;

/**
 * Base class for parameter fixation settings, holding
 * the function that applies the setting.
 *
 */
public abstract class ParameterSetting {

    /**
     * Set by the constructor. Subclasses pass it in as a lambda.
     */
    SettingsFunction function;

    public ParameterSetting(SettingsFunction function) {
        this.function = function;
    }

    public SettingsFunction getFunction() {
        return function;
    }

}
