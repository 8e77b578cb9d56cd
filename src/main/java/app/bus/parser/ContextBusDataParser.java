/*
 * Decodes binary records read with ByteUtils.getIntegerAtRange: a protocol code at offset 5, a
 * line id at 6, a destination at 8, a next stop at 10, a hardware id at 12 and a course at 14,
 * with byte 4 as the service flag. No mapper is handed to the superclass; each lookup instead
 * builds a fresh FixedDataDatabase from the Android Context and the protocol name that the
 * ProtocolRouter returns for the record's protocol code and this parser's protocol version.
 * Destination, next stop and short line number all follow that path: parse an id, resolve the
 * protocol name, then query that protocol's database.
 */
package app.bus.parser;

import android.content.Context;

import app.bus.parser.protocol.SimpleProtocolParser;
import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.FixedDataDatabase;
import app.transport.database.ProtocolRouter;
import app.transport.database.TransportInfoSource;
import app.util.bytes.ByteUtils;

import java.util.Arrays;

public class ContextBusDataParser extends SimpleProtocolParser {
    /**
     * Used only to construct the per-protocol FixedDataDatabase on each lookup.
     */
    private final Context             context;
    /**
     * Turns the protocol code at offset 5 plus the protocol version into the name that selects the
     * database.
     */
    private final ProtocolRouter protocolMapper;

    ContextBusDataParser(Context context, int protocolVersion, ProtocolRouter protocolMapper) {
        // Null because every lookup in this class goes through createDataMapper instead of the
        // inherited mapper.
        super(null, protocolVersion);
        this.context = context;
        this.protocolMapper = protocolMapper;
    }

    @Override
    protected String getDestinationNumber(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 10) {
            throw new InvalidDataException("Invalid array getDestinationNumber " + (Arrays.toString(dataBytes)));
        }

        return Integer.valueOf(ByteUtils.getIntegerAtRange(dataBytes, 8, 2)).toString();
    }

    @Override
    protected int getServiceFlag(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 5) {
            throw new InvalidDataException("Invalid array getServiceFlag " + (Arrays.toString(dataBytes)));
        }

        return (dataBytes[4] & 0xff);
    }

    @Override
    public boolean isNextStopSupported() {
        return true;
    }

    @Override
    public Integer parseCourse(byte[] dataBytes) {
        // Optional field: records shorter than 16 bytes have no course and yield null instead of
        // an exception.
        return dataBytes.length < 16 ? null : ByteUtils.getIntegerAtRange(dataBytes, 14, 2);
    }

    @Override
    public String parseDestination(byte[] dataBytes) throws InvalidDataException, ScanException, DataMappingException {
        String destinationId = parseDestinationId(dataBytes);
        return createDataMapper(dataBytes).getDestination(destinationId);
    }

    @Override
    public String parseDestinationId(byte[] dataBytes) throws InvalidDataException {
        return getDestinationNumber(dataBytes);
    }

    @Override
    public Integer parseHardwareId(byte[] dataBytes) {
        // Optional like the course; the two bytes at offsets 12 and 13 explain the 14-byte
        // minimum.
        return dataBytes.length < 14 ? null : ByteUtils.getIntegerAtRange(dataBytes, 12, 2);
    }

    @Override
    public String parseNextStop(byte[] dataBytes) throws InvalidDataException, ScanException, DataMappingException {
        // Requires at least 18 bytes before reading the two-byte id at offset 10.
        if (dataBytes.length < 18) {
            throw new InvalidDataException("Invalid array parseNextStop " + (Arrays.toString(dataBytes)));
        }
        Integer nextStopId = ByteUtils.getIntegerAtRange(dataBytes, 10, 2);

        return this.createDataMapper(dataBytes).getNextStop(nextStopId.toString());
    }

    @Override
    public String parseProtocolName(byte[] dataBytes) throws ScanException {
        // Has no length check of its own; the lookups in this class reach it only after their id
        // parsing has demanded at least 8 bytes.
        return protocolMapper.getProtocol(ByteUtils.getIntegerAtRange(dataBytes, 5, 1), getProtocolVersion());
    }

    @Override
    public String parseShortLineId(byte[] dataBytes) throws InvalidDataException {
        return parseLegacyLineId(dataBytes).toString();
    }

    @Override
    public String parseShortLineNumber(byte[] dataBytes) throws InvalidDataException, ScanException, DataMappingException {
        // The id is parsed before createDataMapper runs, so a short record fails with
        // InvalidDataException before any database is built.
        String shortLineId = parseShortLineId(dataBytes);
        return createDataMapper(dataBytes).getShortLineNumber(shortLineId);
    }

    private TransportInfoSource createDataMapper(byte[] scannedDataBytes) throws ScanException {
        // A new FixedDataDatabase is constructed on every call and nothing is cached between
        // lookups.
        return new FixedDataDatabase(context, parseProtocolName(scannedDataBytes));
    }

    private Integer parseLegacyLineId(byte[] dataBytes) throws InvalidDataException {
        if (dataBytes.length < 8) {
            throw new InvalidDataException("Invalid array getLegacyRBLNumber " + (Arrays.toString(dataBytes)));
        }

        // extract from the hexa dataBytes a decimal id
        return ByteUtils.getIntegerAtRange(dataBytes, 6, 2);
    }
}
