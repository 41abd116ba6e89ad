package com.garletia.flatfile.lexical.parameter.recordparsing;

import com.garletia.flatfile.lexical.FlatFileLexer;
import com.garletia.flatfile.lexical.parameter.recordparsing.validation.binaries.SingleBinariesValidatorImpl;
import com.garletia.flatfile.lexical.parameter.recordparsing.validation.common.SingleCommonValidatorImpl;

import java.io.InputStream;
import java.nio.charset.Charset;

import scala.Char;
import scala.collection.immutable.Map;

public class RecordParsingSingle extends FlatFileLexer {

    public RecordParsingSingle(InputStream data, Charset enc, boolean allowRaw, int missingChar, boolean fillDepOn, Map<Char, Char> zonePos, Map<Char, Char> zoneNeg) {
        super(data, enc, allowRaw, false, true, true, missingChar, fillDepOn, zonePos, zoneNeg);
        // The binary validator accepts only end of data as an end of line; the common one also
        // accepts CR and LF.
        this.validator = allowRaw ? new SingleBinariesValidatorImpl() : new SingleCommonValidatorImpl();
    }

}
