/*
 * Parses digit strings with an implied decimal point. The inherited IntegerConverter pipeline
 * reads the digits, and the format's decimal position then sets the scale.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ImpliedDecimalConverter extends IntegerConverter {
	/**
	 * Kept separately from IntegerConverter's instance so that getInstance returns this subclass.
	 */
	private static ImpliedDecimalConverter instance;

	public static ImpliedDecimalConverter getInstance() {
		if (instance == null)
			instance = new ImpliedDecimalConverter();
		return instance;
	}

	@Override
	public Number doConvert(String value, ErrorHandler handler, TypeBaseFormat typeFormat) throws LexicalException {
		// Example: "12345" with decimal position 2 gives unscaled 12345 at scale 2, so 123.45.
		Number n = super.doConvert(value, handler, typeFormat);
		BigInteger bigInt = new BigInteger(n.toString());
		return new BigDecimal(bigInt, typeFormat.getDecimalPosition());
	}

}
