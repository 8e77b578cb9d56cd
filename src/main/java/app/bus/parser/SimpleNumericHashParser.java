/*
 * Uses the integer value of the whole record, read as decimal text, as the destination hash; next
 * stops are not decoded.
 */
package app.bus.parser;

import app.bus.parser.protocol.HashProtocolParser;
import app.transport.database.TransportInfoSource;

public class SimpleNumericHashParser extends HashProtocolParser {
    SimpleNumericHashParser(TransportInfoSource busDataMapper, int protocolVersion) {
        super(busDataMapper, protocolVersion);
    }

    @Override
    protected String getDestinationHash(byte[] hashSourceBytes) {
        // Leading zeros vanish, e.g. "0105" gives "105"; non-digit bytes throw
        // NumberFormatException.
        return Integer.valueOf(new String(hashSourceBytes)).toString();
    }

    @Override
    public boolean isNextStopSupported() {
        return false;
    }
}
