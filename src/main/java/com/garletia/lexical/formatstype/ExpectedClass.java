/*
 * Matcher for one expected class whose conversion is a plain cast, so the value itself passes
 * through unchanged.
 */
package com.garletia.lexical.formatstype;

public class ExpectedClass<A> extends ClassPatternMatching<A> {

	public ExpectedClass(Class<? extends A> clazz) {
		super(clazz);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected A apply(Object value) {
		return (A) value;
	}

}
