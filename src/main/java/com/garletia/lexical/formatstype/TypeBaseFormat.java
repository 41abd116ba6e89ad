package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.LexerBase;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormat;
import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.lexical.WriterBase;

import java.io.IOException;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;

/**
 * Holds the lengths, the parse converter and the write formatter. The option getters throw unless
 * a subclass overrides them.
 */
public abstract class TypeBaseFormat<A> implements TypeFormat {
    private final String typeCode;
    private final int minLength;
    private final int maxLength;
    private final TypeFormatConverter<A, String> converter;
    private final BaseFormatter<A> formatter;

    /**
     * General constructor
     * @param code Code for the Format type
     * @param min Minimum length
     * @param max Maximum length
     * @param converter Converter used for parsing the type
     * @param formatter Formatter used for writing the type
     */
    public TypeBaseFormat(String code, int min, int max,
                          TypeFormatConverter converter, BaseFormatter formatter) {
        // Lengths must satisfy 0 <= min <= max, and both directions are required. code is not
        // checked.
        if (max < min)
            throw new IllegalArgumentException("Maximum length cannot be less than minimum length");
        if (min < 0)
            throw new IllegalArgumentException("Negative length is not allowed");
        if (converter == null || formatter == null)
            throw new IllegalArgumentException("Behavior for parse/write is needed");
        this.typeCode = code;
        this.minLength = min;
        this.maxLength = max;
        this.converter = converter;
        this.formatter = formatter;
    }

    /**
     * Get type code
     * @return  The type code
     */
    @Override
    public String typeCode() {
        return typeCode;
    }

    /**
     * Get minimum length
     * @return  Minimum length
     */
    @Override
    public int minLength() {
        return minLength;
    }

    /**
     * Get maximum length
     * @return  Maximum length
     */
    @Override
    public int maxLength() {
        return maxLength;
    }

    /**
     * Get maximum length for specific value
     * @param value Incoming value
     * @return  Maximum length
     */
    public int maxLength(String value) {
        // The default ignores the value. Overrides can vary the limit per value, as used by
        // TruncateConverter and PadConverter.
        return maxLength();
    }

    /**
     * Get minimum length for specific value
     * @param value Incoming value
     * @return  Minimum length
     */
    public int minLength(String value) {
        return minLength();
    }

    /**
     * Parses the value
     * @param lexer The LexerBase to supply the incoming string
     * @return  The parsed (/converted) value
     * @throws LexicalException If the lexer is unable to get a value
     */
    @Override
    public Object parse(LexerBase lexer) throws LexicalException {
        // The lexer is also the error handler, so a decimal parse reads its alternate decimal mark
        // from here.
        return converter.convert(lexer.token(), lexer, this);
    }

    /**
     * Writes the value using the formatter
     * @param value The output value
     * @param writer The WriterBase
     * @throws IOException If cell cannot be output properly
     */
    @Override
    public void write(Object value, WriterBase writer) throws IOException {
        // The writer doubles as the error handler for formatting.
        writer.writeToken(formatter.format(value, this, writer));
    }

    /**
     * Converters reading fill, sign, exponent or decimal settings need a subclass that overrides
     * these.
     */
    public TypeFormatConstants.FillMode getFillMode() {
        throw new NotImplementedException("not implemented");
    }

    public char getFill() {
        throw new NotImplementedException("not implemented");
    }

    public TypeFormatConstants.NumberSign getNumberSign() {
        throw new NotImplementedException("not implemented");
    }

    public boolean getZeroBeforeDecimal() {
        throw new NotImplementedException("not implemented");
    }

    public boolean getAllowExponent() {
        throw new NotImplementedException("not implemented");
    }

    public int getDecimalPosition() {
        throw new NotImplementedException("not implemented");
    }

    /**
     * Truncates string limiting to maximum allowed length
     * @param value Value to be truncated
     * @return  Truncated value
     */
    public String truncateToMaxLength(String value) {
        // Substring clamps, so values already within maxLength(value) come back unchanged.
        return StringUtils.substring(value, 0, maxLength(value));
    }

    /**
     * Return configuration for allowed characters
     * @return  False to indicate allowed characters are not checked
     */
    public boolean checkAllowedCharacters() {
        // With false, the CheckAllowedChars converters are skipped unless a subclass overrides
        // this.
        return false;
    }

    /**
     * Return configuration for allowed characters
     * @return  Exception indicate this is not implemented
     */
    public boolean[] getAllowedChars() {
        throw new NotImplementedException("not implemented");
    }

    /**
     * Indicates processing for this type ends at end of line
     * @return  Exception indicate this is not implemented
     */
    public boolean getOpenEnded() {
        throw new NotImplementedException("not implemented");
    }

}
