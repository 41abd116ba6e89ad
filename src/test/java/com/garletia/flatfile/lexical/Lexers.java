package com.garletia.flatfile.lexical;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingStrict;

import scala.Char;
import scala.collection.immutable.Map;
import scala.collection.immutable.Map$;

/**
 * Builds lexers over strings (missing char ' ') and reads or writes through them as a caller does.
 */
final class Lexers {

    interface Mode {
        FlatFileLexer create(InputStream data, Charset enc, boolean allowRaw, int missingChar, boolean fillDepOn,
                             Map<Char, Char> zonePos, Map<Char, Char> zoneNeg);
    }

    static FlatFileLexer lexer(Mode mode, String data, boolean allowRaw) {
        Map<Char, Char> noZones = Map$.MODULE$.empty();
        return mode.create(new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8,
                allowRaw, ' ', false, noZones, noZones);
    }

    /**
     * Every record's tokens for elements of these sizes, null where readToken finds no data.
     */
    static List<List<String>> read(FlatFileLexer lexer, int... sizes) throws IOException {
        List<List<String>> records = new ArrayList<>();
        while (lexer.nextLine()) {
            List<String> record = new ArrayList<>();
            for (int i = 0; i < sizes.length; i++) {
                record.add(lexer.readToken(sizes[i], 1, i == sizes.length - 1) ? lexer.token() : null);
            }
            records.add(record);
        }
        return records;
    }

    /**
     * A strict lexer standing on the text as the one element of its one record.
     */
    static FlatFileLexer token(String text) throws IOException {
        FlatFileLexer lexer = lexer(RecordParsingStrict::new, text, false);
        lexer.nextLine();
        lexer.readToken(text.length(), 1, true);
        return lexer;
    }

    static String write(TypeFormat format, Object value, boolean truncate) throws IOException {
        StringWriter out = new StringWriter();
        format.write(value, new WriterBase(out, truncate));
        return out.toString();
    }
}
