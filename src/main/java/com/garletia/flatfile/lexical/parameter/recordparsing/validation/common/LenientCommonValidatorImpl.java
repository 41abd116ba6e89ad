/*
 * Lenient validator for text layouts. CR, LF and end of data end a record at any point, so short
 * and long records are both accepted.
 */
package com.garletia.flatfile.lexical.parameter.recordparsing.validation.common;

import com.garletia.flatfile.lexical.parameter.recordparsing.validation.IRecordValidator;

import java.io.IOException;

public class LenientCommonValidatorImpl implements IRecordValidator {

    @Override
    public boolean checkEndLine(int byteIn) throws IOException {
        // CR, LF or end of data
        return byteIn == 13 || byteIn == 10 || byteIn == -1;
    }

    @Override
    public boolean checkShort(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) throws IOException {
        return byteIn == 13 || byteIn == 10 || byteIn == -1;
    }

    @Override
    public boolean checkLong(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) {
        return byteIn == 13 || byteIn == 10 || byteIn == -1;
    }

    @Override
    public String getDescription(int byteInt, int length, int expectedLength, int segmentNumber, int elementNumber) {
        return "";
    }
}
