/*
 * Validator for text layouts in single-record mode. CR, LF or end of data inside an element is an
 * error. After a full element they mark the end, and anything else is rejected.
 */
package com.garletia.flatfile.lexical.parameter.recordparsing.validation.common;

import com.garletia.flatfile.lexical.parameter.recordparsing.validation.IRecordValidator;

import java.io.IOException;

public class SingleCommonValidatorImpl implements IRecordValidator {

    @Override
    public boolean checkEndLine(int byteIn) throws IOException {
        return true;
    }

    @Override
    public boolean checkShort(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) throws IOException {
        if (byteIn == 13 || byteIn == 10 || byteIn == -1)
            throw new IOException(getDescription(byteIn, length, expectedLength, segmentNumber, elementNumber));
        return true;
    }

    @Override
    public boolean checkLong(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) throws IOException {
        if (byteIn == 13 || byteIn == 10 || byteIn == -1) return true;
        throw new IOException(getDescription(byteIn, length, expectedLength, segmentNumber, elementNumber));
    }

    @Override
    public String getDescription(int byteInt, int length, int expectedLength, int segmentNumber, int elementNumber) {
        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append("Unexpected end of file, ");
        if (length < expectedLength) descBuilder.append("read " + length + " of expected " + expectedLength + " characters in last element");
        else descBuilder.append("the input data overheads the metadata structure defined");
        descBuilder.append(". Last character read was '" + byteInt + "'.");
        return descBuilder.toString();
    }
}
