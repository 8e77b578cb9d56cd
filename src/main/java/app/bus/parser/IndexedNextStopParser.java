/*
 * Parses records with a service flag in byte 4, a line number in bytes 5-6 and a destination
 * number in bytes 7-8. Line and destination are returned as decimal strings. The next stop is
 * resolved through the mapper from the decimal string of the value at offset 9.
 */
package app.bus.parser;

import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.TransportInfoSource;
import app.bus.parser.protocol.SimpleProtocolParser;
import app.util.bytes.ByteUtils;

import java.util.Arrays;

// The next stop is read as a 2 byte index value.
public class IndexedNextStopParser extends SimpleProtocolParser {

	IndexedNextStopParser(TransportInfoSource provider, int protocolVersion) {
		super(provider, protocolVersion);
	}

	private Integer parseLineNumber(byte[] record) throws InvalidDataException {
		// Bytes 5 and 6 hold the line number, so seven bytes are required.
		if (record.length < 7) {
			throw new InvalidDataException("Invalid array getLegacyRBLNumber " + Arrays.toString(record));
		}
		return ByteUtils.getIntegerAtRange(record, 5, 2);
	}

	@Override
	protected String getDestinationNumber(byte[] record) throws InvalidDataException {
		// Nine bytes cover the destination number at offsets 7 and 8.
		if (record.length < 9) {
			throw new InvalidDataException("Invalid array getDestinationNumber " + Arrays.toString(record));
		}
		return Integer.valueOf(ByteUtils.getIntegerAtRange(record, 7, 2)).toString();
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
		// Eighteen bytes are required even though the index only reaches offset 10, so records of
		// 11 to 17 bytes are rejected here.
		if (record.length < 18) {
			throw new InvalidDataException("Invalid array parseNextStop " + Arrays.toString(record));
		}
		Integer nextStopIndex = ByteUtils.getIntegerAtRange(record, 9, 2);
		// For example, an index value of 305 is looked up as the string "305".
		return getBusDataMapper().getNextStop(Integer.toString(nextStopIndex));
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
