package com.garletia.flatfile.lexical.formats.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.TemporalAccessor;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Java utility class for parsing of dates and times
 * <p>
 * Offers a generic API for parsing <i>dates</i> (date and time - <i>java.time.LocalDateTime</i>) and <i>simple dates</i> (just date - <i>java.time.LocalDate</i>)
 * <p>
 * <br>
 * Uses <i>java.time.format.ResolverStyle.STRICT</i> for parsing
 */
public final class DateParser {

  private DateParser() {}

  /**
   * Parse date and time into a <code>java.time.LocalDateTime</code> object
   *
   * @param dateTime Timestamp
   * @param format Pattern
   * @return Parsed LocalDateTime
   * @throws DateTimeParseException Parsing error
   */
  public static LocalDateTime getDateTime(String dateTime, String format) throws DateTimeParseException {
    // The year check runs only after a successful parse, and only when strict validation is
    // switched on.
    LocalDateTime returnLocalDateTime = LocalDateTime.from(parseDateTime(dateTime, format));
    doStrictValidationsOfYear(returnLocalDateTime.getYear());

    return returnLocalDateTime;
  }

  /**
   * Parse date into a <code>java.time.LocalDate</code> object
   *
   * @param date Date
   * @param format Pattern
   * @return Parsed LocalDate
   * @throws DateTimeParseException Parsing error
   */
  public static LocalDate getDate(String date, String format) throws DateTimeParseException {
    LocalDate returnDate = LocalDate.from(parseDateTime(date, format));
    doStrictValidationsOfYear(returnDate.getYear());

    return returnDate;
  }

  /**
   * Parse date into a <code>java.util.GregorianCalendar</code> object
   *
   * @param date Date
   * @param format Pattern
   * @return Parsed GregorianCalendar date
   * @see DateParser#getDateAsCalendar(LocalDate)
   * @see DateParser#getDate(String, String) Parsing function
   */
  public static GregorianCalendar getDateAsCalendar(String date, String format) throws DateTimeParseException {
    return getDateAsCalendar(getDate(date, format));
  }

  /**
   * Converts a LocalDate into a java.util.GregorianCalendar
   *
   * @param date Local date
   * @return Date as a GregorianCalendar
   */
  public static GregorianCalendar getDateAsCalendar(LocalDate date) {
    // The calendar is set to midnight in the JVM default time zone, so its instant depends on
    // where the JVM runs.
    return GregorianCalendar.from(date.atStartOfDay(ZoneId.systemDefault()));
  }

  /**
   * Parse time into a <code>java.time.LocalTime</code> object
   *
   * @param time Time
   * @param format Pattern
   * @return Parsed LocalTime
   * @throws DateTimeParseException Parsing error
   */
  public static LocalTime getTime(String time, String format) throws DateTimeParseException {
    return LocalTime.from(parseDateTime(time, format));
  }

  /**
   * Automatically determines the right type for parsing the time or date. <br>
   * </br> If date and time are present, it returns a LocalDateTime object
   *
   * @param dateTime DateTime
   * @param format Pattern
   * @return LocalDate, LocalDateTime or LocalTime
   * @throws DateTimeParseException Parsing error
   */
  public static TemporalAccessor resolveDateTime(String dateTime, String format) throws DateTimeParseException {
    // The result type depends only on which letters appear in the pattern. Letters inside quoted
    // literal text also count.
    if (containsYear(format)) {
      if(containsTimePattern(format)) {
        return getDateTime(dateTime, format);
      } else {
        return getDate(dateTime, format);
      }
    } else {
      // A pattern with no year letter, such as MM-dd, also ends up here, and no LocalTime can be
      // built from it.
      return getTime(dateTime, format);
    }
  }

  private static TemporalAccessor parseDateTime(String dateTime, String format) {
    // STRICT rejects out-of-range values such as February 30 instead of adjusting them. Under
    // STRICT, a 'y' year resolves only together with an era 'G', so 'u' is the letter that yields
    // a date.
    DateTimeFormatter formatter = getFormatter(format, ResolverStyle.STRICT);

    return formatter.parse(dateTime);
  }

  /**
   * Generates the initial DateTimeFormatter
   *
   * @param pattern Input pattern
   * @return formatter DateTimeFormatter
   * @throws IllegalArgumentException Invalid pattern
   */
  private static DateTimeFormatter getFormatter(String pattern, ResolverStyle resolverStyle) {
    // A new formatter is built on every call. An invalid pattern throws IllegalArgumentException.
    return DateTimeFormatter.ofPattern(pattern).withResolverStyle(resolverStyle);
  }

  /**
   * Checks if the pattern contains a year
   *
   * @param pattern Pattern for parsing
   * @return True if the pattern contains a year
   */
  private static boolean containsYear(String pattern) {
    // 'Y' is the week-based year.
    List<String> yearPatterns = Arrays.asList("u", "y", "Y");

    return yearPatterns.stream().anyMatch(pattern::contains);
  }

  /**
   * Checks if the pattern contains time-like information
   *
   * @param pattern Pattern for parsing
   * @return True if the pattern contains a time field
   */
  private static boolean containsTimePattern(String pattern) {
    // 'a' is AM/PM. 'S', 'n' and 'N' are fraction and nano fields, and 'A' is milli-of-day.
    List<String> timePatterns = Arrays.asList("a", "h", "K", "k", "H", "m", "s", "S", "A", "n", "N");

    return timePatterns.stream().anyMatch(pattern::contains);
  }

  /**
   * Do strict validations of years if the option is enabled
   *
   * @param year Parsed year
   */
  private static void doStrictValidationsOfYear(int year) {
    // The flag is read from the shared singleton on every call and is off by default, so years 0
    // and below are accepted unless it is enabled.
    boolean strictValidationOfYear = YearValidation.getInstance().getStrictValidation();
    if (!strictValidationOfYear) {
      return;
    }
    // Year 0 is shown as "0000" and year -5 as "-005". The error index is always 0.
    String stringYear = String.format("%04d", year);
    if (year < 1) {
      throw new DateTimeParseException(String.format("Invalid year: \"%s\"",stringYear), stringYear, 0);
    }
  }

}
