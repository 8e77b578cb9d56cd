/*
 * Decodes ASCII records: the destination id is three digits at bytes 9 to 11, the service flag is
 * byte 4, and the four characters at bytes 5 to 8 become a short line label through a fixed prefix
 * table with no mapper lookup. The destination id is resolved through the TransportInfoSource from
 * the constructor, and every failure there is wrapped as InvalidDataException. No short line id or
 * next stop is produced, so parseShortLineId always returns null.
 */
package app.bus.parser;

import app.bus.parser.protocol.HashProtocolParser;
import app.bus.scan.error.InvalidDataException;
import app.transport.database.TransportInfoSource;

import java.util.Arrays;

public class StopCodePrefixBusDataParser extends HashProtocolParser {
    StopCodePrefixBusDataParser(TransportInfoSource busDataMapper, int protocolVersion) {
        super(busDataMapper, protocolVersion);
    }

    /**
     * Rules run in order and the first match wins: prefixes 23 to 28 and 290, 291, 292, 298 give a
     * fixed label whatever follows; for exactly four characters a first pair 41 to 49 keeps the
     * last two characters and 61 to 69 keeps only the last one; then a leading 0 keeps characters
     * 1 to 3 and the exact text 2933 has its own label; anything else gives null. Examples: "4507"
     * gives "C07", "6603" gives "T3", "0123" gives "123", "2415" gives "R".
     */
    private String mapStopCode(byte[] dataBytes) {
        if (dataBytes == null) {
            return null;
        }

        String asString = new String(dataBytes);

        if (asString.startsWith("23")) { return "D"; }
        else if (asString.startsWith("24")) { return "R"; }
        else if (asString.startsWith("25")) { return "C"; }
        else if (asString.startsWith("26")) { return "T"; }
        else if (asString.startsWith("27")) { return "N"; }
        else if (asString.startsWith("28")) { return "I"; }
        else if (asString.startsWith("290")) { return "Schulkinder Symbol"; }
        else if (asString.startsWith("291")) { return "E"; }
        else if (asString.startsWith("292")) { return "S"; }
        else if (asString.startsWith("298")) { return "F"; }
        else if (asString.length() == 4) {
            String sub2 = asString.substring(0, 2);
            String sub34 = asString.substring(2);

            if (sub2.equals("41")) { return "E" + sub34; }
            else if (sub2.equals("42")) { return "S" + sub34; }
            else if (sub2.equals("43")) { return "D" + sub34; }
            else if (sub2.equals("44")) { return "R" + sub34; }
            else if (sub2.equals("45")) { return "C" + sub34; }
            else if (sub2.equals("46")) { return "T" + sub34; }
            else if (sub2.equals("47")) { return "N" + sub34; }
            else if (sub2.equals("48")) { return "F" + sub34; }
            else if (sub2.equals("49")) { return sub34; }

            // Reached only when the pair is not 41 to 49; substring(3) is the single last
            // character.
            String sub3 = asString.substring(3);

            if (sub2.equals("61")) { return "E" + sub3; }
            else if (sub2.equals("62")) { return "S" + sub3; }
            else if (sub2.equals("63")) { return "D" + sub3; }
            else if (sub2.equals("64")) { return "R" + sub3; }
            else if (sub2.equals("65")) { return "C" + sub3; }
            else if (sub2.equals("66")) { return "T" + sub3; }
            else if (sub2.equals("67")) { return "N" + sub3; }
            else if (sub2.equals("68")) { return "F" + sub3; }
            else if (sub2.equals("69")) { return sub3; }
        }

        // Also catches four-character text whose pair matched nothing above, such as "0123";
        // substring(1, 4) needs at least four characters.
        if (asString.startsWith("0")) {
            return asString.substring(1, 4);
        } else if (asString.equals("2933")) { return "Dienstfahrt"; }

        return null;
    }

    @Override
    protected String getDestinationHash(byte[] dataBytes) {
        // Leading zeros drop out, and any non-digit byte throws NumberFormatException.
        return Integer.valueOf(new String(dataBytes)).toString();
    }

    @Override
    protected int getServiceFlag(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 5) {
            throw new InvalidDataException("Invalid array getServiceFlag " + (Arrays.toString(dataBytes)));
        }

        // Masking gives 0 to 255 instead of a signed byte.
        return dataBytes[4] & 0xff;
    }

    @Override
    public String parseDestination(byte[] dataBytes) throws InvalidDataException {
        try {
            return getBusDataMapper().getDestination(parseDestinationId(dataBytes));
        } catch (Throwable e) {
            throw new InvalidDataException("Invalid array parseDestination " + (Arrays.toString(dataBytes)), e);
        }
    }

    @Override
    public String parseDestinationId(byte[] dataBytes) throws InvalidDataException {
        // Needs 13 bytes; copyOfRange excludes index 12, so the id is bytes 9 to 11, e.g. "007"
        // gives "7".
        if (dataBytes.length < 13) {
            throw new InvalidDataException("Invalid array parseDestinationId " + (Arrays.toString(dataBytes)));
        }

        byte[] destinationDigits = Arrays.copyOfRange(dataBytes, 9, 12);
        return Integer.valueOf(new String(destinationDigits)).toString();
    }

    @Override
    public String parseShortLineId(byte[] dataBytes) throws InvalidDataException {
        return null;
    }

    @Override
    public String parseShortLineNumber(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 10) {
            throw new InvalidDataException("Invalid array " + (Arrays.toString(dataBytes)));
        }
        // Bytes 5 to 8 become the four characters for mapStopCode; the label is null when no rule
        // matches.
        return mapStopCode(Arrays.copyOfRange(dataBytes, 5, 9));
    }

    @Override
    public boolean isNextStopSupported() {
        return false;
    }
}
