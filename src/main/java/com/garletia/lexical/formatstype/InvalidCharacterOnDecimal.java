package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexerBase;
import com.garletia.flatfile.lexical.LexicalException;

/**
 * Functionality applied to values to detect and eliminate invalid characters in Decimal type cells
 */
public class InvalidCharacterOnDecimal extends InvalidCharacterOnInteger {

    /**
     * Processing for decimals can start in the forward direction
     */
    @Override
    protected boolean checkInReverseDirection(TypeBaseFormat typeFormat) {
        // Decimals are always scanned forward, so super.finalChecks never reverses the digits. A
        // trailing sign is tracked by its position and attached in finalChecks.
        return false;
    }

    /**
     * Check for sign
     * @param sign  A possible sign character
     * @param review  Detections from prior characters
     * @param allowed   Is a sign allowed at this point
     * @param typeFormat    Format parameters
     * @param handler   Error Handler
     * @throws LexicalException Thrown if an error occurs
     */
    @Override
    protected void checkSign(char sign, InvalidCharacterOnInteger.InvalidCharacterReview review,
                             boolean allowed, TypeBaseFormat typeFormat, ErrorHandler handler)
                                throws LexicalException {
        InvalidCharacterForDecimalReview reviewObject = (InvalidCharacterForDecimalReview) review;
        // A leading sign is taken once, only when allowed (permitted by the format and no digits
        // kept yet) and only in non-trailing-sign formats.
        if (reviewObject.signBuilder.length() == 0 && allowed && !typeFormat.getNumberSign().trailingSign())
            reviewObject.signBuilder.append(sign);
        else if (reviewObject.exponentMarkPosition >0
                && reviewObject.newValueBuilder.length() == reviewObject.exponentMarkPosition
                && sign == '-' ) {
            // A '-' directly after the exponent mark negates the exponent, e.g. "1e-5" gives
            // "1E-5". A '+' there falls through to the branches below.
            reviewObject.newValueBuilder.append(sign);
            reviewObject.negateExponentPosition = reviewObject.newValueBuilder.length();
        }
        else if (!typeFormat.getNumberSign().trailingSign())
            FormatError.signNotAllowed(sign, handler, typeFormat);
        else {
            // Only one trailing sign is accepted. A second one is reported, and the later sign and
            // its position replace the earlier ones.
            if (reviewObject.trailSignPosition >= 0)
                FormatError.signNotAllowed(sign, handler, typeFormat);
            // This is the length of kept text when the sign was seen. finalChecks accepts the sign
            // only if nothing was appended after it, so "12.5-" passes and "12-5" is reported.
            reviewObject.trailSignPosition = reviewObject.newValueBuilder.length();
            reviewObject.trailSign = sign;
        }
    }

    /**
     * Process a non-number encountered in the string being processed
     * @param chr   A character different from a number, - or +
     * @param review  Detections from prior characters
     * @param handler   Error Handler
     * @param typeFormat    Format parameters
     * @throws LexicalException Thrown if an exception condition occurs
     */
    @Override
    protected void notIntegerChar(char chr, InvalidCharacterReview review, ErrorHandler handler, TypeBaseFormat typeFormat)
                                                            throws LexicalException {
        InvalidCharacterForDecimalReview reviewObject = (InvalidCharacterForDecimalReview) review;
        // Only the first 'E' counts, and only when exponents are allowed. Any later one goes to
        // super and is reported as invalid.
        if ((chr == 'e' || chr == 'E') && reviewObject.exponentMarkPosition < 0 && typeFormat.getAllowExponent()) {
            if (reviewObject.newValueBuilder.length() == 0) {
                FormatError.noValueBeforeExp(handler, typeFormat);
                // An exponent with no mantissa becomes "0E". finalChecks treats it as no value; a
                // literal "0E5" stays a value.
                reviewObject.newValueBuilder.append("0E");
                reviewObject.noMantissa = true;
            } else
                reviewObject.newValueBuilder.append("E");
            // The position just after 'E'. Used to recognise an exponent minus and to stop later
            // decimal marks.
            reviewObject.exponentMarkPosition = reviewObject.newValueBuilder.length();
        } else if ((chr == '.' || chr == reviewObject.altmark)
                && reviewObject.decimalPointPosition < 0 && reviewObject.exponentMarkPosition < 0) {
            // '.' or the alternate mark is kept as '.', once, and only before any exponent.
            reviewObject.newValueBuilder.append(".");
            reviewObject.decimalPointPosition = reviewObject.newValueBuilder.length();
        } else
            super.notIntegerChar(chr, reviewObject, handler, typeFormat);
    }

