/*
 * Parses records with a service flag in byte 4, a line number in bytes 5-6, a destination number
 * in bytes 7-8 and a nine-byte next-stop hash in bytes 9-17. The hash bytes are rendered as
 * lower-case hex and passed to the mapper to resolve the next stop. Line and destination values
 * are returned as decimal strings.
 */
package app.bus.parser;

import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.TransportInfoSource;
import app.bus.parser.protocol.SimpleProtocolParser;
import app.util.bytes.ByteUtils;

import timber.log.Timber;

import java.util.Arrays;

public class HashNextStopParser extends SimpleProtocolParser {

	HashNextStopParser(TransportInfoSource provider, int protocolVersion) {
		super(provider, protocolVersion);
	}

	private Integer parseLineNumber(byte[] record) throws InvalidDataException {
		// Seven bytes are needed for the two-byte line number that starts at offset 5.
		if (record.length < 7) {
			throw new InvalidDataException("Invalid array getLegacyRBLNumber " + Arrays.toString(record));
		}
		return ByteUtils.getIntegerAtRange(record, 5, 2);
	}

	private String getNextStopHash(byte[] record) {
		// This copies bytes 9 through 17, since the end index is exclusive. That gives nine bytes
		// and an 18-character hex string.
		byte[] data = Arrays.copyOfRange(record, 9, 18);
		String stopHash = "";
		for (byte oneByte : data) {
			stopHash += String.format("%02x", oneByte);
		}
		Timber.tag("API-PARSER").d("getNextStopHash " + stopHash);
		return stopHash;
	}

	@Override
	protected String getDestinationNumber(byte[] record) throws InvalidDataException {
		// Nine bytes cover the destination number at offsets 7 and 8.
		if (record.length < 9) {
			throw new InvalidDataException("Invalid array getDestinationNumber " + Arrays.toString(record));
		}
		int destinationNumber = ByteUtils.getIntegerAtRange(record, 7, 2);
		return Integer.valueOf(destinationNumber).toString();
	}

	@Override
	protected int getServiceFlag(byte[] record) throws InvalidDataException {
		if (record.length < 5) {
			throw new InvalidDataException("Invalid array getServiceFlag " + Arrays.toString(record));
		}

		return record[4] & 0xff;
	}

	@Override
	public String parseNextStop(byte[] record) throws InvalidDataException, ScanException, DataMappingException {
		// Eighteen bytes ensure getNextStopHash copies real data rather than zero padding from
		// copyOfRange.
		if (record.length < 18) {
			throw new InvalidDataException("Invalid array parseNextStop " + Arrays.toString(record));
		}
		String hash = getNextStopHash(record);
		return getBusDataMapper().getNextStop(hash);
	}

	@Override
	public String parseShortLineId(byte[] record) throws InvalidDataException {
		int lineNumber = parseLineNumber(record);
		return Integer.valueOf(lineNumber).toString();
	}

	@Override
	public boolean isNextStopSupported() {
		return true;
	}
}
