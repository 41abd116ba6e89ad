package com.garletia.lexical.formatstype.validation;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingLenient;
import com.garletia.lexical.formatstype.TypeBaseFormat;

/**
 * Holds when the value comes from a lexer in lenient record parsing.
 */
public class LenientCondition implements Condition {

	@Override
	public boolean isCondition(ErrorHandler handler, TypeBaseFormat typeFormat) {
		return handler instanceof RecordParsingLenient;
	}

}
