package com.garletia.flatfile.lexical.formats;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexerBase;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.lexical.WriterBase;
import com.garletia.lexical.formatstype.FormatError;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Base of the deprecated number formats: checks integer tokens and writes integers by its own layout.
 */
public abstract class NumberFormatBase extends FillFormatBase {
    private final TypeFormatConstants.NumberSign numberSign;
    private final boolean count;

    /**
     * @param count the sign counts toward the length
     */
    public NumberFormatBase(String code, int min, int max, TypeFormatConstants.NumberSign sign, boolean count,
                            TypeFormatConstants.FillMode mode, char fillChar) {
        super(code, min, max, mode, fillChar);
        this.numberSign = sign;
        this.count = count;
    }

    /**
     * Checks the lexer's token as an integer in this layout and leaves it as an optional '-' and digits.
     *
     * @return the digit count
     */
    protected int checkIntegerFormat(LexerBase lexer, TypeFormatConstants.FillMode mode, char fill)
            throws LexicalException {
        String text = stripFill(lexer.token(), mode, fill);
        boolean trailing = numberSign.trailingSign();
        char sign = text.isEmpty() ? ' ' : text.charAt(trailing ? text.length() - 1 : 0);
        if (sign == '-' || sign == '+') {
            if (sign == '-' ? !numberSign.useMinus() : !numberSign.acceptPlus())
                FormatError.signNotAllowed(sign, lexer, this);
            text = trailing ? text.substring(0, text.length() - 1) : text.substring(1);
        } else if (numberSign.forceSign()) {
            FormatError.missingRequiredSign(lexer, this);
        }
        StringBuilder digits = new StringBuilder();
        for (char chr : text.toCharArray()) {
            if (chr >= '0' && chr <= '9') digits.append(chr);
            else FormatError.invalidCharacter(chr, lexer, this);
        }
        if (digits.length() == 0) FormatError.noValuePresent(lexer, this);
        lexer.setToken((sign == '-' ? "-" : "") + digits);
        return digits.length();
    }

    /**
     * @return the token as Integer up to 9 digits, Long up to 18, BigInteger beyond
     */
    protected Object convertSizedInteger(LexerBase lexer, int digits) {
        if (digits <= 9) return Integer.valueOf(lexer.token());
        if (digits <= 18) return Long.valueOf(lexer.token());
        return new BigInteger(lexer.token());
    }

    protected void writeBigInteger(BigInteger value, WriterBase writer) throws IOException {
        String digits = value.abs().toString();
        String sign = "";
        if (value.signum() < 0) {
            if (numberSign.useMinus()) sign = "-";
            else writer.error(this, ErrorHandler.ErrorCondition.INVALID_VALUE, "negative value not allowed");
        } else if (numberSign.forceSign()) {
            sign = "+";
        }
        // The lengths take in a sign only when it counts.
        int uncounted = count ? 0 : sign.length();
        String lead = numberSign.trailingSign() ? "" : sign;
        String text = numberSign.trailingSign() ? digits + sign : sign + digits;
        switch (fillMode) {
            case LEFT:
                text = StringUtils.rightPad(text, minLength + uncounted, fillChar);
                break;
            case RIGHT:
                text = StringUtils.leftPad(text, minLength + uncounted, fillChar);
                break;
            case ZEROES:
                // A leading sign stays ahead of the zeroes.
                text = lead + StringUtils.leftPad(text.substring(lead.length()),
                        minLength + uncounted - lead.length(), fillChar);
                break;
            default:
                break;
        }
        if (text.length() > maxLength + uncounted) {
            FormatError.tooLong(text.length() - uncounted, writer, this, maxLength);
            text = text.substring(0, maxLength + uncounted);
        }
        writer.writeToken(text);
    }

    /**
     * Writes an Integer, Long or BigInteger; any other value is a wrong type, reported to the handler
     * or, when it is null, to the writer.
     */
    protected void writeIntegerValue(Object value, ErrorHandler handler, WriterBase writer) throws IOException {
        if (value instanceof Integer || value instanceof Long) {
            writeBigInteger(BigInteger.valueOf(((Number) value).longValue()), writer);
        } else if (value instanceof BigInteger) {
            writeBigInteger((BigInteger) value, writer);
        } else {
            wrongType(value, handler == null ? writer : handler);
        }
    }

    protected void wrongType(Object value, ErrorHandler handler) throws LexicalException {
        FormatError.wrongType(value, handler, this);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NumberFormatBase && super.equals(obj)
                && numberSign == ((NumberFormatBase) obj).numberSign && count == ((NumberFormatBase) obj).count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), numberSign, count);
    }
}
