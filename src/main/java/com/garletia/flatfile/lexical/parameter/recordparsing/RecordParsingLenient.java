/*
 * Lexer mode that tolerates records shorter or longer than the layout. It passes true for all
 * three base flags after allowRaw, unlike the None, Single and Strict modes. Text data gets a
 * validator that accepts CR, LF or end of data as a record end. Binary data gets one that stops
 * only at end of data.
 */
package com.garletia.flatfile.lexical.parameter.recordparsing;

import com.garletia.flatfile.lexical.FlatFileLexer;
import com.garletia.flatfile.lexical.parameter.recordparsing.validation.binaries.LenientBinariesValidatorImpl;
import com.garletia.flatfile.lexical.parameter.recordparsing.validation.common.LenientCommonValidatorImpl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import scala.Char;
import scala.collection.immutable.Map;

public class RecordParsingLenient extends FlatFileLexer {

    public RecordParsingLenient(InputStream data, Charset enc, boolean allowRaw, int missingChar, boolean fillDepOn, Map<Char, Char> zonePos, Map<Char, Char> zoneNeg) {
        super(data, enc, allowRaw, true, true, true, missingChar, fillDepOn, zonePos, zoneNeg);
        this.validator = allowRaw ? new LenientBinariesValidatorImpl() : new LenientCommonValidatorImpl();
    }

    @Override
    protected void validateLength(int byteIn, int length, int expected) throws IOException {
        hasData = true;
        if (length < expected) {
            lineEnd = validator.checkShort(byteIn, length, expected, segmentNumber, elementNumber);
        } else {
            lineEnd = validator.checkLong(byteIn, length, expected, segmentNumber, elementNumber);
        }
    }
}
