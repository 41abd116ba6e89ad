package com.garletia.lexical.formatstype.validation;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.TypeBaseFormat;

/**
 * Checks a value and reports its faults to the handler; the value itself is not changed.
 */
public interface Validation<A> {

	void validate(A value, TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException;

}
