/*
 * Adapts a FormatTypeFunction into a Validation whose check can be gated by conditions. Conditions
 * are chained through withCondition, and validate passes the function, handler, format and value
 * to the inherited executeWithCondition.
 */
package com.garletia.lexical.formatstype.validation;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.ConditionedAction;
import com.garletia.lexical.formatstype.TypeBaseFormat;

/**
 * Runs its check only when every condition added holds.
 */
public class TypeFormatValidation<A> extends ConditionedAction<A> implements Validation<A> {

	private FormatTypeFunction<A, A> validation;

	public TypeFormatValidation(FormatTypeFunction<A, A> validation) {
		this.validation = validation;
	}

	/**
	 * Returns this, so conditions can be chained onto a new validation where it is built.
	 */
	public TypeFormatValidation<A> withCondition(Condition condition) {
		addCondition(condition);
		return this;
	}

	@Override
	public void validate(A value, TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
		// validate is void, so whatever the function returns never reaches the caller.
		executeWithCondition(validation, handler, typeFormat, value);
	}

}
