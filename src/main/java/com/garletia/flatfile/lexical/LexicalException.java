package com.garletia.flatfile.lexical;

import java.io.IOException;

/**
 * Raised when a token cannot be read, parsed or written. An IOException, so that the lexer and the
 * writer pass it on through their I/O paths.
 */
public class LexicalException extends IOException {

    public LexicalException(String message) {
        super(message);
    }

}
