package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.FormatTypeFunction;

import org.apache.commons.lang3.StringUtils;

/**
 * Converter that applies number sign parameters and converts to string
 */
public class SignConverterFunction implements FormatTypeFunction<String, String> {

    /**
     * Only a '-' at the first or last position counts as a sign. Otherwise the value takes the
     * non-negative path unchanged.
     */
    @Override
    public String apply(String s, TypeBaseFormat typeFormat, ErrorHandler errorHandler) throws LexicalException {
        int position;
        if ((position = getSignPosition(s)) < 0) {
            return positiveSign(s, typeFormat, errorHandler);
        } else {
            return negativeSign(s, position, typeFormat, errorHandler);
        }
    }

    /**
     * Function to check for a sign and return the position or -1 if a sign is not detected
     * @param s The value to check
     * @return  The position were the sign was found or -1 if no sign is found
     */
    protected int getSignPosition(String s) {
        int position;
        // indexOf finds the first '-'. So "1-2" gives -1, and "" gives -1 because -1 also equals
        // length-1.
        return ((position = StringUtils.indexOf(s,'-')) == 0 || position == s.length()-1) ?
                position : -1;
    }

    /**
     * Function to process, remove and reposition a negative sign
     * @param value Value to process
     * @param position  Position of "-" in the string
     * @param typeFormat    Format parameters
     * @param errorHandler  Error Handler
     * @return  Value with negative sign removed (and placed as value prefix or suffix)
     * @throws LexicalException Thrown on error condition
     */
    private String negativeSign(String value, int position, TypeBaseFormat typeFormat, ErrorHandler errorHandler)
                                                                    throws LexicalException {
        // Removes the one sign character: "-12" and "12-" both give "12".
        String newValue = StringUtils.substring(value, position == 0 ? 1 : 0,
                value.length() - (position > 0 ? 1 : 0));
        // When minus is not allowed the error is reported and the unsigned magnitude is returned.
        if (!typeFormat.getNumberSign().useMinus()) {
            errorHandler.error(typeFormat, ErrorHandler.ErrorCondition.INVALID_VALUE,
                    "negative value not allowed");
            return newValue;
        }
        else
            return addSign("-", newValue, typeFormat.getNumberSign().trailingSign());
    }

    /**
     * Prepends or appends a sign to a string
     * @param sign  Sign character as string
     * @param value Value to add to
     * @param trailingSign  If true add to end, otherwise add to beginning
     * @return  The new string with prepended or appended sign
     */
    private String addSign(String sign, String value, boolean trailingSign) {
        // Places the sign after the value for trailing-sign formats, before it otherwise.
        return  trailingSign ? value + sign : sign + value;
    }

    /**
     * Process sign for non-negative values
     * @param value Incoming value
     * @param typeFormat    Format parameters
     * @param errorHandler Error Handler
     * @return  String with "+" added if requested
     */
    private String positiveSign(String value, TypeBaseFormat typeFormat, ErrorHandler errorHandler) {
        // forceSign marks non-negative values explicitly, e.g. "5" becomes "+5", or "5+" with
        // trailing sign.
        return typeFormat.getNumberSign().forceSign() ?
                addSign("+", value, typeFormat.getNumberSign().trailingSign()) : value;
    }
}
