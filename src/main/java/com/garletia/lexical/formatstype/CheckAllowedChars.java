package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.FormatTypeFunction;

/**
 * Reports each character that the format's table does not allow; a character past the table's end is
 * not allowed. The value comes back as it came.
 */
public class CheckAllowedChars implements FormatTypeFunction<String, String> {

	@Override
	public String apply(String value, TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
		boolean[] allowed = typeFormat.getAllowedChars();
		for (char chr : value.toCharArray()) {
			if (chr >= allowed.length || !allowed[chr]) {
				FormatError.invalidCharacter(chr, handler, typeFormat);
			}
		}
		return value;
	}

}
