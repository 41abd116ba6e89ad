package com.garletia.flatfile.lexical;

import com.garletia.flatfile.lexical.parameter.recordparsing.validation.IRecordValidator;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.nio.charset.Charset;

import scala.Char;
import scala.collection.immutable.Map;

/**
 * Reads fixed-width records. Each record-parsing mode sets the validator that decides how short and
 * long elements and line ends are handled.
 */
public abstract class FlatFileLexer extends LexerBase {

    /**
     * Binary and packed data: CR and LF inside a token are data, not line ends.
     */
    protected final boolean allowRaw;

    /**
     * Records are separated by line separators and another may follow.
     */
    protected final boolean separated;

    /**
     * Set by the two modes that relax the strict record layout, lenient and single record; the reading
     * here does not depend on them.
     */
    protected final boolean relaxedRecordEnd;

    protected final boolean relaxedDataEnd;

    protected final boolean fillDepOn;

    protected final Map<Char, Char> zonePos;

    protected final Map<Char, Char> zoneNeg;

    protected final PushbackReader typedReader;

    protected IRecordValidator validator;

    protected EdiConstants.ItemType currentType;

    protected int missingChar;

    protected boolean hasData;

    protected boolean lineEnd;

    protected boolean lastElement;

    protected boolean truncationLimit;

    protected int dependingOnAccumulator;

    protected FlatFileLexer(InputStream data, Charset enc, boolean allowRaw, boolean separated,
                            boolean relaxedRecordEnd, boolean relaxedDataEnd, int missingChar, boolean fillDepOn,
                            Map<Char, Char> zonePos, Map<Char, Char> zoneNeg) {
        this.typedReader = new PushbackReader(new InputStreamReader(data, enc));
        this.allowRaw = allowRaw;
        this.separated = separated;
        this.relaxedRecordEnd = relaxedRecordEnd;
        this.relaxedDataEnd = relaxedDataEnd;
        this.missingChar = missingChar;
        this.fillDepOn = fillDepOn;
        this.zonePos = zonePos;
        this.zoneNeg = zoneNeg;
    }

    public EdiConstants.ItemType currentType() {
        return currentType;
    }

    public int getMissingChar() {
        return missingChar;
    }

    /**
     * Moves to the next record.
     *
     * @return false at the end of the data
     */
    public boolean nextLine() throws IOException {
        lastElement = false;
        dependingOnAccumulator = 0;
        int currentItem = typedReader.read();
        if (segmentNumber > 0) {
            // Passes over what is left of a long line, then over one separator: CR, LF or CR LF.
            while (!validator.checkEndLine(currentItem)) currentItem = typedReader.read();
            if (currentItem == 13) currentItem = typedReader.read();
            if (currentItem == 10) currentItem = typedReader.read();
        }
        if (currentItem == -1 || truncationLimit || (!separated && segmentNumber > 0)) {
            currentType = EdiConstants.ItemType.END;
            return false;
        }
        startLine(currentItem);
        return true;
    }

    /**
     * Reads the next element of the current record into the token.
     *
     * @return true when the element holds data
     */
    public boolean readToken(int size, int quantity, boolean isLast) throws IOException {
        if (lineEnd) return false;
        hasData = false;
        elementNumber++;
        lastElement = isLast;
        try {
            if (quantity > 1) dependingOnAccumulator++;
            parseToken(size);
        } catch (IOException exception) {
            throw new LexicalException(exception.getMessage());
        }
        return hasData;
    }

    protected void parseToken(int size) throws IOException {
        StringBuilder token = new StringBuilder();
        int byteIn = typedReader.read();
        while (token.length() < size && byteIn != -1 && (allowRaw || (byteIn != 13 && byteIn != 10))) {
            if (byteIn != missingChar) hasData = true;
            token.append((char) byteIn);
            byteIn = typedReader.read();
        }
        setToken(token.toString());
        if (byteIn != -1) typedReader.unread(byteIn);
        validateLength(byteIn, token.length(), size);
    }

    protected void validateLength(int byteIn, int length, int expected) throws IOException {
        if (length < expected) {
            validator.checkShort(byteIn, length, expected, segmentNumber, elementNumber);
        } else if (lastElement) {
            validator.checkLong(byteIn, length, expected, segmentNumber, elementNumber);
        }
    }

    protected void startLine(int firstChar) throws IOException {
        segmentNumber++;
        elementNumber = 0;
        lineEnd = false;
        currentType = EdiConstants.ItemType.SEGMENT;
        typedReader.unread(firstChar);
    }

}
