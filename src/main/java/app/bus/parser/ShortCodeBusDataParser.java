/*
 * Decodes compact binary records: the low nibble of byte 1 is the service flag, bytes 2 and 3 form
 * a big-endian line id and bytes 4 and 5 a big-endian destination number. The line id becomes a
 * short line number through the TransportInfoSource given to the constructor; next stops are not
 * supported. Each reader throws InvalidDataException when the array lacks the bytes it needs.
 */
package app.bus.parser;

import app.bus.parser.protocol.SimpleProtocolParser;
import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.TransportInfoSource;

import java.util.Arrays;

public class ShortCodeBusDataParser extends SimpleProtocolParser {
    ShortCodeBusDataParser(TransportInfoSource busDataMapper, int protocolVersion) {
        super(busDataMapper, protocolVersion);
    }

    @Override
    protected String getDestinationNumber(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 6) {
            throw new InvalidDataException("Invalid array getDestinationNumber " + (Arrays.toString(dataBytes)));
        }

        // big-endian 16-bit value from bytes 4 and 5
        return Integer.valueOf(((dataBytes[4] << 8 & 0xff00) + (dataBytes[5] & 0xff))).toString();
    }

    @Override
    protected int getServiceFlag(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 2) {
            throw new InvalidDataException("Invalid array getServiceFlag " + (Arrays.toString(dataBytes)));
        }

        // low nibble of byte 1
        return (dataBytes[1] & 0x0f);
    }

    @Override
    public String parseShortLineId(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 4) {
            throw new InvalidDataException("Invalid array parseShortLineId " + (Arrays.toString(dataBytes)));
        }

        // big-endian 16-bit value from bytes 2 and 3
        return Integer.valueOf(((dataBytes[2] << 8 & 0xff00) + (dataBytes[3] & 0xff))).toString();
    }

    @Override
    public String parseShortLineNumber(byte[] dataBytes) throws InvalidDataException, ScanException, DataMappingException {
        try {
            // A record shorter than 4 bytes fails with InvalidDataException inside
            // parseShortLineId before the mapper is called.
            return getBusDataMapper().getShortLineNumber(parseShortLineId(dataBytes));
        } catch (NumberFormatException e) {
            throw new InvalidDataException("Invalid array parseShortLineNumber " + (Arrays.toString(dataBytes)), e);
        }
    }

    @Override
    public boolean isNextStopSupported() {
        return false;
    }
}
