package com.garletia.flatfile.lexical;

/**
 * Receives the faults found while parsing or writing a value. The handler decides whether processing
 * goes on or stops with a LexicalException.
 */
public interface ErrorHandler {

    enum ErrorCondition { WRONG_TYPE, TOO_SHORT, TOO_LONG, INVALID_CHARACTER, INVALID_FORMAT, INVALID_VALUE }

    void error(TypeFormat typeFormat, ErrorCondition condition, String explain) throws LexicalException;

    /**
     * True when a value too long for its format is cut instead of refused.
     */
    boolean applyTruncation(TypeFormat typeFormat);

}