    /**
     * Create an instance of the review object
     * @param handler    Error Handler
     * @return  An object to use for reviewing a value
     */
    @Override
    protected InvalidCharacterReview createReviewObject(ErrorHandler handler) {
        return new InvalidCharacterForDecimalReview(handler);
    }

    /**
     * Perform final check for sign, exponent followed by optional sign and a value
     * @param review  Detections from prior characters
     * @param trail Is processing working in the reverse direction?
     * @param typeFormat    Format parameters
     * @param handler   Error Handler
     * @throws LexicalException Thrown if an exception condition occurs
     */
    @Override
    protected void finalChecks(InvalidCharacterReview review, boolean trail,
                               TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
        InvalidCharacterForDecimalReview reviewObject = (InvalidCharacterForDecimalReview) review;
        if (typeFormat.getNumberSign().trailingSign() && reviewObject.trailSignPosition >= 0) {
            // The trailing sign must have been the last accepted character. It moves to the front
            // through signBuilder.
            if (reviewObject.trailSignPosition == reviewObject.newValueBuilder.length())
                reviewObject.signBuilder.append(reviewObject.trailSign);
            else
                FormatError.signNotAllowed(reviewObject.trailSign, handler, typeFormat);
        }
        // An empty or mark-only value, with or without an exponent, is reported and replaced by
        // "0", so the later checks always see digits.
        if (reviewObject.newValueBuilder.length() == 0 || reviewObject.noMantissa ||
                reviewObject.newValueBuilder.toString().equals(".") ||
                reviewObject.newValueBuilder.toString().startsWith(".E") ||
                reviewObject.newValueBuilder.toString().equals("-.")) {
            FormatError.noValuePresent(handler, typeFormat);
            reviewObject.newValueBuilder.setLength(0);
            reviewObject.newValueBuilder.append("0");
        }
        else {
            // A dangling mark gets a zero to keep the text numeric: "5." gives "5.0", "1E" gives
            // "1E0" and "1E-" gives "1E-0".
            char lastChar = reviewObject.newValueBuilder.charAt(reviewObject.newValueBuilder.length() - 1);
            if (lastChar == 'E' || lastChar == '.' || lastChar == '-') {
                reviewObject.newValueBuilder.append("0");
            }
        }
        super.finalChecks(reviewObject, trail, typeFormat, handler);
    }

    /**
     * Object for storing detections for Decimal string
     */
    protected class InvalidCharacterForDecimalReview extends InvalidCharacterReview {
        /**
         * -1 means not seen. Positions hold the length of newValueBuilder just after the mark.
         */
        private int decimalPointPosition = -1;
        private int exponentMarkPosition = -1;
        private int negateExponentPosition = -1;
        private int trailSignPosition = -1;
        private char trailSign = ' ';
        private int altmark = -1;
        private boolean noMantissa = false;

        /**
         * Constructor
         * @param handler   Error Handler
         */
        protected InvalidCharacterForDecimalReview(ErrorHandler handler) {
            super();
            // Only a LexerBase handler supplies an alternate mark. Otherwise -1 never equals a
            // char, so only '.' is accepted.
            if (handler instanceof LexerBase) {
                this.altmark = ((LexerBase)handler).getAltDecimalMark();
            }
        }

    }
}
