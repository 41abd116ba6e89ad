/*
 * Parses integer text into a Number sized to its magnitude. The text is stripped, passed through
 * InvalidCharacterOnInteger, set to "0" when empty and conditionally truncated. Length and
 * required-sign checks then run on that result.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.LongLengthValidation;
import com.garletia.lexical.formatstype.validation.ShortLengthValidation;
import com.garletia.lexical.formatstype.validation.TruncateCondition;
import com.garletia.lexical.formatstype.validation.TypeFormatValidation;

public class IntegerConverter extends CompositeConverter<Number> {

	private static IntegerConverter instance = null;

	public static IntegerConverter getInstance() {
		if (instance == null) {
			instance = new IntegerConverter();
		}
		return instance;
	}

	/**
	 * Protected so that ImpliedDecimalConverter can reuse it; a subclass inherits every converter
	 * and validation added here.
	 */
	protected IntegerConverter() {

		addValidation(new ShortLengthValidation());
		addValidation(new LongLengthValidation());
		addValidation(new TypeFormatValidation<String>((value, typeFormat, handler) -> {
			if (typeFormat.getNumberSign().forceSign() && value.charAt(0) != '-' && value.charAt(0) != '+') {
				FormatError.missingRequiredSign(handler, typeFormat);
			}
			return value;
		}));
		addConverter(new StripConverter());
		addConverter(new SingleConverter(new InvalidCharacterOnInteger()));
		addConverter(new SingleConverter((value, typeFormat, handler) -> {
			return value.length() == 0 ? "0" : value;
		}));
		addConverter(new TruncateConverter(true).withCondition(new TruncateCondition()));

	}

	@Override
	public Number doConvert(String value, ErrorHandler handler, TypeBaseFormat typeFormat) throws LexicalException {
		// IntegerNumberFactory picks Integer, Long or BigInteger by magnitude; text that is not a
		// valid integer makes BigInteger throw NumberFormatException.
		return IntegerNumberFactory.getInstance().getIntegerObject(value);
	}

}
