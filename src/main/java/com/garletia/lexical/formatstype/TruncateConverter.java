package com.garletia.lexical.formatstype;

import org.apache.commons.lang3.StringUtils;

/**
 * Converter that ensures the length of the value doesn't exceed max length
 */
public class TruncateConverter extends SingleConverter {

    /**
     * Constructor choosing between the TypeFormat's truncation and a plain substring.
     * Error messages will be sent to the error handler
     * @param useTypeFormat Indicate use of TypeFormat's truncation methods
     */
    public TruncateConverter(boolean useTypeFormat) {
        this(useTypeFormat, true);
    }

    /**
     * Constructor choosing between the TypeFormat's truncation and a plain substring
     * @param useTypeFormat Indicate use of TypeFormat's truncation methods
     * @param notifyError   Indicates that too long error messages should be sent
     */
    public TruncateConverter(boolean useTypeFormat, boolean notifyError) {
        super((v, fm, eh) -> {
            // The check, the error and both cuts use the per-value maxLength(v).
            if (v.length() > fm.maxLength(v)) {
                if (notifyError)
                    FormatError.tooLong(v.length(), eh, fm, fm.maxLength(v));
                return useTypeFormat ? fm.truncateToMaxLength(v) : StringUtils.substring(v, 0, fm.maxLength(v));
            } else
                return v;
        });
    }

}
