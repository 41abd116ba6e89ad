/*
 * Template for turning a value into formatted text. format first maps the input to type A through
 * the first registered pattern that matches, then lets the subclass render it. The text then
 * passes through every output converter in registration order, and each validation runs on the
 * final result. Null or unmatched input is reported to the ErrorHandler and replaced by a subclass
 * fallback; a null fallback ends formatting with an empty string. The three lists are filled
 * through the chained with-methods, normally in a subclass constructor, before format is used.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.TypeFormatValidation;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFormatter<A> implements TypeFormatFormatter {

	/**
	 * Checked in order and the first match wins, so a narrower class has to be registered before a
	 * broader one.
	 */
	private List<ClassPatternMatching<A>> patterns = new ArrayList<>();

	private List<SingleConverter> outputConverters = new ArrayList<>();

	private List<TypeFormatValidation<String>> validations = new ArrayList<>();

	public BaseFormatter withPatternMatching(ClassPatternMatching pattern) {
		patterns.add(pattern);
		return this;
	}

	public BaseFormatter withOutputConverter(SingleConverter converter) {
		outputConverters.add(converter);
		return this;
	}

	public BaseFormatter withValidation(TypeFormatValidation<String> validation) {
		validations.add(validation);
		return this;
	}

	public String format(Object value, TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
		A convertedValue = getConvertedValue(value, typeFormat, handler);
		// Output converters and validations are skipped here, so null or wrong-typed input always
		// yields "" whatever the length rules say.
		if (convertedValue == null) {
			return "";
		}
		String formatted = doFormat(convertedValue, typeFormat, handler);
		String toReturn = applyConversions(formatted, typeFormat, handler);
		applyValidations(toReturn, typeFormat, handler);
		return toReturn;
	}

	private void applyValidations(String value, TypeBaseFormat typeFormat, ErrorHandler handler)
			throws LexicalException {
		for (TypeFormatValidation<String> v : validations) {
			v.validate(value, typeFormat, handler);
		}
	}

	private String applyConversions(String formatted, TypeBaseFormat typeFormat, ErrorHandler handler)
			throws LexicalException {
		String ret = formatted;
		for (SingleConverter c : outputConverters) {
			ret = c.convert(ret, handler, typeFormat);
		}
		return ret;
	}

	private A getConvertedValue(Object value, TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
		if (value == null) {
			FormatError.wrongType(null, handler, typeFormat);
			return valueToUseForNull(typeFormat, handler);
		}
		for (ClassPatternMatching<A> pattern : patterns) {
			if (pattern.match(value)) {
				return pattern.convert(value, handler, typeFormat);
			}
		}
		FormatError.wrongType(value, handler, typeFormat);
		return valueToUseForWrong(value, typeFormat, handler);

	}

	protected abstract A valueToUseForWrong(Object value, TypeBaseFormat typeFormat, ErrorHandler handler);

	protected abstract A valueToUseForNull(TypeBaseFormat typeFormat, ErrorHandler handler);

	protected abstract String doFormat(A value, TypeBaseFormat typeFormat, ErrorHandler handler)
			throws LexicalException;

}
