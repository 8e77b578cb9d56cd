/*
 * Decodes records whose fields are ASCII decimal digits at fixed offsets: the text ByteUtils reads
 * from offsets 5 to 9 is the line id and also serves as the destination number, offsets 9 to 13
 * hold a next-stop id, and byte 4 is a raw service flag. Digit fields go through Integer.valueOf,
 * so leading zeros vanish, and ids become display text through the TransportInfoSource passed to
 * the constructor. Every parsing method checks the array length first and throws
 * InvalidDataException when it is too short.
 */
package app.bus.parser;

import app.bus.parser.protocol.SimpleProtocolParser;
import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.TransportInfoSource;
import app.util.bytes.ByteUtils;

import java.util.Arrays;

public class AsciiBusDataParser extends SimpleProtocolParser {
    AsciiBusDataParser(TransportInfoSource busDataMapper, int protocolVersion) {
        super(busDataMapper, protocolVersion);
    }

    @Override
    protected String getDestinationNumber(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 9) {
            throw new InvalidDataException("Invalid array getDestinationNumber " + (Arrays.toString(dataBytes)));
        }

        // Reads the same bytes as parseShortLineId, e.g. text "0042" becomes 42 and then "42";
        // non-digit text throws an unchecked NumberFormatException here.
        return Integer.valueOf(ByteUtils.getStringFromAsciiBytes(dataBytes, 5, 9)).toString();
    }

    @Override
    protected int getServiceFlag(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 5) {
            throw new InvalidDataException("Invalid array " + (Arrays.toString(dataBytes)));
        }
        // Masking with 0xff gives 0 to 255, so byte 0x9C yields 156 rather than -100.
        return dataBytes[4] & 0xff;
    }

    @Override
    public boolean isNextStopSupported() {
        return true;
    }

    @Override
    public String parseNextStop(byte[] dataBytes) throws InvalidDataException, ScanException, DataMappingException {
        if (dataBytes.length < 13) {
            throw new InvalidDataException("Invalid array parseNextStop " + (Arrays.toString(dataBytes)));
        }

        String nextStopString = ByteUtils.getStringFromAsciiBytes(dataBytes, 9, 13);
        // Non-digit text in the next-stop field escapes as an unchecked NumberFormatException
        // rather than InvalidDataException.
        return getBusDataMapper().getNextStop(Integer.valueOf(nextStopString).toString());
    }

    @Override
    public String parseShortLineId(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 9) {
            throw new InvalidDataException("Invalid array parseShortLineId " + (Arrays.toString(dataBytes)));
        }

        return Integer.valueOf(ByteUtils.getStringFromAsciiBytes(dataBytes, 5, 9)).toString();
    }

    @Override
    public String parseShortLineNumber(byte[] dataBytes) throws InvalidDataException, ScanException, DataMappingException {
        try {
            // Only here is a NumberFormatException from parseShortLineId turned into
            // InvalidDataException, after its stack trace is printed; mapper errors pass through
            // unchanged.
            return getBusDataMapper().getShortLineNumber(parseShortLineId(dataBytes));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            throw new InvalidDataException("Invalid array parseShortLineNumber " + (Arrays.toString(dataBytes)), e);
        }
    }
}
