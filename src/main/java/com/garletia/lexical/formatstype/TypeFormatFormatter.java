package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;

/**
 * The write direction: any object in, the exact string to write out.
 */
public interface TypeFormatFormatter {

    /**
     * Prepare the value string for output with methods in the TypeFormat instance used
     * @param o The output value
     * @param typeFormat    The type format parameters
     * @param errorHandler Error Handler
     * @return  The string to be output
     * @throws LexicalException Thrown if an error occurs during formatting
     */
    String format(Object o, TypeBaseFormat typeFormat, ErrorHandler errorHandler) throws LexicalException;

}
