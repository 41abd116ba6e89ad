/*
 * Lenient validator for layouts with Binary or Packed elements. Line breaks can't be detected
 * there, so only end of data ends a record. A short element is an error only when end of data cuts
 * it off.
 */
package com.garletia.flatfile.lexical.parameter.recordparsing.validation.binaries;

import com.garletia.flatfile.lexical.parameter.recordparsing.validation.IRecordValidator;

import java.io.IOException;

public class LenientBinariesValidatorImpl implements IRecordValidator {

    @Override
    public boolean checkEndLine(int byteIn) throws IOException {
        // CR, LF or end of data
        return (byteIn == 13 || byteIn == 10 || byteIn == -1);
    }

    @Override
    public boolean checkShort(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) throws IOException {
        if (byteIn == -1)
            throw new IOException(getDescription(byteIn, length, expectedLength, segmentNumber, elementNumber));
        return false;
    }

    @Override
    public boolean checkLong(int byteIn, int length, int expectedLength, int segmentNumber, int elementNumber) {
        return byteIn == -1;
    }

    @Override
    public String getDescription(int byteInt, int length, int expectedLength, int segmentNumber, int elementNumber) {
        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append("Schemas with elements type Binary or Packed don't allow for line break detection, so ")
                .append("short records cannot be handled. At line " + segmentNumber)
                .append(", the element " + elementNumber + " is");
        if (length == 0) descBuilder.append(" not present.");
        else descBuilder.append(" shorter than expected.");
        return descBuilder.toString();
    }
}
