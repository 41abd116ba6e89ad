package com.garletia.flatfile.lexical;

/**
 * Holds the current token and the position in the data. Every error stops parsing: a lexer cuts
 * nothing.
 */
public abstract class LexerBase implements ErrorHandler {

    private String token = "";

    private int altDecimalMark = -1;

    protected int segmentNumber;

    protected int elementNumber;

    public String token() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @return the alternate decimal mark, or -1 when none is set
     */
    public int getAltDecimalMark() {
        return altDecimalMark;
    }

    public void setAltDecimalMark(char mark) {
        altDecimalMark = mark;
    }

    @Override
    public void error(TypeFormat typeFormat, ErrorCondition condition, String explain) throws LexicalException {
        throw new LexicalException("Line " + segmentNumber + ", element " + elementNumber + " ("
                + typeFormat.typeCode() + "): " + explain);
    }

    @Override
    public boolean applyTruncation(TypeFormat typeFormat) {
        return false;
    }

}
