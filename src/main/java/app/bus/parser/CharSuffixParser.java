/*
 * Parses a record format with a service flag in byte 4, a line number in bytes 5-6, one suffix
 * character in byte 7 and a ten-byte next-stop hash in bytes 8-17. The destination is looked up
 * through the mapper using the line number and the lower-cased suffix. The next stop is looked up
 * by the hex string of the hash bytes. Each parse method checks the record length before indexing.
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

public class CharSuffixParser extends SimpleProtocolParser {

	CharSuffixParser(TransportInfoSource provider, int protocolVersion) {
		super(provider, protocolVersion);
	}

	/**
	 * Byte 7 is cast to a char and lower-cased. This method has no length check of its own;
	 * parseDestination checks for ten bytes before calling it.
	 */
	private String getSuffix(byte[] record) {
		char suffix = (char) record[7];
		return String.valueOf(suffix).toLowerCase();
	}

	private Integer getLineNumber(byte[] record) throws InvalidDataException {
		if (record.length < 7) {
			throw new InvalidDataException("Invalid array getLegacyRBLNumber " + Arrays.toString(record));
		}
		return ByteUtils.getIntegerAtRange(record, 5, 2);
	}

	private String getNextStopHash(byte[] record) {
		// This copies bytes 8 to 17, because the end index 18 is exclusive. parseNextStop ensures
		// at least 18 bytes, so the copy holds real data rather than zero padding.
		byte[] data = Arrays.copyOfRange(record, 8, 18);
		String stopHash = "";
		for (byte oneByte : data) {
			// Each byte becomes two lower-case hex digits, so the hash is 20 characters long; for
			// example, byte -1 becomes "ff".
			stopHash += String.format("%02x", oneByte);
		}
        Timber.tag("API-PARSER").d("getNextStopHash " + stopHash);
		return stopHash;
	}

	@Override
	protected String getDestinationNumber(byte[] record) throws InvalidDataException {
		if (record.length < 10) {
			throw new InvalidDataException("Invalid array getDestinationNumber " + Arrays.toString(record));
		}
		// The destination number comes from the word at offset 8, which is separate from the id
		// that parseDestinationId returns.
		return Integer.valueOf(ByteUtils.getWord(record, 8)).toString();
	}

	@Override
	protected int getServiceFlag(byte[] record) throws InvalidDataException {
		if (record.length < 5) {
			throw new InvalidDataException("Invalid array getServiceFlag " + Arrays.toString(record));
		}

		return record[4] & 0xff;
	}

	@Override
	public String parseDestination(byte[] record) throws InvalidDataException, ScanException, DataMappingException {
		if (record.length < 10) {
			throw new InvalidDataException("Invalid array parseDestination " + Arrays.toString(record));
		}
		String suffix = getSuffix(record);
		// The id used here is the line number from bytes 5-6. For example, a line value of 12 with
		// byte 7 'A' queries the mapper with "12" and "a".
		String destinationNumber = parseDestinationId(record);
		return getBusDataMapper().getDestination(destinationNumber, suffix);
	}

	@Override
	public String parseDestinationId(byte[] record) throws InvalidDataException {
		Integer destinationNumber = getLineNumber(record);
		return destinationNumber.toString();
	}

	@Override
	public String parseNextStop(byte[] record) throws InvalidDataException, ScanException, DataMappingException {
		if (record.length < 18) {
			throw new InvalidDataException("Invalid array parseNextStop " + Arrays.toString(record));
		}
		String hash = getNextStopHash(record);
		return getBusDataMapper().getNextStop(hash);
	}

	@Override
	public String parseShortLineId(byte[] record) throws InvalidDataException {
		int lineNumber = getLineNumber(record);
		return Integer.valueOf(lineNumber).toString();
	}

	@Override
	public boolean isNextStopSupported() {
		return true;
	}
}
