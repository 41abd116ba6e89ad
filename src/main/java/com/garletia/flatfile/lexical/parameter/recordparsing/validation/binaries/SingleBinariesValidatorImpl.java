/*
 * Validator for binary layouts in single-record mode. End of data inside an element throws, and
 * only end of data may follow a full element. Any trailing bytes are an error.
 */
package com.garletia.flatfile.lexical.parameter.recordparsing.validation.binaries;

import com.garletia.flatfile.lexical.parameter.recordparsing.validation.IRecordValidator;

import java.io.IOException;

public class SingleBinariesValidatorImpl implements IRecordValidator {

    @Override
    public boolean checkEndLine(int byteIn) throws IOException {
        return true;
    }

    @Override
    public boolean checkShort(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) throws IOException {
        if (byteIn == -1) throw new IOException(getDescription(byteIn, length, expectedLength, segmentNumber, elementNumber));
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
        if (length < expectedLength) descBuilder.append("read " + length + " of expected " + expectedLength + " characters in last element");
        else descBuilder.append("the input data overheads the metadata structure defined");
        descBuilder.append(". Last character read was '" + byteInt + "'.");
        return descBuilder.toString();
    }
}
