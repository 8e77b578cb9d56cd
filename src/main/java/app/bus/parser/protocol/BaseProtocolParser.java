/*
 * Builds a Bus from manufacturer data bytes by calling the parse hooks one after another and
 * storing each result. Every hook except parseCourse and parseHardwareId is wrapped so that a
 * failure is logged and the field is nulled or left unset, rather than aborting the whole parse.
 * Subclasses supply the byte layout through getServiceFlag and the BusParser methods; the three
 * service booleans are bits of one flag value. The data mapper and the protocol version are fixed
 * at construction.
 */
package app.bus.parser.protocol;

import app.bus.scan.error.DataMappingException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.ScanException;
import app.bus.parser.spi.BusParser;
import app.transport.database.TransportInfoSource;
import de.belsanex.busaccess.api.scanner.beans.AdvertisingRecord;
import de.belsanex.busaccess.api.scanner.beans.Bus;
import timber.log.Timber;

import java.util.Arrays;

public abstract class BaseProtocolParser implements BusParser {

    BaseProtocolParser(TransportInfoSource dataMapper, int protocolVersion)  {
        this.dataMapper = dataMapper;
        this.protocolVersion = protocolVersion;
    }

    private final TransportInfoSource dataMapper;
    private final int protocolVersion;

    protected TransportInfoSource getBusDataMapper() {
        return dataMapper;
    }

    protected int getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Bits 0, 1 and 2 of the returned value drive the stop, boarding-help and door-signal flags.
     */
    protected abstract int getServiceFlag(byte[] scanRecordArray) throws InvalidDataException;

    public Bus parse(AdvertisingRecord advertisingRecord) throws InvalidDataException {

        Bus bus = new Bus();
        // get the manufacturer data

        final byte[] array = advertisingRecord.getData();
        // Null data fails at once, before any field is set.
        if (array == null) {
            throw new InvalidDataException("Invalid array null");
        }

        // Catching Throwable also swallows runtime errors such as an index out of range from a
        // short array.
        try {
            bus.setShortLineNumber(parseShortLineNumber(array));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "Short line number not found " + Arrays.toString(array));
            bus.setShortLineNumber(null);
        }

        try {
            bus.setDestination(parseDestination(array));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "Destination not found " + Arrays.toString(array));
            bus.setDestination(null);
        }

        try {
            bus.setNextStop(parseNextStop(array));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "NextStop not found " + Arrays.toString(array));
            bus.setNextStop(null);
        }

        // Unlike the fields above, a failure here does not call the setter, so the Bus keeps
        // whatever value it already had for this flag.
        try {
            bus.setStopRequestServiceAvailable(parseStopRequest(array));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "StopRequestServiceAvailable not found " + Arrays.toString(array));
        }

        try {
            bus.setBoardingHelpRequestServiceAvailable(parseBoardingRequest(array));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "BoardingHelpRequestServiceAvailable not found " + Arrays.toString(array));
        }

        try {
            bus.setDoorSignalRequestServiceAvailable(parseDoorSignalRequest(array));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "DoorSignalRequestServiceAvailable not found " + Arrays.toString(array));
        }

        try {
            bus.setProtocolName(parseProtocolName(array));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "ProtocolName not found " + Arrays.toString(array));
        }

        try {
            bus.setDestinationId(parseDestinationId(array));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "DestinationId not found " + Arrays.toString(array));
        }

        try {
            bus.setShortLineId(parseShortLineId(array));
        } catch (Throwable e) {
            Timber.tag("API-PARSER").e(e, "ShortLineId not found " + Arrays.toString(array));
        }

        bus.setProtocolVersion(getProtocolVersion());

        // The first byte is compared unsigned with the first header of app.bus.parser.BusParser.
        // On a match, the id is copied from the short line number, so this step must come after
        // that number is parsed, and the id may be null if that parse failed.
        if (array.length > 0 && (array[0] & 0xFF) == app.bus.parser.BusParser.NEW_VERSION_HEADERS[0]) {
            Timber.tag("API-PARSER").d("Bus is a simulator.");
            // a simulator is identified by its short line number
            bus.setId(bus.getShortLineNumber());
        }

        // Supplied by the concrete subclass through BusParser.
        bus.setNextStopSupported(isNextStopSupported());

        // Neither call is guarded, so an unchecked exception from an override propagates out of
        // parse.
        bus.setCourse(parseCourse(array));

        bus.setHardwareId(parseHardwareId(array));

        Timber.tag("API-PARSER").d("Parsed bus " + bus.toString());
        return bus;
    }


    /**
     * The protocol name comes from the data mapper; the bytes are ignored.
     */
    public String parseProtocolName(byte[] scanRecordArray) throws InvalidDataException, ScanException {
        return dataMapper.getProtocol();
    }

    public boolean parseStopRequest(byte[] scanRecordArray) throws InvalidDataException {
        // A flag of 5 (binary 101) gives stop true, boarding false and door true.
        return (getServiceFlag(scanRecordArray) & 1) != 0;
    }

    public boolean parseBoardingRequest(byte[] scanRecordArray) throws InvalidDataException {
        return (getServiceFlag(scanRecordArray) & 2) != 0;
    }

    public boolean parseDoorSignalRequest(byte[] scanRecordArray) throws InvalidDataException {
        return (getServiceFlag(scanRecordArray) & 4) != 0;
    }

    /**
     * Defaults to null, so parse stores null unless a subclass overrides this.
     */
    public String parseNextStop(byte[] data) throws InvalidDataException, ScanException, DataMappingException {
        return null;
    }

    public Integer parseCourse(byte[] data) {
        return null;
    }

    public Integer parseHardwareId(byte[] data) {
        return null;
    }
}
