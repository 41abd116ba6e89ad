package com.garletia.lexical.formatstype.validation;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.TypeBaseFormat;

/**
 * One step of a conversion or validation: takes the value and gives the next one, reporting faults to
 * the handler.
 */
@FunctionalInterface
public interface FormatTypeFunction<A, B> {

	B apply(A value, TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException;

}
