/*
 * Reports formatting and parsing problems to an ErrorHandler. Each method picks an ErrorCondition,
 * builds a readable message and calls handler.error for the given format. Any LexicalException the
 * handler throws reaches the caller; if the handler returns, the caller carries on.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormat;

public class FormatError {

	/**
	 * Null gets its own message because the other branch calls obj.getClass().
	 */
	public static void wrongType(Object obj, ErrorHandler handler, TypeFormat tf) throws LexicalException {
		if (obj == null) {
			handler.error(tf, ErrorHandler.ErrorCondition.WRONG_TYPE, "null value not allowed");
		} else {
			handler.error(tf, ErrorHandler.ErrorCondition.WRONG_TYPE,
					"incompatible type for supplied value object: " + obj.getClass().getName());
		}
	}

	/**
	 * Example: length 3 against a minimum of 5 gives "effective length 3 is less than 5".
	 */
	public static void tooShort(int length, ErrorHandler handler, TypeFormat tf, int minLength)
			throws LexicalException {
		handler.error(tf, ErrorHandler.ErrorCondition.TOO_SHORT,
				"effective length " + length + " is less than " + minLength);
	}

	public static void tooLong(int length, ErrorHandler handler, TypeFormat tf, int maxLength) throws LexicalException {
		handler.error(tf, ErrorHandler.ErrorCondition.TOO_LONG,
				"effective length " + length + " is greater than " + maxLength);
	}

	public static void invalidCharacter(char chr, ErrorHandler handler, TypeFormat tf) throws LexicalException {
		handler.error(tf, ErrorHandler.ErrorCondition.INVALID_CHARACTER, "character '" + chr + "' not allowed");
	}

	public static void noValuePresent(ErrorHandler handler, TypeFormat tf) throws LexicalException {
		handler.error(tf, ErrorHandler.ErrorCondition.INVALID_FORMAT, "no value present");
	}

	public static void invalidInput(ErrorHandler handler, TypeFormat tf) throws LexicalException {
		handler.error(tf, ErrorHandler.ErrorCondition.INVALID_FORMAT, "input does not match format");
	}

	public static void noValueBeforeExp(ErrorHandler handler, TypeFormat tf) throws LexicalException {
		handler.error(tf, ErrorHandler.ErrorCondition.INVALID_FORMAT, "value required before exponent");
	}

	public static void missingRequiredSign(ErrorHandler handler, TypeFormat tf) throws LexicalException {
		handler.error(tf, ErrorHandler.ErrorCondition.INVALID_FORMAT, "missing required sign");
	}

	/**
	 * Reported as INVALID_CHARACTER, whereas missingRequiredSign uses INVALID_FORMAT.
	 */
	public static void signNotAllowed(char chr, ErrorHandler handler, TypeFormat tf) throws LexicalException {
		handler.error(tf, ErrorHandler.ErrorCondition.INVALID_CHARACTER, "sign (" + chr + ") not allowed");
	}
}
