/*
 * Reads line, suffix and destination values from a bus advertisement payload, building on the
 * hash-based protocol parser it extends. The short line id is the unsigned byte at index 5, and
 * the suffix and destination id come from two-byte ranges at offsets 6 and 8. Each read first
 * checks the array length. The class reports next-stop lookup as unsupported.
 */
package app.bus.parser;

import app.bus.scan.error.InvalidDataException;
import app.transport.database.TransportInfoSource;
import app.bus.parser.protocol.HashProtocolParser;
import app.util.bytes.ByteUtils;

import java.util.Arrays;

public class BasicRecordParser extends HashProtocolParser {

    BasicRecordParser(TransportInfoSource mapper, int protocolVersion) {
        super(mapper, protocolVersion);
    }

    @Override
    protected String getDestinationHash(byte[] data) {
        // The bytes are decoded with the platform default charset, parsed as a decimal int and
        // printed back, so leading zeros drop: text "0042" gives "42". Non-numeric text throws
        // NumberFormatException.
        return Integer.valueOf(new String(data)).toString();
    }

    @Override
    public String parseDestinationId(byte[] record) throws InvalidDataException {
        // Ten bytes are required because the destination id is read from offsets 8 and 9.
        if (record.length < 10) {
            throw new InvalidDataException("Invalid array parseDestinationId " + Arrays.toString(record));
        }
        return Integer.valueOf(ByteUtils.getIntegerAtRange(record, 8, 2)).toString();
    }

    @Override
    protected String[] parseIdAndSuffix(byte[] record) throws InvalidDataException {

        if (record.length < 8) {
            throw new InvalidDataException("Invalid array parseIdAndSuffix " + Arrays.toString(record));
        }
        String shortLineId;
        String suffix;
        try {
            // The & 0xff mask keeps the byte unsigned, so 0xC8 gives "200" rather than "-56".
            shortLineId = Integer.valueOf(record[5] & 0xff).toString();
            suffix = Integer.valueOf(ByteUtils.getIntegerAtRange(record, 6, 2)).toString();
        } catch (NumberFormatException e) {
            throw new InvalidDataException("Invalid array parseIdAndSuffix " + Arrays.toString(record), e);
        }

        // Element 0 is the short line id and element 1 is the suffix.
        return new String[]{shortLineId, suffix};
    }

    @Override
    public boolean isNextStopSupported() {
        // Returning false marks this record format as carrying no next stop.
        return false;
    }

}
