package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;

/**
 * B is the input and A the result, e.g. TypeBaseFormat.parse converts the lexer token to A.
 */
public interface TypeFormatConverter<A,B>  {

    /**
     * Converts the value to the proper form
     * @param value Value to convert
     * @param errorHandler  The error handler
     * @param typeFormat    The type format parameters
     * @return  The converted value
     * @throws LexicalException Thrown on error condition
     */
    A convert(B value, ErrorHandler errorHandler, TypeBaseFormat typeFormat) throws LexicalException;

}
