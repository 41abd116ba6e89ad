/*
 * Tests the deprecated Old formats. They are built from the QTY, PRC and CODE formats of
 * TypedFormatsTest, parsed through one-token strict lexers and written through Lexers.write. Each
 * test pins exact values or error messages for parsing, sign and fill layouts, overflow with and
 * without truncation, and the rounding of implied decimals. The last two tests show how the
 * missing-values setting picks a fill character for each kind of format, and how a format takes it
 * on, either as a fixed copy or by loading it from a lexer.
 */
package com.garletia.flatfile.lexical;

import static com.garletia.flatfile.lexical.Lexers.lexer;
import static com.garletia.flatfile.lexical.Lexers.token;
import static com.garletia.flatfile.lexical.Lexers.write;
import static com.garletia.flatfile.lexical.TypedFormatsTest.CODE;
import static com.garletia.flatfile.lexical.TypedFormatsTest.PRC;
import static com.garletia.flatfile.lexical.TypedFormatsTest.QTY;
import static com.garletia.flatfile.lexical.TypedFormatsTest.failure;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.garletia.flatfile.lexical.TypeFormatConstants.FillMode;
import com.garletia.flatfile.lexical.TypeFormatConstants.NumberSign;
import com.garletia.flatfile.lexical.formats.old.OldImpliedDecimalFormat;
import com.garletia.flatfile.lexical.formats.old.OldIntegerFormat;
import com.garletia.flatfile.lexical.formats.old.OldStringFormat;
import com.garletia.flatfile.lexical.parameter.missingvalues.MissingValuesSetting;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingStrict;
import com.garletia.flatfile.lexical.settings.FlatFileSettingKeys;
import com.garletia.flatfile.lexical.settings.SettingsFunction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class OldFormatsTest {

    @Test
    void oldIntegerFormatParsesAndWrites() throws Exception {
        // Built from QTY, so it reports errors under the name QTY and uses a five-character field.
        OldIntegerFormat format = new OldIntegerFormat(QTY);
        assertEquals(42, format.parse(token("00042")));
        assertEquals(-42, format.parse(token("-0042")));
        assertEquals("Line 1, element 1 (QTY): character 'a' not allowed", failure(() -> format.parse(token("00a42"))));
        assertEquals("00042", write(format, 42, false));
        assertEquals("QTY: incompatible type for supplied value object: java.lang.String",
                failure(() -> write(format, "x", false)));
    }

    @Test
    void oldNumberLayoutRules() throws Exception {
        OldIntegerFormat format = new OldIntegerFormat(QTY);
        // 4200000000 exceeds Integer.MAX_VALUE and comes back as a Long, while the nineteen-digit
        // value comes back as a BigInteger. assertEquals compares the boxed objects, so these
        // lines pin the result type as well as the value.
        assertEquals(4200000000L, format.parse(token("4200000000")));
        assertEquals(new BigInteger("4200000000000000000"), format.parse(token("4200000000000000000")));
        // 123456 has six digits against a length of five. Without truncation the write fails; with
        // truncation the leftmost five digits, 12345, are kept.
        assertEquals("QTY: effective length 6 is greater than 5", failure(() -> write(format, 123456, false)));
        assertEquals("12345", write(format, 123456, true));
        // With the fifth argument false, the sign sits after the five digits and adds a sixth
        // character. Because the sign is required, "00042" is refused, and a positive value is
        // written with a trailing "+".
        OldIntegerFormat trailing = new OldIntegerFormat("QTY", 5, 5, NumberSign.ALWAYS_TRAILING, false, FillMode.RIGHT);
        assertEquals(-42, trailing.parse(token("00042-")));
        assertEquals("Line 1, element 1 (QTY): missing required sign", failure(() -> trailing.parse(token("00042"))));
        assertEquals("00042+", write(trailing, 42L, false));
        // Unsigned refuses an explicit "+" when parsing and any negative value when writing.
        OldIntegerFormat unsigned = new OldIntegerFormat("QTY", 5, 5, NumberSign.UNSIGNED, true, FillMode.ZEROES);
        assertEquals("Line 1, element 1 (QTY): sign (+) not allowed", failure(() -> unsigned.parse(token("+0042"))));
        assertEquals("QTY: negative value not allowed", failure(() -> write(unsigned, -42, false)));
    }

    @Test
    void oldImpliedDecimalFormatParsesAndRoundsToItsPosition() throws Exception {
        // PRC gives seven characters with two implied decimals, so "0012345" reads as 123.45, and
        // 1.5 is written as 150 padded with zeros to seven characters.
        OldImpliedDecimalFormat format = new OldImpliedDecimalFormat(PRC);
        assertEquals(new BigDecimal("123.45"), format.parse(token("0012345")));
        assertEquals("0000150", write(format, 1.5, false));
        // Only two decimals fit, so the third is rounded away: 1.234 becomes 123 and 1.235 rounds
        // up to 124.
        assertEquals("0000123", write(format, new BigDecimal("1.234"), false));
        assertEquals("0000124", write(format, new BigDecimal("1.235"), false));
    }

    @Test
    void oldStringFormatParsesAndWrites() throws Exception {
        OldStringFormat format = new OldStringFormat(CODE);
        assertEquals("ab", format.parse(token("ab  ")));
        assertEquals("ab  ", write(format, "ab", false));
        assertEquals("CODE: wrong value type java.lang.Integer", failure(() -> write(format, 12, false)));
    }

    @Test
    void missingValuesPickTheFillByFormat() throws Exception {
        SettingsFunction function = new MissingValuesSetting().getFunction();
        OldIntegerFormat number = new OldIntegerFormat(QTY);
        OldStringFormat string = new OldStringFormat(CODE);
        // The same inputs give '0' for the number format but '*' for the string format. A '0'
        // offered for a string comes back as a space.
        assertEquals('0', function.apply(' ', '*', number));
        assertEquals('*', function.apply(' ', '*', string));
        assertEquals(' ', function.apply('0', '0', string));
        // The MISSING_VALUES key lists only itself as the setting it depends on.
        assertEquals(List.of(FlatFileSettingKeys.MISSING_VALUES), FlatFileSettingKeys.MISSING_VALUES.getSettingKeys());
    }

    @Test
    void missingValuesFixACopyOrLoadIntoTheFormat() throws Exception {
        OldStringFormat format = new OldStringFormat(CODE);
        // fixFormat returns a format padded with '*'. The next line shows the original format
        // still pads with spaces.
        assertEquals("ab**", write(format.fixFormat(FlatFileSettingKeys.MISSING_VALUES, '*'), "ab", false));
        assertEquals("ab  ", write(format, "ab", false));
        // This mode replaces the missing char with '*' and forwards every other argument
        // unchanged.
        FlatFileLexer lexer = lexer((data, enc, raw, missing, dep, pos, neg) ->
                new RecordParsingStrict(data, enc, raw, '*', dep, pos, neg), "", false);
        // load with 0 leaves the fill as spaces, while load with 1 takes the lexer's '*'. Both
        // calls return false.
        assertFalse(format.load(lexer, 0));
        assertEquals("ab  ", write(format, "ab", false));
        assertFalse(format.load(lexer, 1));
        assertEquals("ab**", write(format, "ab", false));
        // Spaces fill a right-aligned number once the missing char is a space.
        OldIntegerFormat number = new OldIntegerFormat("QTY", 5, 5, NumberSign.OPTIONAL, true, FillMode.RIGHT);
        // Lexers.lexer passes ' ' as the missing char, so this load gives the format the space
        // fill that lets "   42" parse as 42.
        number.load(lexer(RecordParsingStrict::new, "", false), 1);
        assertEquals(42, number.parse(token("   42")));
    }
}
