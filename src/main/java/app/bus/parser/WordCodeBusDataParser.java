/*
 * Decodes binary records with ByteUtils.getWord: the word at offset 6 becomes a short line label
 * through a fixed prefix table, the word at offset 8 is the destination id, byte 5 is a protocol
 * code and byte 4 the service flag. Destination lookup hands the mapper the destination id
 * together with the decoded label, the protocol code and the protocol version, and any failure
 * there becomes InvalidDataException. parseProtocolName works only when the mapper given to the
 * constructor is also a ProtocolRouter. No short line id or next stop is produced.
 */
package app.bus.parser;

import app.bus.parser.protocol.SimpleProtocolParser;
import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.ProtocolRouter;
import app.transport.database.TransportInfoSource;
import app.util.bytes.ByteUtils;

import java.util.Arrays;

public class WordCodeBusDataParser extends SimpleProtocolParser {
    WordCodeBusDataParser(TransportInfoSource busDataMapper, int protocolVersion) {
        super(busDataMapper, protocolVersion);
    }

    /**
     * A null array gives null before the length check. The word at offset 6 is padded to at least
     * four digits, so 7 becomes "0007" and then "007". The rules then run in order, first match
     * wins: prefixes 23 to 28 and 290, 291, 292, 298 give fixed labels; four-digit values with
     * first pair 41 to 49 keep the last two digits and 61 to 69 the last digit; a leading 0 keeps
     * digits 1 to 3; 2933 has its own label. Example: 4412 gives "R12", 6708 gives "N8"; values
     * above 9999 skip the four-digit rules.
     */
    private String decodeShortLineName(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes == null) {
            return null;
        }
        if (dataBytes.length < 8) {
            throw new InvalidDataException("Invalid array decodeWVGDS010String " + (Arrays.toString(dataBytes)));
        }

        String asString = String.format("%04d", ByteUtils.getWord(dataBytes, 6));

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

        if (asString.startsWith("0")) {
            return asString.substring(1, 4);
        } else if (asString.equals("2933")) { return "Dienstfahrt"; }

        return null;
    }

    private int getProtocolCode(byte[] dataBytes) {
        // Returned as a signed byte without masking, so the code ranges from -128 to 127; no
        // length check is made here.
        return dataBytes[5];
    }

    @Override
    protected String getDestinationNumber(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 10) {
            throw new InvalidDataException("Invalid array getDestinationNumber " + (Arrays.toString(dataBytes)));
        }

        // Reads the same word as parseDestinationId.
        return Integer.valueOf(ByteUtils.getWord(dataBytes, 8)).toString();
    }

    @Override
    protected int getServiceFlag(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 5) {
            throw new InvalidDataException("Invalid array getServiceFlag " + (Arrays.toString(dataBytes)));
        }
        // Masking gives 0 to 255.
        return dataBytes[4] & 0xff;
    }

    @Override
    public boolean isNextStopSupported() {
        return false;
    }

    @Override
    public String parseDestination(byte[] dataBytes) throws InvalidDataException, ScanException, DataMappingException {
        try {
            // Arguments are evaluated left to right, so the 10-byte check in parseDestinationId
            // fails first on short records; catching Throwable wraps that and every mapper or
            // runtime error into one InvalidDataException.
            return getBusDataMapper().getDestination(
                            parseDestinationId(dataBytes),
                            parseShortLineNumber(dataBytes),
                            getProtocolCode(dataBytes),
                            getProtocolVersion()
            );
        } catch (Throwable e) {
            throw new InvalidDataException("Invalid array parseDestination " + (Arrays.toString(dataBytes)), e);
        }
    }

    @Override
    public String parseDestinationId(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 10) {
            throw new InvalidDataException("Invalid array parseDestinationId " + (Arrays.toString(dataBytes)));
        }

        return Integer.valueOf(ByteUtils.getWord(dataBytes, 8)).toString();
    }

    @Override
    public String parseProtocolName(byte[] scannedDataBytes) throws InvalidDataException, ScanException {
        // The cast throws ClassCastException when the mapper is not a ProtocolRouter, and this
        // method does not catch it.
        return ((ProtocolRouter)getBusDataMapper()).getProtocol(getProtocolCode(scannedDataBytes), getProtocolVersion());
    }

    @Override
    public String parseNextStop(byte[] dataBytes) throws InvalidDataException, ScanException, DataMappingException {
        // Next stops are not decoded for this format, in line with isNextStopSupported.
        return null;
    }

    @Override
    public String parseShortLineId(byte[] dataBytes) throws InvalidDataException {
        // No numeric id exists; the label comes from parseShortLineNumber instead.
        return null;
    }

    @Override
    public String parseShortLineNumber(byte[] dataBytes) throws InvalidDataException, ScanException {
        // A null array comes back as null, and an array shorter than 8 bytes throws
        // InvalidDataException.
        return decodeShortLineName(dataBytes);
    }
}
