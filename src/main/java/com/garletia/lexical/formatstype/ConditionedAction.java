/*
 * Runs an action on a value only if every registered Condition holds for the given handler and
 * format; otherwise the value is returned unchanged.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.Condition;
import com.garletia.lexical.formatstype.validation.FormatTypeFunction;

import java.util.Collection;
import java.util.HashSet;

public class ConditionedAction<A> {

	/**
	 * A HashSet, so equal conditions are kept once and checked in no fixed order; with no
	 * conditions the action always runs.
	 */
	private Collection<Condition> conditions = new HashSet<>();

	public void addCondition(Condition c) {
		conditions.add(c);
	}

	public A executeWithCondition(FormatTypeFunction<A, A> action, ErrorHandler handler, TypeBaseFormat typeFormat,
			A initValue) throws LexicalException {
		for (Condition c : conditions) {
			if (!c.isCondition(handler, typeFormat)) {

				return initValue;
			}
		}
		return action.apply(initValue, typeFormat, handler);
	}
}
