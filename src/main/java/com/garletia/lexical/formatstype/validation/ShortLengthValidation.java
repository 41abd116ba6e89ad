package com.garletia.lexical.formatstype.validation;

import com.garletia.lexical.formatstype.FormatError;

/**
 * Reports a value shorter than the format's minimum length for it.
 */
public class ShortLengthValidation extends TypeFormatValidation<String> {

	public ShortLengthValidation() {
		super((value, typeFormat, handler) -> {
			if (value.length() < typeFormat.minLength(value)) {
				FormatError.tooShort(value.length(), handler, typeFormat, typeFormat.minLength(value));
			}
			return value;
		});
	}

}
