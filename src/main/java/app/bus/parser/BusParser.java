/*
 * Turns a raw BLE scan record into a Bus. It extracts the bus advertising record, reads a protocol
 * version from that record's payload header, and hands the record to the parser for that version.
 * Parsers are created on first use through ParserRegistry and cached per version in a SparseArray,
 * so later records of the same version reuse one instance. The cache has no locking of its own.
 */
package app.bus.parser;

import android.content.Context;
import android.util.SparseArray;

import de.belsanex.busaccess.api.scanner.beans.AdvertisingRecord;
import de.belsanex.busaccess.api.scanner.beans.Bus;

import app.bus.scan.error.AdvertisementException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.UnknownProtocolException;
import app.bus.parser.protocol.BaseProtocolParser;
import app.util.bytes.ByteUtils;

import timber.log.Timber;

import java.util.Arrays;

public class BusParser {

    // newer version use different headers
    public static final int[] NEW_VERSION_HEADERS = {0x79, 0x7d};
    // old version header
    private final static int[] OLD_VERSION_HEADERS = {0x78, 0x7d};

    private final ParserRegistry registry;
    private final SparseArray<BaseProtocolParser> parsersByVersion = new SparseArray<>();

    public BusParser(Context context) {
        registry = new ParserRegistry(context);
    }

    /**
     * A payload starting with 0x78 or 0x79 and then 0x7d carries its version in the word at offset
     * 2. Any other pair of leading bytes means version 2. For example, 79 7d 00 0c yields
     * ByteUtils.getWord(data, 2), while 12 34 ... returns 2.
     */
    private int readProtocolVersion(byte[] recordData) throws InvalidDataException {

        Timber.tag("API-PARSER").d("record:%s nex:%d", Arrays.toString(recordData), NEW_VERSION_HEADERS[0]);

        // At least two bytes are needed to inspect the header, so shorter payloads, including
        // empty ones, are rejected.
        if (recordData.length < 2) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(recordData));
        }
        int firstHeaderByte = recordData[0] & 0xff;
        int secondHeaderByte = recordData[1] & 0xff;

        Timber.tag("API-PARSER").v("record:%s a:%d b:%d nex:%d", Arrays.toString(recordData), firstHeaderByte, secondHeaderByte, NEW_VERSION_HEADERS[0]);

        int protocolVersion = 2; // default when no version header is present
        // Both header sets share 0x7d as their second byte, so comparing against the old set
        // covers both.
        if ( (firstHeaderByte == OLD_VERSION_HEADERS[0] || firstHeaderByte == NEW_VERSION_HEADERS[0]) && secondHeaderByte == OLD_VERSION_HEADERS[1]) { // maybe we have a "78/79 7d"
            // The version word occupies bytes 2 and 3, so four bytes are needed once a header is
            // found.
            if (recordData.length < 4) {
                throw new InvalidDataException("Invalid array " + Arrays.toString(recordData));
            }
            protocolVersion = ByteUtils.getWord(recordData, 2);
        }
        Timber.tag("API-PARSER").i("Bus protocol version: " + protocolVersion);
        return protocolVersion;
    }

    /**
     * Parses the advertised data of a Bus.
     */
    public Bus parse(byte[] scanRecord) throws AdvertisementException, InvalidDataException, UnknownProtocolException {

        // A new AdvertisingParser is built on each call. A null result is turned into
        // InvalidDataException.
        AdvertisingRecord busAdvertisingRecord = new AdvertisingParser().getBusAdvertisingRecord(scanRecord);
        if(busAdvertisingRecord == null){ throw new InvalidDataException("busAdvertisingRecord is null"); }

        int protocolVersion = readProtocolVersion(busAdvertisingRecord.getData());
        // For an unknown version, the registry throws UnknownProtocolException before the put, so
        // nothing is cached for it.
        BaseProtocolParser parser = parsersByVersion.get(protocolVersion);
        if (parser == null) {
            parser = registry.createParser(protocolVersion);
            parsersByVersion.put(protocolVersion, parser);
        }
        return parser.parse(busAdvertisingRecord);
    }
}
