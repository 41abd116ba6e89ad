/*
 * Parses decimal text into a Number. The shared pipeline strips the text, checks its characters,
 * turns an empty result into "0" and conditionally truncates it. Length and required-sign checks
 * then run on that converted text. doConvert returns a BigDecimal unless the text has no point or
 * exponent, in which case it uses an integer type.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.LongLengthValidation;
import com.garletia.lexical.formatstype.validation.ShortLengthValidation;
import com.garletia.lexical.formatstype.validation.TruncateCondition;
import com.garletia.lexical.formatstype.validation.TypeFormatValidation;

import java.math.BigDecimal;

public class ExplicitDecimalConverter extends CompositeConverter<Number> {

	/**
	 * Created on the first getInstance call and shared afterwards.
	 */
	private static ExplicitDecimalConverter instance = null;

	public static ExplicitDecimalConverter getInstance() {
		if (instance == null) {
			instance = new ExplicitDecimalConverter();
		}
		return instance;
	}

	private ExplicitDecimalConverter() {
		addValidation(new ShortLengthValidation());
		addValidation(new LongLengthValidation());
		// When the format forces a sign, text whose first character is neither '-' nor '+' is
		// reported; the value passes on unchanged either way.
		addValidation(new TypeFormatValidation<String>((value, typeFormat, handler) -> {
			if (typeFormat.getNumberSign().forceSign() && value.charAt(0) != '-' && value.charAt(0) != '+') {
				FormatError.missingRequiredSign(handler, typeFormat);
			}
			return value;
		}));
		addConverter(new StripConverter());
		addConverter(new SingleConverter(new InvalidCharacterOnDecimal()));
		addConverter(new SingleConverter((value, typeFormat, handler) -> {
			return value.length() == 0 ? "0" : value;
		}));
		addConverter(new TruncateConverter(true).withCondition(new TruncateCondition()));
	}

	@Override
	public Number doConvert(String value, ErrorHandler handler, TypeBaseFormat typeFormat) throws LexicalException {
		BigDecimal decimalValue = new BigDecimal(value);
		// Text without '.' or 'E' normally has scale 0, so "123" becomes Integer 123. A lowercase
		// exponent also reaches this branch: "1e-2" has scale 2 and stays BigDecimal 0.01, while
		// "1e2" has scale -2 and becomes Integer 100.
		if (!value.contains("E") && !value.contains(".")) {
			return decimalValue.scale() > 0 ? decimalValue
					: IntegerNumberFactory.getInstance().getIntegerObject(decimalValue.toBigInteger());
		} else {
			return decimalValue;
		}
	}

}
