/*
 * Tests IntegerFormat, ImpliedDecimalFormat, GeneralStringFormat and ExplicitDecimalConverter by
 * parsing single tokens and writing through Lexers.write. The QTY, PRC and CODE constants and the
 * failure helper are also used by OldFormatsTest, so changing a length, sign or fill here changes
 * the expectations there too.
 */
package com.garletia.flatfile.lexical;

import static com.garletia.flatfile.lexical.Lexers.lexer;
import static com.garletia.flatfile.lexical.Lexers.token;
import static com.garletia.flatfile.lexical.Lexers.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garletia.flatfile.lexical.TypeFormatConstants.FillMode;
import com.garletia.flatfile.lexical.TypeFormatConstants.NumberSign;
import com.garletia.flatfile.lexical.formats.GeneralStringFormat;
import com.garletia.flatfile.lexical.formats.ImpliedDecimalFormat;
import com.garletia.flatfile.lexical.formats.IntegerFormat;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingLenient;
import com.garletia.lexical.formatstype.ExplicitDecimalConverter;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class TypedFormatsTest {

    /**
     * Five characters with an optional sign that counts toward the length, zero fill.
     */
    static final IntegerFormat QTY = new IntegerFormat("QTY", 5, 5, NumberSign.OPTIONAL, true, FillMode.ZEROES, '0');
    /**
     * Seven characters, the last two being implied decimals, zero fill.
     */
    static final ImpliedDecimalFormat PRC =
            new ImpliedDecimalFormat("PRC", 7, 7, NumberSign.OPTIONAL, true, FillMode.ZEROES, '0', 2);
    /**
     * Four characters; text sits on the left and is padded with spaces, so "ab" is written as "ab
     * ".
     */
    static final GeneralStringFormat CODE = new GeneralStringFormat("CODE", 4, 4, FillMode.LEFT, ' ');

    /**
     * Returns the message of the LexicalException that the executable must throw; any other
     * outcome fails the test.
     */
    static String failure(Executable executable) {
        return assertThrows(LexicalException.class, executable).getMessage();
    }

    @Test
    void integerFormatParsesAndWrites() throws Exception {
        assertEquals(42, QTY.parse(token("00042")));
        assertEquals(-42, QTY.parse(token("-0042")));
        assertEquals("Line 1, element 1 (QTY): character 'x' not allowed", failure(() -> QTY.parse(token("00x42"))));
        assertEquals("00042", write(QTY, 42, false));
        // The sign takes one of the five characters, leaving four digits: -42 is written as
        // "-0042".
        assertEquals("-0042", write(QTY, -42, false));
        assertEquals("QTY: effective length 6 is greater than 5", failure(() -> write(QTY, 123456, false)));
        assertEquals("12345", write(QTY, 123456, true));
        IntegerFormat unsigned = new IntegerFormat("QTY", 5, 5, NumberSign.UNSIGNED, true, FillMode.ZEROES, '0');
        assertEquals("QTY: negative value not allowed", failure(() -> write(unsigned, -42, false)));
    }

    @Test
    void signLayoutsOfIntegerFormat() throws Exception {
        // A trailing sign comes after the digits, still inside the five characters, as in "0042-".
        IntegerFormat trailing =
                new IntegerFormat("QTY", 5, 5, NumberSign.OPTIONAL_TRAILING, true, FillMode.ZEROES, '0');
        assertEquals(-42, trailing.parse(token("0042-")));
        assertEquals("0042-", write(trailing, -42, false));
        // With the sign counted, "+0042" fills five characters. With it uncounted (the next
        // format), "+00042" needs six, and "00042" is refused because the sign is required.
        IntegerFormat counted = new IntegerFormat("QTY", 5, 5, NumberSign.ALWAYS, true, FillMode.ZEROES, '0');
        assertEquals("+0042", write(counted, 42, false));
        assertEquals(42, counted.parse(token("+0042")));
        IntegerFormat always = new IntegerFormat("QTY", 5, 5, NumberSign.ALWAYS, false, FillMode.ZEROES, '0');
        assertEquals("Line 1, element 1 (QTY): missing required sign", failure(() -> always.parse(token("00042"))));
        assertEquals("+00042", write(always, 42, false));
        IntegerFormat uncounted = new IntegerFormat("QTY", 5, 5, NumberSign.OPTIONAL, false, FillMode.ZEROES, '0');
        assertEquals(-42, uncounted.parse(token("-00042")));
        assertEquals("-00042", write(uncounted, -42, false));
        // Truncation cuts the digits to five but keeps the sign: -123456 becomes "-12345".
        assertEquals("-12345", write(uncounted, -123456, true));
    }

    @Test
    void impliedDecimalFormatParsesAndWrites() throws Exception {
        assertEquals(new BigDecimal("123.45"), PRC.parse(token("0012345")));
        assertEquals("0012345", write(PRC, new BigDecimal("123.45"), false));
        assertEquals("0000150", write(PRC, 1.5, false));
    }

    @Test
    void generalStringFormatParsesAndWrites() throws Exception {
        assertEquals("ab", CODE.parse(token("ab  ")));
        assertEquals("ab  ", write(CODE, "ab", false));
        // "abcdef" is six characters against four. Without truncation the write fails; with
        // truncation the first four, "abcd", are kept.
        assertEquals("CODE: effective length 6 is greater than 4", failure(() -> write(CODE, "abcdef", false)));
        assertEquals("abcd", write(CODE, "abcdef", true));
    }

    @Test
    void stringLengthIsCheckedOutsideLenientParsingOnly() throws Exception {
        // A lenient lexer reading four characters from "ab" gives a short token that CODE accepts,
        // whereas the strict token below is refused at length 2.
        FlatFileLexer lenient = lexer(RecordParsingLenient::new, "ab", false);
        lenient.nextLine();
        lenient.readToken(4, 1, true);
        assertEquals("ab", CODE.parse(lenient));
        assertEquals("Line 1, element 1 (CODE): effective length 2 is less than 4",
                failure(() -> CODE.parse(token("ab"))));
    }

    @Test
    void explicitDecimalConverterTakesThePointOrTheAlternateMark() throws Exception {
        FlatFileLexer lexer = token("12.50");
        // The point is read as the decimal separator, and the scale of "12.50" is kept in the
        // BigDecimal.
        assertEquals(new BigDecimal("12.50"), ExplicitDecimalConverter.getInstance().convert(lexer.token(), lexer, QTY));
        FlatFileLexer comma = token("12,50");
        // With ',' set as the alternate mark, "12,50" converts to the same value as "12.50".
        comma.setAltDecimalMark(',');
        assertEquals(new BigDecimal("12.50"), ExplicitDecimalConverter.getInstance().convert(comma.token(), comma, QTY));
    }
}
