package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.FormatTypeFunction;

/**
 * Functionality applied to values to detect and eliminate invalid characters in Integer cells
 */
public class InvalidCharacterOnInteger implements FormatTypeFunction<String, String> {

    /**
     * Filters incoming values and returns final string
     * @param value Input value
     * @param typeFormat    Format parameters
     * @param handler   Error Handler
     * @return  Filtered value
     * @throws LexicalException Thrown on error condition
     */
    @Override
    public String apply(String value, TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
        // Trailing-sign formats scan from the end. The sign is then met while no digits are kept
        // yet, passing the same test as a leading sign.
        boolean trail = checkInReverseDirection(typeFormat);
        InvalidCharacterReview reviewObject = createReviewObject(handler);
        // There is no loop update. The index moves after the switch, in the scan direction.
        for (int i = trail ? value.length() -1 : 0; trail ? i >=0 : i < value.length(); ) {
            switch (value.charAt(i)) {
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    reviewObject.newValueBuilder.append(value.charAt(i));
                    break;
                case '-':
                    // A sign is allowed only if the format permits it and no digit has been kept
                    // yet.
                    checkSign('-', reviewObject, typeFormat.getNumberSign().useMinus()
                                        && reviewObject.newValueBuilder.length() == 0, typeFormat, handler);
                    break;
                case '+':
                    checkSign('+',reviewObject,typeFormat.getNumberSign().acceptPlus()
                                        && reviewObject.newValueBuilder.length() == 0, typeFormat, handler);
                    break;
                default:
                    // Every other character is handed to notIntegerChar. Here that means it is
                    // reported and dropped.
                    notIntegerChar(value.charAt(i), reviewObject, handler, typeFormat);
                    break;
            }
            if (trail)
                i--;
            else
                i++;
        }
        // finalChecks restores digit order before the sign and digits are joined.
        finalChecks(reviewObject, trail, typeFormat, handler);
        return buildFinalString(reviewObject);
    }

    /**
     * Performs the final checks after processing the string
     * @param reviewObject  Detections from prior characters
     * @param trail Is processing working in the reverse direction?
     * @param typeFormat    Format parameters
     * @param handler   Error Handler
     * @throws LexicalException Thrown if an exception condition occurs
     */
    protected void finalChecks(InvalidCharacterReview reviewObject, boolean trail,
                               TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
        // A sign with no digits is reported and discarded, so "-" never comes back as a value.
        if (reviewObject.signBuilder.length() == 1 && reviewObject.newValueBuilder.length() == 0) {
            FormatError.invalidCharacter(reviewObject.signBuilder.charAt(0), handler, typeFormat);
            reviewObject.signBuilder.deleteCharAt(0);
        }
        // An empty value is reported and the result is an empty string. Reversal undoes the
        // backward scan, e.g. "12-" gives "21" then "12".
        if (reviewObject.newValueBuilder.length() == 0)
            FormatError.noValuePresent(handler, typeFormat);
        else if (trail)
            reviewObject.newValueBuilder.reverse();
    }

    /**
     * Create an instance of the review object
     * @param handler    Error Handler
     * @return  An object to use for reviewing a value
     */
    protected InvalidCharacterReview createReviewObject(ErrorHandler handler) {
        return new InvalidCharacterReview();
    }

    /**
     * Determines if the string needs to be processed in the reverse direction
     * @param typeFormat    Format parameters
     * @return  True if reverse direction should be used
     */
    protected boolean checkInReverseDirection(TypeBaseFormat typeFormat) {
        return typeFormat.getNumberSign().trailingSign();
    }

    /**
     * Build the final string for the value
     * @param reviewObject  Detections from prior characters
     * @return  The final string
     */
    protected String buildFinalString(InvalidCharacterReview reviewObject) {
        // The sign always leads the digits, even for trailing-sign input: "12-" becomes "-12".
        return reviewObject.signBuilder.toString() + reviewObject.newValueBuilder.toString();
    }

    /**
     * Process a non-number encountered in the string being processed
     * @param chr   A character different from a number, - or +
     * @param reviewObject  Detections from prior characters
     * @param handler   Error Handler
     * @param typeFormat    Format parameters
     * @throws LexicalException Thrown if an exception condition occurs
     */
    protected void notIntegerChar(char chr, InvalidCharacterReview reviewObject,
                                  ErrorHandler handler, TypeBaseFormat typeFormat) throws LexicalException {
        FormatError.invalidCharacter(chr, handler, typeFormat);
    }

    /**
     * Checks a sign value and appends if value is as expected
     * @param sign  A possible sign character
     * @param reviewObject  Detections from prior characters
     * @param allowed   Is a sign allowed at this point
     * @param typeFormat    Format parameters
     * @param handler   Error Handler
     * @throws LexicalException Thrown if an error occurs
     */
    protected void checkSign(char sign, InvalidCharacterReview reviewObject, boolean allowed,
                             TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
        // A second allowed sign is reported as an invalid character. The first one is kept.
        if (!allowed)
            FormatError.signNotAllowed(sign, handler, typeFormat);
        else if (reviewObject.signBuilder.length() > 0)
            FormatError.invalidCharacter(sign, handler, typeFormat);
        else
            reviewObject.signBuilder.append(sign);
    }

    /**
     * Object for storing detections for integer string
     */
    protected class InvalidCharacterReview {
        /**
         * Kept digits (plus '.', 'E' and an exponent minus for decimals) are stored apart from the
         * value's sign.
         */
        StringBuilder newValueBuilder = new StringBuilder();
        StringBuilder signBuilder = new StringBuilder();
    }
}
