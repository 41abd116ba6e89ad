package com.garletia.flatfile.lexical;

import java.io.IOException;

/**
 * A value's layout: it parses the lexer's current token and writes a value as a token.
 */
public interface TypeFormat {

    String typeCode();

    int minLength();

    int maxLength();

    Object parse(LexerBase lexer) throws LexicalException;

    void write(Object value, WriterBase writer) throws IOException;

    TypeFormatConstants.GenericType genericType();

}
