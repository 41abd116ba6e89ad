package com.garletia.flatfile.lexical;

public interface EdiConstants {

    /**
     * What the lexer stands on: a record (segment) or the end of the data.
     */
    enum ItemType { SEGMENT, END }

}
