/*
 * Reads a fixed-width file one record at a time through a lexer picked by the mode argument,
 * parses three fields by their formats, prints each field's type code and value, and writes the
 * record back from the parsed values. Each record's readToken calls follow its nextLine and take
 * the fields in layout order, since the lexer keeps the position in the data. Labels and records
 * share one UTF-8 writer, flushed after each record.
 */
import com.garletia.flatfile.lexical.FlatFileLexer;
import com.garletia.flatfile.lexical.TypeFormatConstants.FillMode;
import com.garletia.flatfile.lexical.TypeFormatConstants.NumberSign;
import com.garletia.flatfile.lexical.WriterBase;
import com.garletia.flatfile.lexical.formats.GeneralStringFormat;
import com.garletia.flatfile.lexical.formats.ImpliedDecimalFormat;
import com.garletia.flatfile.lexical.formats.IntegerFormat;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingLenient;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingNone;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingSingle;
import com.garletia.flatfile.lexical.parameter.recordparsing.RecordParsingStrict;
import com.garletia.lexical.formatstype.TypeBaseFormat;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import scala.Char;
import scala.collection.immutable.Map;
import scala.collection.immutable.Map$;

/**
 * Reads a fixed-width file of records CODE (4), QTY (5) and PRC (7, two implied decimals) in the
 * record-parsing mode named, prints each record's values and writes the record back.
 * Usage: ReadRecords FILE strict|lenient|single|none
 */
public class ReadRecords {

    public static void main(String[] args) throws IOException {
        TypeBaseFormat<?>[] formats = {
                new GeneralStringFormat("CODE", 4, 4, FillMode.LEFT, ' '),
                new IntegerFormat("QTY", 5, 5, NumberSign.OPTIONAL, true, FillMode.ZEROES, '0'),
                new ImpliedDecimalFormat("PRC", 7, 7, NumberSign.OPTIONAL, true, FillMode.ZEROES, '0', 2)};
        Writer out = new OutputStreamWriter(System.out, StandardCharsets.UTF_8);
        WriterBase writer = new WriterBase(out, false);
        // The file is opened before the mode is checked, so a file that cannot be opened is
        // reported and ends the run with status 1 even when the mode is wrong; an unknown mode
        // throws IllegalArgumentException, which the catch below does not take.
        try (InputStream data = new FileInputStream(args[0])) {
            FlatFileLexer lexer = lexer(args[1], data, StandardCharsets.UTF_8);
            while (lexer.nextLine()) {
                Object[] values = new Object[formats.length];
                for (int i = 0; i < formats.length; i++) {
                    // The field is read by its maximum length, and isLast is true only for the
                    // final field, so the lexer checks for a too-long record only there. When
                    // readToken reports no data, the value stays null and prints as absent.
                    if (lexer.readToken(formats[i].maxLength(), 1, i == formats.length - 1)) {
                        values[i] = formats[i].parse(lexer);
                    }
                    out.write(formats[i].typeCode() + ": " + (values[i] == null ? "absent" : values[i]) + "\n");
                }
                for (int i = 0; i < formats.length; i++) {
                    // An absent field is written as blanks of the field's full width so that the
                    // following fields keep their columns; an absent QTY, for example, gives five
                    // spaces.
                    if (values[i] == null) writer.writeToken(" ".repeat(formats[i].maxLength()));
                    else formats[i].write(values[i], writer);
                }
                out.write("\n");
                out.flush();
            }
        } catch (IOException e) {
            out.flush();
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    private static FlatFileLexer lexer(String mode, InputStream data, Charset enc) {
        Map<Char, Char> noZones = Map$.MODULE$.empty();
        switch (mode) {
            case "strict": return new RecordParsingStrict(data, enc, false, ' ', false, noZones, noZones);
            case "lenient": return new RecordParsingLenient(data, enc, false, ' ', false, noZones, noZones);
            case "single": return new RecordParsingSingle(data, enc, false, ' ', false, noZones, noZones);
            case "none": return new RecordParsingNone(data, enc, false, ' ', false, noZones, noZones);
            default: throw new IllegalArgumentException("mode must be strict, lenient, single or none: " + mode);
        }
    }
}
