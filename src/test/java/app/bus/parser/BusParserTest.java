/*
 * Checks BusParser.parse against hand-built BLE scan records. Each test first writes SQLite lookup
 * databases with db, then builds manufacturer data with data, wraps it with record or raw bytes,
 * and asserts the resulting Bus fields or the exact exception class. The protocol version comes
 * from a header at byte 0 alone, where 0x01 gives version 2, or, after 0x7d at byte 1, from the
 * big-endian word at bytes 2-3. Databases are named after the protocol or company name the parser
 * reports, and setUp builds a fresh parser before each test.
 */
package app.bus.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.bus.scan.error.AdvertisementException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.UnknownProtocolException;
import de.belsanex.busaccess.api.scanner.beans.Bus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scan records as a bus advertises them (flags, the 0x1F1F service UUID, manufacturer data, zero
 * padding), parsed against lookup databases laid out as the operators ship them.
 */
@RunWith(RobolectricTestRunner.class)
public class BusParserTest {

    /**
     * Robolectric application context; its files directory holds every database that db writes.
     */
    private Context context;
    private BusParser parser;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Created before any db call, so each test relies on the parser reaching its databases
        // only when parse runs.
        parser = new BusParser(context);
    }

    @Test
    public void scanRecordFramingDecidesWhetherABusIsFound() throws Exception {
        // Empty tables suffice because this test checks framing and exceptions, not lookups.
        db("RLG", "CREATE TABLE fixed_lines (id INTEGER, text TEXT)",
                "CREATE TABLE fixed_destinations (id INTEGER, text TEXT)");
        // Version 2 payload reused below: header 0x01, services 0x05, line word 00 2A and
        // destination word 01 2C.
        byte[] v2 = data(0x01, 0x05, 0x00, 0x2A, 0x01, 0x2C);

        // The bus UUID may also come as the first half of a 32-bit UUID list.
        byte[] uuid32 = concat(bytes(2, 1, 6, 5, 5, 0x1F, 0x1F, 0x00, 0x00, v2.length + 1, 0xFF), v2, new byte[20]);
        // The record holds flags (length 2, type 1), then length 5 and type 5 carrying 1F 1F 00
        // 00, then manufacturer data whose length byte counts the 0xFF type byte plus the payload.
        assertEquals(2, parser.parse(uuid32).getProtocolVersion());

        // Same framing, but the 16-bit UUID is 0F 18 instead of 1F 1F, so the test expects
        // InvalidDataException rather than an advertisement error.
        assertThrowsOnParse(InvalidDataException.class, concat(bytes(2, 1, 6, 3, 3, 0x0F, 0x18, v2.length + 1, 0xFF), v2));
        // A length byte reaching past the end of the record.
        assertThrowsOnParse(AdvertisementException.class, bytes(2, 1, 6, 3, 3, 0x1F, 0x1F, 9, 0xFF, 1, 2));
        // A length byte of 0x80 or more is unsigned, so it too reaches past the end.
        assertThrowsOnParse(AdvertisementException.class, bytes(2, 1, 6, 3, 3, 0x1F, 0x1F, 0x80, 0xFF, 1, 2));
        // After the zero terminator only zero padding may follow.
        assertThrowsOnParse(AdvertisementException.class, concat(record(v2), bytes(0, 0, 7)));
        // A flags entry with a zero type byte, followed by no manufacturer data at all.
        assertThrowsOnParse(AdvertisementException.class, bytes(2, 0, 6, 3, 3, 0x1F, 0x1F));
        // A header with 0x7d selects the version from the next word; 15 has no parser.
        assertThrowsOnParse(UnknownProtocolException.class, record(data(0x78, 0x7d, 0x00, 0x0F, 0x01, 0x05)));
        // Only the header byte is present, which is too short for any version, so the test expects
        // invalid data rather than an unknown protocol.
        assertThrowsOnParse(InvalidDataException.class, record(data(0x78)));
        // The header and 0x7d are present, but only half of the version word.
        assertThrowsOnParse(InvalidDataException.class, record(data(0x78, 0x7d, 0x00)));
    }

    @Test
    public void version2ReadsBigEndianWordsAndKeepsTheFieldsThatResolve() throws Exception {
        db("RLG", "CREATE TABLE fixed_lines (id INTEGER, text TEXT)",
                "CREATE TABLE fixed_destinations (id INTEGER, text TEXT)",
                "INSERT INTO fixed_lines VALUES (42, 'SB42')",
                "INSERT INTO fixed_destinations VALUES (300, 'Hauptbahnhof')");

        // Words are big-endian: 00 2A = 42 for the line and 01 2C = 300 for the destination, and
        // both are found in the RLG tables.
        Bus bus = parser.parse(record(data(0x01, 0x05, 0x00, 0x2A, 0x01, 0x2C)));
        assertEquals(2, bus.getProtocolVersion());
        assertEquals("RLG", bus.getProtocolName());
        assertEquals("42", bus.getShortLineId());
        assertEquals("SB42", bus.getShortLineNumber());
        assertEquals("300", bus.getDestinationId());
        assertEquals("Hauptbahnhof", bus.getDestination());
        // Low nibble of byte 1: bit 0 stop, bit 1 boarding help, bit 2 door signal.
        assertTrue(bus.isStopRequestServiceAvailable());
        assertFalse(bus.isBoardingHelpRequestServiceAvailable());
        assertTrue(bus.isDoorSignalRequestServiceAvailable());
        assertFalse(bus.isNextStopSupported());
        // In these tests only the 0x79 simulator record gets an id.
        assertNull(bus.getId());

        // A field without a table row is left null; the others stay.
        Bus unknownDestination = parser.parse(record(data(0x01, 0xF2, 0x00, 0x2A, 0x01, 0x2D)));
        // Services byte 0xF2 has low nibble 0x2, setting bit 1 (boarding help); destination 01 2D
        // = 301 has no table row.
        assertEquals("SB42", unknownDestination.getShortLineNumber());
        assertNull(unknownDestination.getDestination());
        assertTrue(unknownDestination.isBoardingHelpRequestServiceAvailable());
        // Line word 00 2B = 43 has no fixed_lines row, so only the line label becomes null.
        assertNull(parser.parse(record(data(0x01, 0x05, 0x00, 0x2B, 0x01, 0x2C))).getShortLineNumber());
    }

    @Test
    public void hashProtocolsJoinLinePrefixAndSuffixAndTellHashFromText() throws Exception {
        // The BRS linenumber type column decides how prefix and suffix join: type 0 puts the
        // prefix first, type 2 puts it after, and type 1 uses the prefix alone, as the assertions
        // below show.
        db("BRS", "CREATE TABLE linenumber (id INTEGER, type INTEGER, prefix TEXT)",
                "CREATE TABLE fixed_destinations (id INTEGER, text TEXT)",
                "CREATE TABLE stations (id INTEGER, text TEXT)",
                "INSERT INTO linenumber VALUES (12, 0, 'N')",
                "INSERT INTO linenumber VALUES (13, 2, 'E')",
                "INSERT INTO linenumber VALUES (14, 1, 'SEV')",
                "INSERT INTO fixed_destinations VALUES (4711, 'Zoo')",
                "INSERT INTO stations VALUES (7, 'Rathaus')");
        // VESTISCHE keys destinations by text, matching the hex form that version 6 builds.
        db("VESTISCHE", "CREATE TABLE linenumber (id INTEGER, type INTEGER, prefix TEXT)",
                "CREATE TABLE fixed_destinations (id TEXT, text TEXT)",
                "INSERT INTO linenumber VALUES (12, 0, 'SB')",
                "INSERT INTO fixed_destinations VALUES ('0aff1020304050607001', 'Essen Hbf')");

        // Version 3: line id byte 5, suffix word 6-7, ten ASCII digits from byte 8 as destination.
        Bus v3 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x03, 0x03, 12, 0x00, 0x05, "0000004711")));
        // Row 12 has type 0 and prefix N, and suffix word 00 05 = 5, which gives N5.
        assertEquals("N5", v3.getShortLineNumber());
        assertEquals("12", v3.getShortLineId());
        // The ten ASCII digits 0000004711 are read as the number 4711, which is the
        // fixed_destinations key.
        assertEquals("4711", v3.getDestinationId());
        assertEquals("Zoo", v3.getDestination());
        assertNull(v3.getId());

        // Fewer than ten bytes before the zero padding are shown as text; 0x79 marks a simulator,
        // which is identified by its line.
        Bus simulator = parser.parse(record(data(0x79, 0x7d, 0x00, 0x03, 0x00, 13, 0x00, 0x07, "Depot", 0, 0, 0, 0, 0)));
        // Row 13 has type 2, so suffix 7 comes first, giving 7E.
        assertEquals("7E", simulator.getShortLineNumber());
        assertEquals("7E", simulator.getId());
        assertEquals("Depot", simulator.getDestination());
        // A text destination carries no id.
        assertNull(simulator.getDestinationId());
        // Row 14 has type 1, so suffix 7 is dropped and the prefix SEV stands alone.
        assertEquals("SEV", parser.parse(record(data(0x78, 0x7d, 0x00, 0x03, 0x00, 14, 0x00, 0x07, "0000004711"))).getShortLineNumber());

        // Version 6 looks the ten bytes up as lowercase hex.
        Bus v6 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x06, 0x00, 12, 0x00, 0x01,
                0x0A, 0xFF, 0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70, 0x01)));
        // Each of the ten bytes becomes two lowercase hex digits, 0A FF ... 01 giving
        // 0aff1020304050607001; only the VESTISCHE database holds the matching row.
        assertEquals("SB1", v6.getShortLineNumber());
        assertEquals("0aff1020304050607001", v6.getDestinationId());
        assertEquals("Essen Hbf", v6.getDestination());
        assertEquals("VESTISCHE", v6.getProtocolName());

        // Version 10 reads the same line fields, but suffix, destination and next stop little-endian.
        Bus v10 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x0A, 0x01, 12, 0x05, 0x00, 0x67, 0x12, 0x07, 0x00, 0x00, 0x00)));
        // Line id byte 5 is still 12, and suffix 05 00 read little-endian is 5.
        assertEquals("N5", v10.getShortLineNumber());
        // 67 12 read little-endian is 0x1267 = 4711, and 07 00 is station 7, Rathaus.
        assertEquals("4711", v10.getDestinationId());
        assertEquals("Zoo", v10.getDestination());
        assertEquals("Rathaus", v10.getNextStop());
        assertTrue(v10.isNextStopSupported());
    }

    @Test
    public void asciiProtocolsReadDecimalDigitsAndMapLineCodes() throws Exception {
        // OS keys line, destination and station by the decimal numbers read from the ASCII digits.
        db("OS", "CREATE TABLE fixed_lines (id INTEGER, text TEXT)",
                "CREATE TABLE fixed_destinations (id INTEGER, text TEXT)",
                "CREATE TABLE stations (id INTEGER, text TEXT)",
                "INSERT INTO fixed_lines VALUES (12, '12')",
                "INSERT INTO fixed_destinations VALUES (12, 'Neumarkt')",
                "INSERT INTO stations VALUES (7, 'Rathaus')");
        db("MVG", "CREATE TABLE fixed_lines (id INTEGER, text TEXT)",
                "CREATE TABLE fixed_destinations (id INTEGER, text TEXT)",
                "INSERT INTO fixed_lines VALUES (42, 'X42')",
                "INSERT INTO fixed_destinations VALUES (5, 'Olympiazentrum')");
        // VKU holds only destinations, since the version 4 line label is expected without a line
        // table.
        db("VKU", "CREATE TABLE fixed_destinations (id INTEGER, text TEXT)",
                "INSERT INTO fixed_destinations VALUES (42, 'Bahnhof')");

        // Version 7: the digits at 5-8 are both line and destination id, 9-12 the next stop.
        Bus v7 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x07, 0x04, "0012", "0007")));
        // 0012 is read as 12 for both the line and the destination, and 0007 gives station 7.
        assertEquals("12", v7.getShortLineNumber());
        assertEquals("Neumarkt", v7.getDestination());
        assertEquals("Rathaus", v7.getNextStop());
        // Services byte 0x04 sets only bit 2, door signal.
        assertTrue(v7.isDoorSignalRequestServiceAvailable());
        assertFalse(v7.isStopRequestServiceAvailable());

        // Version 9: variant 00 shows the bare line, any other variant is looked up.
        Bus v9 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x09, 0x01, "042", "00", "005")));
        // Variant 00 turns the digits 042 into 42 without a lookup, and no line id is set.
        assertEquals("42", v9.getShortLineNumber());
        assertNull(v9.getShortLineId());
        assertEquals("Olympiazentrum", v9.getDestination());
        // Variant 01 looks up 42 in fixed_lines instead.
        assertEquals("X42", parser.parse(record(data(0x78, 0x7d, 0x00, 0x09, 0x01, "042", "01", "005"))).getShortLineNumber());

        // Version 4: a four-digit code at 5-8 becomes the line label, three digits at 9-11 the destination.
        Bus v4 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x04, 0x01, "4107", "042", 0)));
        // The label keeps its leading zero (E07), while the destination digits 042 are read as 42.
        assertEquals("E07", v4.getShortLineNumber());
        assertEquals("42", v4.getDestinationId());
        assertEquals("Bahnhof", v4.getDestination());
        // Each code below fills bytes 5-8 of an otherwise unchanged version 4 record; the expected
        // labels pin the parser's code table, and 5555 maps to no label.
        assertEquals("E7", lineOfV4("6107"));
        assertEquals("07", lineOfV4("4907"));
        assertEquals("E", lineOfV4("2912"));
        assertEquals("Schulkinder Symbol", lineOfV4("2905"));
        assertEquals("123", lineOfV4("0123"));
        assertEquals("Dienstfahrt", lineOfV4("2933"));
        assertNull(lineOfV4("5555"));
    }

    @Test
    public void littleEndianProtocolsResolveLineDestinationAndNextStop() throws Exception {
        // IVB keys stations by text, the hex form of the nine version 13 next-stop bytes.
        db("IVB", "CREATE TABLE fixed_lines (id INTEGER, text TEXT)",
                "CREATE TABLE fixed_destinations (id INTEGER, text TEXT)",
                "CREATE TABLE stations (id TEXT, text TEXT)",
                "INSERT INTO fixed_lines VALUES (42, 'T42')",
                "INSERT INTO fixed_destinations VALUES (300, 'Hungerburg')",
                "INSERT INTO stations VALUES ('0a0b0c0d0e0f101112', 'Am Markt')");
        db("VAGFr", "CREATE TABLE fixed_lines (id INTEGER, text TEXT)",
                "CREATE TABLE fixed_destinations (id INTEGER, text TEXT)",
                "CREATE TABLE stations (id INTEGER, text TEXT)",
                "INSERT INTO fixed_lines VALUES (42, '42')",
                "INSERT INTO fixed_destinations VALUES (300, 'Innsbrucker Str.')",
                "INSERT INTO stations VALUES (263, 'Bertoldsbrunnen')");
        // The a and b columns hold the line's two destination texts, picked by the direction
        // character in version 12.
        db("moBiel", "CREATE TABLE fixed_lines (id INTEGER, text TEXT, a TEXT, b TEXT)",
                "CREATE TABLE stations (id TEXT, text TEXT)",
                "INSERT INTO fixed_lines VALUES (1, '1', 'Schildesche', 'Sieker')",
                "INSERT INTO stations VALUES ('0102030405060708090a', 'Jahnplatz')");

        // Version 13: line 5-6, destination 7-8, nine bytes of next-stop hash from byte 9.
        Bus v13 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x0D, 0x07, 0x2A, 0x00, 0x2C, 0x01,
                0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x10, 0x11, 0x12)));
        // 2A 00 read little-endian is 42, and 2C 01 is 0x012C = 300.
        assertEquals("42", v13.getShortLineId());
        assertEquals("T42", v13.getShortLineNumber());
        assertEquals("300", v13.getDestinationId());
        assertEquals("Hungerburg", v13.getDestination());
        // The nine bytes 0A through 12 become the key 0a0b0c0d0e0f101112.
        assertEquals("Am Markt", v13.getNextStop());

        // Version 14: the next stop is a word index at 9-10.
        Bus v14 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x0E, 0x07, 0x2A, 0x00, 0x2C, 0x01,
                0x07, 0x01, 0, 0, 0, 0, 0, 0, 0)));
        assertEquals("Innsbrucker Str.", v14.getDestination());
        // Word 07 01 read little-endian is 0x0107 = 263.
        assertEquals("Bertoldsbrunnen", v14.getNextStop());
        // Too short for the next stop: only that field is lost.
        Bus shortV14 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x0E, 0x07, 0x2A, 0x00, 0x2C, 0x01, 0x07, 0x01)));
        // The short payload still holds bytes 9-10 but is 11 bytes long instead of 18, and the
        // zero padding from record does not make up the difference; only the next stop is expected
        // to be lost.
        assertNull(shortV14.getNextStop());
        assertEquals("Innsbrucker Str.", shortV14.getDestination());

        // Version 12: the character at byte 7 names the direction column of the line.
        Bus v12 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x0C, 0x01, 0x01, 0x00, "A",
                0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A)));
        assertEquals("1", v12.getShortLineNumber());
        assertEquals("Schildesche", v12.getDestination());
        assertEquals("Jahnplatz", v12.getNextStop());
        // B selects column b; every other byte is unchanged.
        assertEquals("Sieker", parser.parse(record(data(0x78, 0x7d, 0x00, 0x0C, 0x01, 0x01, 0x00, "B",
                0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A))).getDestination());
    }

    @Test
    public void companyProtocolsTakeTheLookupDatabaseFromTheCompanyList() throws Exception {
        // The company list maps tc_id to a protocol and a company name, and that name is the
        // database file the assertions below resolve against.
        db("COMPANY", "CREATE TABLE transportation_company_list (tc_id INTEGER, protocol INTEGER, company_name TEXT)",
                "INSERT INTO transportation_company_list VALUES (3, 8, 'VKU')",
                "INSERT INTO transportation_company_list VALUES (5, 16, 'IVB')");
        // Two VKU rows share id 42, so the destination depends on the line column matching the
        // label.
        db("VKU", "CREATE TABLE fixed_destinations (id INTEGER, text TEXT, line TEXT)",
                "INSERT INTO fixed_destinations VALUES (42, 'Anderes Ziel', 'S07')",
                "INSERT INTO fixed_destinations VALUES (42, 'Schloss', 'E07')");
        db("IVB", "CREATE TABLE fixed_lines (id INTEGER, text TEXT)",
                "CREATE TABLE fixed_destinations (id INTEGER, text TEXT)",
                "CREATE TABLE stations (id INTEGER, text TEXT)",
                "INSERT INTO fixed_lines VALUES (42, 'T42')",
                "INSERT INTO fixed_destinations VALUES (300, 'Hungerburg')",
                "INSERT INTO stations VALUES (7, 'Rathaus')");

        // Version 8: company code byte 5, line code word 6-7 (4107 = E07), destination word 8-9,
        // looked up together with the line.
        Bus v8 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x08, 0x07, 3, 0x10, 0x0B, 0x00, 0x2A)));
        // Byte 5 = 3 finds VKU; 10 0B read big-endian is 0x100B = 4107, the E07 code; and 00 2A =
        // 42.
        assertEquals("VKU", v8.getProtocolName());
        assertEquals("E07", v8.getShortLineNumber());
        assertEquals("42", v8.getDestinationId());
        // Of the two rows with id 42, only the one whose line is E07 matches.
        assertEquals("Schloss", v8.getDestination());
        Bus unknownCompany = parser.parse(record(data(0x78, 0x7d, 0x00, 0x08, 0x07, 9, 0x10, 0x0B, 0x00, 0x2A)));
        // Company 9 is not listed, so there is no name and no destination, yet the line label from
        // the code remains.
        assertNull(unknownCompany.getProtocolName());
        assertNull(unknownCompany.getDestination());
        assertEquals("E07", unknownCompany.getShortLineNumber());

        // Version 16: all words little-endian; hardware id at 12-13 and course at 14-15.
        Bus v16 = parser.parse(record(data(0x78, 0x7d, 0x00, 0x10, 0x01, 5, 0x2A, 0x00, 0x2C, 0x01,
                0x07, 0x00, 0x34, 0x12, 0x5A, 0x00, 0, 0)));
        // Company 5 is IVB with protocol 16.
        assertEquals("IVB", v16.getProtocolName());
        assertEquals("T42", v16.getShortLineNumber());
        assertEquals("Hungerburg", v16.getDestination());
        assertEquals("Rathaus", v16.getNextStop());
        // 34 12 read little-endian is 0x1234, and 5A 00 is 90.
        assertEquals(Integer.valueOf(0x1234), v16.getHardwareId());
        assertEquals(Integer.valueOf(90), v16.getCourse());
        // A payload ending before bytes 14-15 leaves the course null, even though record adds zero
        // padding after it.
        assertNull(parser.parse(record(data(0x78, 0x7d, 0x00, 0x10, 0x01, 5, 0x2A, 0x00, 0x2C, 0x01, 0x07, 0x00, 0x34, 0x12))).getCourse());
    }

    /**
     * Returns the line label for one version 4 code, with destination digits 042 and a trailing
     * zero byte.
     */
    private String lineOfV4(String code) throws Exception {
        return parser.parse(record(data(0x78, 0x7d, 0x00, 0x04, 0x01, code, "042", 0))).getShortLineNumber();
    }

    /**
     * Compares classes exactly, so a subclass of the expected exception still fails the test.
     */
    private void assertThrowsOnParse(Class<? extends Exception> expected, byte[] scanRecord) {
        try {
            parser.parse(scanRecord);
            // fail throws AssertionError, an Error that the catch below does not take, so a
            // successful parse fails the test.
            fail("expected " + expected.getSimpleName());
        } catch (Exception e) {
            assertEquals(expected, e.getClass());
        }
    }

    private void db(String name, String... statements) {
        // A null cursor factory uses the default; closing after the statements leaves only the
        // file for the parser.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(context.getFilesDir(), name), null);
        for (String statement : statements) {
            db.execSQL(statement);
        }
        db.close();
    }

    /** Flags, the complete 16-bit UUID list with 0x1F1F, the manufacturer data and zero padding. */
    private static byte[] record(byte[] manufacturerData) {
        // The length byte is the payload length plus one for the 0xFF type byte and is cut to one
        // byte, so only payloads up to 254 bytes get a correct length; 20 zero bytes follow as
        // padding.
        return concat(bytes(2, 1, 6, 3, 3, 0x1F, 0x1F, manufacturerData.length + 1, 0xFF), manufacturerData, new byte[20]);
    }

    /** Integers are single bytes, strings their ASCII bytes. */
    private static byte[] data(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof String) {
                byte[] ascii = ((String) part).getBytes(StandardCharsets.US_ASCII);
                out.write(ascii, 0, ascii.length);
            } else {
                // write(int) keeps only the low eight bits, so 0xFF is one byte; a part that is
                // neither String nor Integer throws ClassCastException.
                out.write((Integer) part);
            }
        }
        return out.toByteArray();
    }

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // Narrowing keeps the low eight bits, so 0xFF becomes -1 and 0x80 becomes -128.
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            // Appends the parts in order; a call with no parts gives an empty array.
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
