package com.garletia.lexical.formatstype;

/**
 * Converter used to pattern matching to determine if the value just needs to be output.
 */
public interface PatternMatchingConverter {

    /**
     * Determine if the value just needs to be output
     * @param value Incoming value
     * @return  True means just output the value
     */
    boolean match(Object value);

}
