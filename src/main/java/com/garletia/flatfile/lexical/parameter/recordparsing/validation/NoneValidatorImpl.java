/*
 * Validator for records without terminators. No character ends an element early, and end of data
 * inside an element is an error. After a full element, only end of data is accepted.
 */
package com.garletia.flatfile.lexical.parameter.recordparsing.validation;

import java.io.IOException;

public class NoneValidatorImpl implements IRecordValidator {
    @Override
    public boolean checkEndLine(int byteIn) throws IOException {
        return true;
    }

    @Override
    public boolean checkShort(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) throws IOException {
        if (byteIn == -1)
            throw new IOException(getDescription(byteIn, length, expectedLength, segmentNumber, elementNumber));
        return true;
    }

    @Override
    public boolean checkLong(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) throws IOException {
        if (byteIn == -1) return true;
        else throw new IOException(getDescription(byteIn, length, expectedLength, segmentNumber, elementNumber));
    }

    @Override
    public String getDescription(int byteInt, int length, int expectedLength, int segmentNumber, int elementNumber) {
        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append("Unexpected end of file, ");
        if (byteInt == 13 || byteInt == 10)
            descBuilder.append("'noTerminator' option do not allow for line separators, ");
        if (length < expectedLength) descBuilder.append("read " + length + " of expected " + expectedLength + " characters in last element");
        else descBuilder.append("the input data overheads the metadata structure defined");
        descBuilder.append(". Last character read was '" + byteInt + "'.");
        return descBuilder.toString();
    }
}
