package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.LenientCondition;
import com.garletia.lexical.formatstype.validation.LongLengthValidation;
import com.garletia.lexical.formatstype.validation.ShortLengthValidation;
import com.garletia.lexical.formatstype.validation.TruncateCondition;

/**
 * Maps string converter with string and its components
 */
public class StringConverter extends CompositeConverter<String> {

    /**
     * Built on first request and then shared by every caller.
     */
    private static StringConverter instance;

    /**
     * Get instance of StringConverter
     * @return StringConverter
     */
    public static StringConverter getInstance() {
        if (instance == null) {
            instance = new StringConverter();
        }
        return instance;
    }

    /**
     * Build StringConverter with all its components
     */
    private StringConverter()  {
        super(true);
        // Truncate value as directed
        TruncateConverter truncate = new TruncateConverter(false, false);
        // Truncation is skipped in lenient mode and also needs TruncateCondition.
        truncate.addCondition(new LenientCondition().negate());
        truncate.addCondition(new TruncateCondition());
        addConverter(truncate);
        // Log invalid characters as errors
        addConverter(new SingleConverter(new CheckAllowedChars())
                .withCondition((e, f) -> f.checkAllowedCharacters()));
        // Remove any fill requested
        addConverter(new StripConverter());
        // Throw error if the value is too short
        addValidation(new ShortLengthValidation().withCondition(new LenientCondition().negate()));
        // Throw error if the value is too long
        addValidation(new LongLengthValidation().withCondition(new LenientCondition().negate()));
    }

    /**
     * Returns the value passed through the composition
     * @param value Input value
     * @param errorHandler  Optional error handler
     * @param typeFormat    Characteristics of the value
     * @return  The converted string
     * @throws LexicalException If the entire string cannot be converted cleanly
     */
    @Override
    public String doConvert(String value, ErrorHandler errorHandler, TypeBaseFormat typeFormat) throws LexicalException {
        // All changes come from the registered converters and validations. The value itself passes
        // through unchanged.
        return value;
    }
}
