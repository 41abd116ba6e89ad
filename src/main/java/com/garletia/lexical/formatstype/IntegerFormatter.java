/*
 * Formats integral values as decimal text. BigInteger, Long and Integer inputs are brought to
 * BigInteger and written with toString. The text is then padded, signed and conditionally
 * truncated before the length checks run. Null and any other type, including BigDecimal or Short,
 * are reported and produce an empty string.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.LongLengthValidation;
import com.garletia.lexical.formatstype.validation.ShortLengthValidation;
import com.garletia.lexical.formatstype.validation.TruncateCondition;

import java.math.BigInteger;

public class IntegerFormatter extends BaseFormatter<Number> {

	private static IntegerFormatter instance = null;

	public static IntegerFormatter getInstance() {
		if (instance == null) {
			instance = new IntegerFormatter();
		}
		return instance;
	}

	private IntegerFormatter() {
		// The two class sets do not overlap, so their order here does not change which entry
		// matches.
		withPatternMatching(new ExpectedClass<BigInteger>(BigInteger.class));
		withPatternMatching(new ClassPatternMatching<BigInteger>(Long.class, Integer.class) {
			@Override
			protected BigInteger apply(Object value) {
				return new BigInteger(value.toString());
			}
		});
		withOutputConverter(new PadConverter());
		withOutputConverter(new SingleConverter(new SignConverterFunction()));
		withOutputConverter(new TruncateConverter(true).withCondition(new TruncateCondition()));
		withValidation(new LongLengthValidation());
		withValidation(new ShortLengthValidation());
	}

	/**
	 * Returning null makes BaseFormatter.format stop with "" and skip the converters and
	 * validations.
	 */
	@Override
	protected BigInteger valueToUseForWrong(Object value, TypeBaseFormat typeFormat, ErrorHandler handler) {
		return null;
	}

	@Override
	protected BigInteger valueToUseForNull(TypeBaseFormat typeFormat, ErrorHandler handler) {
		return null;
	}

	@Override
	protected String doFormat(Number value, TypeBaseFormat typeFormat, ErrorHandler handler) throws LexicalException {
		return value.toString();
	}

}
