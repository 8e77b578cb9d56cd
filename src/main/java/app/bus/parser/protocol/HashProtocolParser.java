/*
 * Reads a fixed byte layout: the service flags at index 4, the line id at 5, a suffix word at 6
 * and a 10-byte field at indices 8 to 17. That field, stripped of trailing zeros, is treated as a
 * hash when all 10 bytes remain and as plain text otherwise. Hashes and line ids are resolved
 * through the data mapper, and the subclass turns hash bytes into a lookup key through
 * getDestinationHash.
 */
package app.bus.parser.protocol;

import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.TransportInfoSource;
import app.util.bytes.ByteUtils;
import timber.log.Timber;

import java.util.Arrays;

public abstract class HashProtocolParser extends BaseProtocolParser {

    protected HashProtocolParser(TransportInfoSource dataMapper, int protocolVersion) {
        super(dataMapper, protocolVersion);
    }

    protected abstract String getDestinationHash(byte[] scanRecordArray);

    protected byte[] getHash(byte[] scanRecordArray) throws InvalidDataException {

        // The field ends at index 17, so at least 18 bytes are needed.
        if (scanRecordArray.length < 18) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(scanRecordArray));
        }

        int hashFrom = 8;
        int hashTo = 18;

        // Copies indices 8 through 17; the end index is exclusive.
        byte[] hashArray = Arrays.copyOfRange(scanRecordArray, hashFrom, hashTo);

        int lastCharIndex = hashArray.length - 1;

        // strip trailing zero padding
        while (lastCharIndex >= 0 && hashArray[lastCharIndex] == 0) {
            // Walks back over trailing zeros; an all-zero field ends at -1.
            lastCharIndex--;
        }

        // Converts the last kept index into an exclusive end. For [65, 66, 0, ...], the index 1
        // becomes 2 and two bytes are kept; an all-zero field gives an empty array.
        lastCharIndex = lastCharIndex + 1;
        return Arrays.copyOfRange(hashArray, 0, lastCharIndex);
    }


    @Override
    protected int getServiceFlag(byte[] scanRecordArray) throws InvalidDataException {
        int serviceFlagIndex = 4;

        if (scanRecordArray.length < serviceFlagIndex + 1) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(scanRecordArray));
        }

        return scanRecordArray[serviceFlagIndex] & 0xFF;
    }

    @Override
    public String parseDestination(byte[] scanRecordArray) throws InvalidDataException, ScanException, DataMappingException {
        byte[] destinationHash = getHash(scanRecordArray);

        // Only a field with no trailing zeros counts as a hash; anything shorter is decoded with
        // the platform default charset. getDestinationHash receives the stripped 10 bytes, not the
        // full record.
        if (destinationHash.length == 10) {
            Timber.tag("API-PARSER").d(Arrays.toString(destinationHash) + " is hash");
            return getBusDataMapper().getDestination(getDestinationHash(destinationHash));
        } else {
            Timber.tag("API-PARSER").d(new String(destinationHash) + " is a string");
            return new String(destinationHash);
        }
    }

    @Override
    public String parseDestinationId(byte[] scanRecordArray) throws InvalidDataException {
        String destinationHash = null;

        byte[] hash = getHash(scanRecordArray);
        // Text destinations leave the id null.
        if (hash.length == 10) {
            destinationHash = getDestinationHash(hash);
        }

        return destinationHash;
    }

    /**
     * Reads the line id (byte 5) and the line suffix (word at byte 6).
     *
     * @return line id and suffix
     * @throws InvalidDataException if the array is too short
     */
    protected String[] parseIdAndSuffix(byte[] scanRecordArray) throws InvalidDataException {

        // Index 5 and the word read from index 6 need at least 8 bytes.
        int minLength = 8;

        if (scanRecordArray.length < minLength) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(scanRecordArray));
        }

        try {
            return new String[]{Integer.valueOf(scanRecordArray[5] & 0xFF).toString(), Integer.valueOf(ByteUtils.getWord(scanRecordArray, 6)).toString()};
        } catch (NumberFormatException nfe) {
            throw new InvalidDataException("Invalid array " + Arrays.toString(scanRecordArray));
        }
    }

    @Override
    public String parseShortLineId(byte[] scanRecordArray) throws InvalidDataException {
        return parseIdAndSuffix(scanRecordArray)[0];
    }

    @Override
    public String parseShortLineNumber(byte[] scanRecordArray) throws InvalidDataException, ScanException, DataMappingException {

        final String[] idAndSuffix = parseIdAndSuffix(scanRecordArray);
        // Passes the line id and the suffix word, both decimal strings, to the mapper; the bytes
        // are read twice because parseShortLineId repeats parseIdAndSuffix.
        return getBusDataMapper().getShortLineNumberWithPrefix(parseShortLineId(scanRecordArray), idAndSuffix[1]);
    }
}
