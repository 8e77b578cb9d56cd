/*
 * Decodes ASCII-digit records in which offsets 5 to 8 hold a line, offsets 8 to 10 a variant,
 * offsets 10 to 13 a destination number and byte 4 a raw service flag. A variant of zero means the
 * line number is shown as it stands; any other variant sends the line to the TransportInfoSource
 * for its short line number. Next stops are not decoded. Length checks come first and raise
 * InvalidDataException for short arrays.
 */
package app.bus.parser;

import app.bus.parser.protocol.SimpleProtocolParser;
import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.TransportInfoSource;
import app.util.bytes.ByteUtils;

import java.util.Arrays;

public class AsciiShortLineParser extends SimpleProtocolParser {
    AsciiShortLineParser(TransportInfoSource busDataMapper, int protocolVersion) {
        super(busDataMapper, protocolVersion);
    }

    @Override
    protected String getDestinationNumber(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 13) {
            throw new InvalidDataException("Invalid array getDestinationNumber " + (Arrays.toString(dataBytes)));
        }

        // Leading zeros drop out, so text "007" gives "7".
        return Integer.valueOf(ByteUtils.getStringFromAsciiBytes(dataBytes, 10, 13)).toString();
    }

    @Override
    protected int getServiceFlag(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 5) {
            throw new InvalidDataException("Invalid array getServiceFlag " + (Arrays.toString(dataBytes)));
        }

        return dataBytes[4] & 0xff;
    }

    @Override
    public boolean isNextStopSupported() {
        return false;
    }

    @Override
    public String parseShortLineId(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 10) {
            throw new InvalidDataException("Invalid array " + (Arrays.toString(dataBytes)));
        }

        // Non-digit text in either field throws an unchecked NumberFormatException from this
        // method.
        Integer line = Integer.valueOf(ByteUtils.getStringFromAsciiBytes(dataBytes, 5, 8));
        Integer variant = Integer.valueOf(ByteUtils.getStringFromAsciiBytes(dataBytes, 8, 10));

        // A null result means the line needs no mapper lookup, e.g. line "012" with variant "03"
        // gives "12", with variant "00" gives null.
        return variant == 0 ? null : line.toString();
    }

    @Override
    public String parseShortLineNumber(byte[] dataBytes) throws InvalidDataException, ScanException, DataMappingException {
        if (dataBytes.length < 10) {
            throw new InvalidDataException("Invalid array parseShortLineNumber " + (Arrays.toString(dataBytes)));
        }

        try {
            Integer line = Integer.valueOf(ByteUtils.getStringFromAsciiBytes(dataBytes, 5, 8));
            Integer variant = Integer.valueOf(ByteUtils.getStringFromAsciiBytes(dataBytes, 8, 10));

            // Example: line "012" with variant "00" returns "12" directly; with variant "03" the
            // mapper is asked for "12", which parseShortLineId re-parses from the same bytes, so
            // its null case never reaches the mapper.
            return (variant == 0) ? line.toString() : getBusDataMapper().getShortLineNumber(parseShortLineId(dataBytes));
        } catch (NumberFormatException e) {
            // Covers non-digit text in either field, including the second parse inside
            // parseShortLineId.
            throw new InvalidDataException("Invalid array parseShortLineNumber" + (Arrays.toString(dataBytes)), e);
        }
    }
}
