/*
 * Formats numbers for an implied-decimal field. The value is brought to a BigDecimal, shifted left
 * by the format's decimal position and written as a plain digit string. The text is then padded,
 * signed and conditionally truncated before the length checks run. Null and unaccepted types
 * produce an empty string after the error is reported.
 */
package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.LongLengthValidation;
import com.garletia.lexical.formatstype.validation.ShortLengthValidation;
import com.garletia.lexical.formatstype.validation.TruncateCondition;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ImpliedDecimalFormatter extends BaseFormatter<BigDecimal> {

	private static ImpliedDecimalFormatter instance = null;

	public static ImpliedDecimalFormatter getInstance() {
		if (instance == null) {
			instance = new ImpliedDecimalFormatter();
		}
		return instance;
	}

	private ImpliedDecimalFormatter() {
		withPatternMatching(new ExpectedClass<BigDecimal>(BigDecimal.class));
		// Other numeric types go through toString, so Double 0.1 becomes BigDecimal 0.1 rather
		// than its binary expansion; unlisted types such as Short are reported as wrong.
		withPatternMatching(new ClassPatternMatching<BigDecimal>(BigInteger.class, Long.class, Integer.class,
				Double.class, Float.class) {
			@Override
			protected BigDecimal apply(Object value) {
				return new BigDecimal(value.toString());
			}
		});
		withOutputConverter(new PadConverter());
		withOutputConverter(new SingleConverter(new SignConverterFunction()));
		withOutputConverter(new TruncateConverter(true).withCondition(new TruncateCondition()));
		withValidation(new LongLengthValidation());
		withValidation(new ShortLengthValidation());
	}

	@Override
	protected BigDecimal valueToUseForWrong(Object value, TypeBaseFormat typeFormat, ErrorHandler handler) {
		return null;

	}

	@Override
	protected BigDecimal valueToUseForNull(TypeBaseFormat typeFormat, ErrorHandler handler) {
		return null;
	}

	@Override
	protected String doFormat(BigDecimal value, TypeBaseFormat typeFormat, ErrorHandler handler)
			throws LexicalException {
		// Example: 123.456 with decimal position 2 is multiplied by 100 to give 12345.6, and
		// toBigInteger drops the fraction, giving "12345"; -1.239 gives "-123".
		BigDecimal multiplicand = BigDecimal.TEN.pow(typeFormat.getDecimalPosition());
		BigInteger bigInt = value.multiply(multiplicand).toBigInteger();
		return bigInt.toString();
	}

}
