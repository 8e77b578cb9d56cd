/*
 * Resolves the destination and short line number by looking up ids in the data mapper. Subclasses
 * read only those ids from the bytes, through getDestinationNumber and parseShortLineId. Service
 * flags and the remaining fields follow BaseProtocolParser.
 */
package app.bus.parser.protocol;

import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.transport.database.TransportInfoSource;

public abstract class SimpleProtocolParser extends BaseProtocolParser {

    protected SimpleProtocolParser(TransportInfoSource dataMapper, int protocolVersion) {
        super(dataMapper, protocolVersion);
    }

    @Override
    public String parseDestination(byte[] scanRecordArray) throws InvalidDataException, ScanException, DataMappingException {
        // Any mapper failure surfaces as an exception, which parse logs before setting the
        // destination to null.
        return getBusDataMapper().getDestination(parseDestinationId(scanRecordArray));
    }

    @Override
    public String parseDestinationId(byte[] scanRecordArray) throws InvalidDataException {
        return getDestinationNumber(scanRecordArray);
    }

    @Override
    public String parseShortLineNumber(byte[] scanRecordArray) throws InvalidDataException, ScanException, DataMappingException {
        return getBusDataMapper().getShortLineNumber(parseShortLineId(scanRecordArray));
    }

    protected abstract String getDestinationNumber(byte[] scanRecordArray) throws InvalidDataException;

    /**
     * Redeclared abstract so that every concrete subclass must read the line id from its own
     * layout.
     */
    @Override
    public abstract String parseShortLineId(byte[] scanRecordArray) throws InvalidDataException;

}
