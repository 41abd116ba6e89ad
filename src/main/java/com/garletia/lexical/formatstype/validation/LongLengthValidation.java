package com.garletia.lexical.formatstype.validation;

import com.garletia.lexical.formatstype.FormatError;

/**
 * Reports a value longer than the format's maximum length for it.
 */
public class LongLengthValidation extends TypeFormatValidation<String> {

	public LongLengthValidation() {
		super((value, typeFormat, handler) -> {
			if (value.length() > typeFormat.maxLength(value)) {
				FormatError.tooLong(value.length(), handler, typeFormat, typeFormat.maxLength(value));
			}
			return value;
		});
	}

}
