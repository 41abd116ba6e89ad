package com.garletia.flatfile.lexical.parameter.recordparsing.validation;

import java.io.IOException;

/**
 * -1 is end of data, and 13 and 10 are CR and LF; RecordParsingLenient stores checkShort and
 * checkLong results as lineEnd.
 */
public interface IRecordValidator {

    boolean checkEndLine(int byteIn) throws IOException;

    boolean checkShort(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) throws IOException;

    boolean checkLong(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) throws IOException;

    String getDescription(int currentItem, int length, int expectedLength, int segmentNumber, int elementNumber);

}
