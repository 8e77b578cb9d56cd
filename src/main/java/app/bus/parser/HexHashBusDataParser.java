/*
 * Provides only the destination key, built from every byte of the record; the rest of parsing
 * comes from HashProtocolParser, and next stops are not supported.
 */
package app.bus.parser;

import app.bus.parser.protocol.HashProtocolParser;
import app.transport.database.TransportInfoSource;

/**
 * Uses the lowercase hex representation of the bytes as destination hash.
 */
public class HexHashBusDataParser extends HashProtocolParser {
    HexHashBusDataParser(TransportInfoSource busDataMapper, int protocolVersion) {
        super(busDataMapper, protocolVersion);
    }

    @Override
    protected String getDestinationHash(byte[] dataBytes) {
        int counter = 0;
        String hexString = "";

        for (int length = dataBytes.length; counter < length; ++counter) {
            // %02x gives two unsigned digits per byte, so {0x0A, (byte) 0xFF} yields "0aff"; an
            // empty array yields "".
            hexString = hexString.concat(String.format("%02x", dataBytes[counter]));
        }

        return hexString;
    }

    @Override
    public boolean isNextStopSupported() {
        return false;
    }
}
