package com.garletia.lexical.formatstype.validation;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.lexical.formatstype.TypeBaseFormat;

/**
 * Decides whether a conditioned action runs for this handler and format.
 */
@FunctionalInterface
public interface Condition {

	boolean isCondition(ErrorHandler handler, TypeBaseFormat typeFormat);

	default Condition negate() {
		return (handler, typeFormat) -> !isCondition(handler, typeFormat);
	}

}
