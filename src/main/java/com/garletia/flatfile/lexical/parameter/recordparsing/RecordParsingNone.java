/*
 * Lexer mode for records with no terminator, where each record follows the last directly. It
 * passes false for all three base flags and always uses NoneValidatorImpl. That validator treats a
 * short final element and any trailing data as errors, and nextLine rejects CR or LF between
 * records.
 */
package com.garletia.flatfile.lexical.parameter.recordparsing;

import com.garletia.flatfile.lexical.EdiConstants;
import com.garletia.flatfile.lexical.FlatFileLexer;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.parameter.recordparsing.validation.NoneValidatorImpl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import scala.Char;
import scala.collection.immutable.Map;

public class RecordParsingNone extends FlatFileLexer {

    public RecordParsingNone(InputStream data, Charset enc, boolean allowRaw, int missingChar, boolean fillDepOn, Map<Char, Char> zonePos, Map<Char, Char> zoneNeg) {
        super(data, enc, allowRaw, false, false, false, missingChar, fillDepOn, zonePos, zoneNeg);
        this.validator = new NoneValidatorImpl();
    }

    @Override
    public boolean readToken(int size, int quantity, boolean isLast) throws IOException {
        if (lineEnd) return false;
        hasData = false;
        elementNumber++;
        try {
            if (quantity > 1) dependingOnAccumulator++;
            parseToken(size);
        } catch (IOException exception) {
            throw new LexicalException(exception.getMessage());
        }
        return hasData;
    }

    @Override
    public boolean nextLine() throws IOException {
        lastElement = false;
        dependingOnAccumulator = 0;
        int currentItem = typedReader.read();
        // line separators (CR, LF) are not allowed without terminators
        if(currentItem == 13 || currentItem == 10) throw new LexicalException(validator.getDescription(currentItem, 0, 0, segmentNumber, elementNumber));
        // A record starts only if data remains and truncationLimit is unset. The character must
        // also differ from missingChar, unless the previous token held data. Otherwise the item
        // type becomes END and false is returned.
        if(currentItem != -1 && !truncationLimit && (hasData || currentItem != missingChar)) {
            startLine(currentItem);
            return true;
        } else {
            currentType = EdiConstants.ItemType.END;
            return false;
        }
    }
}
