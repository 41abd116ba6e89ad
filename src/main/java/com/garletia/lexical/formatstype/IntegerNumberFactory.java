/*
 * Chooses Integer, Long or BigInteger for an integral value by comparing its magnitude with the
 * int and long maximums.
 */
package com.garletia.lexical.formatstype;

import java.math.BigInteger;

public class IntegerNumberFactory {
	private static IntegerNumberFactory instance;

	public static IntegerNumberFactory getInstance() {
		if (instance == null) {
			instance = new IntegerNumberFactory();
		}
		return instance;
	}

	public Number getIntegerObject(String value) {
		return getIntegerObject(new BigInteger(value));
	}

	public Number getIntegerObject(BigInteger intValue) {
		// The test uses the absolute value, so -2147483648 comes back as a Long even though it
		// fits in an int, and Long.MIN_VALUE becomes a BigInteger.
		if (intValue.abs().compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) <= 0) {
			return intValue.intValue();
		} else if (intValue.abs().compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0) {
			return intValue.longValue();
		} else {
			return intValue;
		}
	}

}
