package com.garletia.flatfile.lexical.parameter.recordparsing;

import com.garletia.flatfile.lexical.FlatFileLexer;
import com.garletia.flatfile.lexical.parameter.recordparsing.validation.binaries.StrictBinariesValidatorImpl;
import com.garletia.flatfile.lexical.parameter.recordparsing.validation.common.StrictCommonValidatorImpl;

import java.io.InputStream;
import java.nio.charset.Charset;

import scala.Char;
import scala.collection.immutable.Map;

public class RecordParsingStrict extends FlatFileLexer {

    public RecordParsingStrict(InputStream data, Charset enc, boolean allowRaw, int missingChar, boolean fillDepOn, Map<Char, Char> zonePos, Map<Char, Char> zoneNeg) {
        super(data, enc, allowRaw, true, false, false, missingChar, fillDepOn, zonePos, zoneNeg);
        // The checks match Single's; these validators differ only in putting line and element
        // numbers into short-element messages.
        this.validator = allowRaw ? new StrictBinariesValidatorImpl() : new StrictCommonValidatorImpl();
    }
}
