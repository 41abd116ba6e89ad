/*
 * Tests DateParser. resolveDateTime returns a LocalDate, LocalDateTime or LocalTime according to
 * the fields in the pattern, and getDate refuses a day that does not exist. Year zero parses until
 * strict validation is turned on in the shared YearValidation singleton.
 */
package com.garletia.flatfile.lexical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garletia.flatfile.lexical.formats.utils.DateParser;
import com.garletia.flatfile.lexical.formats.utils.YearValidation;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;

import org.junit.jupiter.api.Test;

class DateParserTest {

    @Test
    void resolvesTheTypeFromThePatternAndRefusesInvalidDays() {
        assertEquals(LocalDate.of(2023, 3, 1), DateParser.resolveDateTime("2023-03-01", "uuuu-MM-dd"));
        assertEquals(LocalDateTime.of(2023, 3, 1, 10, 15),
                DateParser.resolveDateTime("2023-03-01 10:15", "uuuu-MM-dd HH:mm"));
        assertEquals(LocalTime.of(10, 15), DateParser.resolveDateTime("10:15", "HH:mm"));
        // 2023 is not a leap year, so 29 February fails with a DateTimeParseException rather than
        // being moved to another day.
        assertThrows(DateTimeParseException.class, () -> DateParser.getDate("2023-02-29", "uuuu-MM-dd"));
    }

    @Test
    void yearZeroIsRefusedOnlyUnderStrictValidation() {
        assertEquals(0, DateParser.getDate("0000-01-01", "uuuu-MM-dd").getYear());
        // The setting lives in a singleton that every later parse reads. The finally block puts it
        // back to false even when the assertion fails, so other tests never run under strict
        // validation.
        YearValidation.getInstance().setStrictValidation(true);
        try {
            assertEquals("Invalid year: \"0000\"", assertThrows(DateTimeParseException.class,
                    () -> DateParser.getDate("0000-01-01", "uuuu-MM-dd")).getMessage());
        } finally {
            YearValidation.getInstance().setStrictValidation(false);
        }
    }
}
