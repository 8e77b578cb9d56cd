/*
 * The contract that BaseProtocolParser.parse calls for each field. The id methods return raw keys
 * read from the bytes, while the number and destination methods may involve data-mapper lookups.
 * isNextStopSupported reports a protocol capability.
 */
package app.bus.parser.spi;

import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;

/**
 * Parser interface; implementations read bus information from advertising data.
 */
public interface BusParser {

    String parseShortLineId(byte[] scanRecordArray) throws InvalidDataException;

    String parseShortLineNumber(byte[] scanRecordArray) throws InvalidDataException, ScanException, DataMappingException;

    String parseDestination(byte[] scanRecordArray) throws InvalidDataException, ScanException, DataMappingException;

    String parseDestinationId(byte[] scanRecordArray) throws InvalidDataException;

    boolean isNextStopSupported();
}
