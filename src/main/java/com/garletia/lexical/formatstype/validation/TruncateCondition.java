package com.garletia.lexical.formatstype.validation;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.lexical.formatstype.TypeBaseFormat;

/**
 * Holds when the handler cuts values that are too long.
 */
public class TruncateCondition implements Condition {

	@Override
	public boolean isCondition(ErrorHandler handler, TypeBaseFormat typeFormat) {
		return handler.applyTruncation(typeFormat);
	}

}
