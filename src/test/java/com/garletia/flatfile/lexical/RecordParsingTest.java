/*
 * Tests the four record-parsing modes through Lexers.read, using records of two elements that are
 * three and two characters long. Strict wants separated records of exact length. Lenient takes
 * short lines and drops the excess of long ones. Single reads one record. None reads records back
 * to back without separators. With raw data, line breaks count as element content.
 */
package com.garletia.flatfile.lexical;

import static com.garletia.flatfile.lexical.Lexers.lexer;
import static com.garletia.flatfile.lexical.Lexers.read;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingLenient;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingNone;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingSingle;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingStrict;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class RecordParsingTest {

    /**
     * Reads every record with sizes 3 and 2 and returns the message of the LexicalException that
     * the read must throw.
     */
    private static String failure(Lexers.Mode mode, String data, boolean allowRaw) {
        return assertThrows(LexicalException.class, () -> read(lexer(mode, data, allowRaw), 3, 2)).getMessage();
    }

    @Test
    void strictReadsSeparatedRecordsAndRefusesShortAndLongOnes() throws Exception {
        // Both "\r\n" and "\n" end a record.
        FlatFileLexer lexer = lexer(RecordParsingStrict::new, "abc12\r\nxyz34\n", false);
        assertEquals(List.of(List.of("abc", "12"), List.of("xyz", "34")), read(lexer, 3, 2));
        // After the last record the lexer reports END, and nextLine goes on returning false.
        assertEquals(EdiConstants.ItemType.END, lexer.currentType());
        assertFalse(lexer.nextLine());
        // "abc1" leaves only one of element 2's two characters before the separator.
        assertEquals("Unexpected end of file at line 1. Read 1 of expected 2 characters in element 2. "
                + "Last character read was '10'.", failure(RecordParsingStrict::new, "abc1\nxyz34", false));
        // "abc123" has one character more than the five that the record holds.
        assertEquals("Unexpected end of file. The input data overheads the metadata structure defined. "
                + "Last character read was '51'.", failure(RecordParsingStrict::new, "abc123\n", false));
    }

    @Test
    void lenientTakesShortLinesAndSkipsTheRestOfLongOnes() throws Exception {
        FlatFileLexer lexer = lexer(RecordParsingLenient::new, "abc\nxyz34EXTRA\nxy", false);
        // "abc" gives a null second element, "EXTRA" is dropped, and the final "xy" has no
        // separator but is still read. Arrays.asList is used because List.of refuses nulls.
        assertEquals(List.of(Arrays.asList("abc", null), List.of("xyz", "34"), Arrays.asList("xy", null)),
                read(lexer, 3, 2));
    }

    @Test
    void singleReadsOneRecordAndRefusesAShortOne() throws Exception {
        assertEquals(List.of(List.of("abc", "12")), read(lexer(RecordParsingSingle::new, "abc12\n", false), 3, 2));
        assertEquals("Unexpected end of file, read 1 of expected 2 characters in last element. "
                + "Last character read was '-1'.", failure(RecordParsingSingle::new, "abc1", false));
    }

    @Test
    void noneReadsRecordsWithoutSeparatorsAndStopsAtMissingData() throws Exception {
        assertEquals(List.of(List.of("abc", "12"), List.of("xyz", "34")),
                read(lexer(RecordParsingNone::new, "abc12xyz34", false), 3, 2));
        assertEquals("Unexpected end of file, 'noTerminator' option do not allow for line separators, the input "
                        + "data overheads the metadata structure defined. Last character read was '10'.",
                failure(RecordParsingNone::new, "abc12\nxyz34", false));
        // The spaces after "abc" yield null for the second element, and no further record follows.
        assertEquals(List.of(Arrays.asList("abc", null)), read(lexer(RecordParsingNone::new, "abc     ", false), 3, 2));
    }

    @Test
    void rawDataKeepsLineBreaksAsData() throws Exception {
        // With raw data the "\n" is the middle character of element 1, not a record end.
        assertEquals(List.of(List.of("a\nc", "12")), read(lexer(RecordParsingStrict::new, "a\nc12", true), 3, 2));
        // Lenient mode cannot spot a short record when line breaks are data, so it fails instead
        // of returning a null element.
        assertEquals("Schemas with elements type Binary or Packed don't allow for line break detection, so short "
                        + "records cannot be handled. At line 1, the element 2 is shorter than expected.",
                failure(RecordParsingLenient::new, "a\nc1", true));
    }
}
