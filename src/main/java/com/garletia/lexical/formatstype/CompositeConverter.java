/*
 * Template for parsing text into type A. convert passes the string through the registered
 * string-to-string converters in order. It runs every validation on either the raw input or the
 * converted text, depending on the constructor flag. It then hands the final string to the
 * subclass's doConvert. Converters and validations are added through addConverter and
 * addValidation, normally in a subclass constructor.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.TypeFormatValidation;

import java.util.ArrayList;
import java.util.List;

public abstract class CompositeConverter<A> implements TypeFormatConverter<A, String> {

	private List<TypeFormatConverter<String, String>> converters = new ArrayList<>();

	private List<TypeFormatValidation<String>> validations = new ArrayList<>();

	/**
	 * When false, the no-argument constructor's choice, validations see text that subclass
	 * converters have already stripped or defaulted, not the raw input.
	 */
	private boolean applyValidationsBeforeConversions;

	public CompositeConverter() {
		this(false);
	}

	public CompositeConverter(boolean applyValidationsBeforeConversions) {
		this.applyValidationsBeforeConversions = applyValidationsBeforeConversions;
	}

	public void addConverter(TypeFormatConverter<String, String> c) {
		converters.add(c);
	}

	public void addValidation(TypeFormatValidation<String> v) {
		validations.add(v);
	}

	private void applyValidations(String value, TypeBaseFormat typeFormat, ErrorHandler handler)
			throws LexicalException {
		for (TypeFormatValidation<String> v : validations) {
			v.validate(value, typeFormat, handler);
		}
	}

	private String applyConversions(String value, TypeBaseFormat typeFormat, ErrorHandler handler)
			throws LexicalException {
		String converted = value;
		for (TypeFormatConverter<String, String> c : converters) {
			converted = c.convert(converted, handler, typeFormat);
		}
		return converted;
	}

	@Override
	public A convert(String value, ErrorHandler handler, TypeBaseFormat typeFormat) throws LexicalException {

		if (applyValidationsBeforeConversions) {
			applyValidations(value, typeFormat, handler);
		}

		String converted = applyConversions(value, typeFormat, handler);

		if (!applyValidationsBeforeConversions) {
			applyValidations(converted, typeFormat, handler);
		}

		return doConvert(converted, handler, typeFormat);

	}

	public abstract A doConvert(String value, ErrorHandler handler, TypeBaseFormat typeFormat) throws LexicalException;

}
