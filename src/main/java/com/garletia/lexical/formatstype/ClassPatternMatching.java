/*
 * Base for pattern entries that accept a value when it is an instance of any given class, then
 * turn it into type A through the subclass's apply. convert checks the type first, reporting and
 * then throwing on a mismatch, while the public validate only reports.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.Validation;

public abstract class ClassPatternMatching<A> implements PatternMatchingConverter, TypeFormatConverter<A, Object>,
		Validation<Object> {

	private Class[] clazzes;

	/**
	 * An empty class list is rejected because such a matcher could never match anything.
	 */
	public ClassPatternMatching(Class... clazz) {
		if (clazz.length == 0) {
			throw new IllegalArgumentException("At least one class should be defined");
		}
		this.clazzes = clazz;
	}

	@Override
	public boolean match(Object value) {
		for (Class clazz : clazzes) {
			// isInstance is false for null, so null never matches.
			if (clazz.isInstance(value)) {
				return true;
			}
		}
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public A convert(Object value, ErrorHandler handler, TypeBaseFormat typeFormat) throws LexicalException {
		validate(value, typeFormat, handler, true);
		return apply(value);
	}

	@Override
	public void validate(Object value, TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
		validate(value, typeFormat, handler, false);
	}

	private void validate(Object value, TypeBaseFormat typeFormat, ErrorHandler handler, boolean throwExcp)
			throws LexicalException {

		if (!match(value)) {
			FormatError.wrongType(value, handler, typeFormat);
			if (throwExcp) {
				throw new LexicalException("Invalid type " + value.getClass());
			}
		}
	}

	protected abstract A apply(Object value);

}
