/*
 * Parses records where the short line id is byte 5 and the suffix spans bytes 6-7. The destination
 * id sits in bytes 8-9 and a next-stop value in bytes 10-13. Every value is turned into a decimal
 * string before the mapper looks it up. It repeats BasicRecordParser's id and suffix extraction,
 * but it resolves the destination by id alone and supports next-stop lookup.
 */
package app.bus.parser;

import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.TransportInfoSource;
import app.bus.parser.protocol.HashProtocolParser;
import app.util.bytes.ByteUtils;

import java.util.Arrays;

public class ExtendedRecordParser extends HashProtocolParser {

    ExtendedRecordParser(TransportInfoSource provider, int protocolVersion) {
        super(provider, protocolVersion);
    }

    @Override
    protected String getDestinationHash(byte[] data) {
        // Bytes are decoded as text, parsed to an int and printed back, so non-numeric bytes throw
        // NumberFormatException.
        return Integer.valueOf(new String(data)).toString();
    }

    @Override
    public String parseDestination(byte[] record) throws InvalidDataException, ScanException, DataMappingException {
        // The length check happens inside parseDestinationId, so this method needs none of its
        // own.
        String destinationHash = parseDestinationId(record);
        return getBusDataMapper().getDestination(destinationHash);
    }

    @Override
    public String parseDestinationId(byte[] record) throws InvalidDataException {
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
            // The & 0xff mask reads byte 5 as unsigned, giving a range of 0 to 255.
            shortLineId = Integer.valueOf(record[5] & 0xff).toString();
            suffix = Integer.valueOf(ByteUtils.getIntegerAtRange(record, 6, 2)).toString();
        } catch (NumberFormatException e) {
            throw new InvalidDataException("Invalid array parseIdAndSuffix " + Arrays.toString(record), e);
        }

        return new String[]{shortLineId, suffix};
    }

    @Override
    public String parseNextStop(byte[] record) throws InvalidDataException, ScanException, DataMappingException {
        // Fourteen bytes are needed to cover the four-byte next-stop value at offsets 10 to 13.
        if (record.length < 14) {
            throw new InvalidDataException("Invalid array parseNextStop " + Arrays.toString(record));
        }
        int nextStopHash = ByteUtils.getIntegerAtRange(record, 10, 4);
        // The value is looked up as its decimal string; for example, 1234 becomes "1234".
        return getBusDataMapper().getNextStop(Integer.valueOf(nextStopHash).toString());
    }

    @Override
    public boolean isNextStopSupported() {
        return true;
    }

}
