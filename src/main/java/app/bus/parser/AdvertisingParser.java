/*
 * Splits a raw scan record into length-type-data records and returns the manufacturer-specific
 * record, but only when a 16-bit UUID record carries the expected value. getBusAdvertisingRecord
 * is the entry point: parseAdvertisingRecords splits the bytes, then findBusRecord searches the
 * resulting list. A malformed record throws AdvertisementException, while a well-formed record
 * without the UUID or without a manufacturer record yields null.
 */
package app.bus.parser;

import app.bus.scan.error.AdvertisementException;
import de.belsanex.busaccess.api.scanner.beans.AdvertisingRecord;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AdvertisingParser {

    /**
     * Splits a raw scan record into its length-type-data structures.
     *
     * @return Advertising records
     * @throws AdvertisementException if the record structure is invalid
     */
    private List<AdvertisingRecord> parseAdvertisingRecords(byte[] advertisingArray) throws AdvertisementException {

        Timber.tag("API-PARSER").d("Scan record: " + Arrays.toString(advertisingArray));
        List<AdvertisingRecord> advertisingRecords = new ArrayList<>();

        // A null record gives an empty list, so findBusRecord later returns null; the log line
        // above still runs and prints "null".
        if(advertisingArray == null){
            return advertisingRecords;
        }

        // i always points at a length byte; each pass skips that byte plus the length bytes that
        // follow it.
        for (int i = 0, len = advertisingArray.length; i < len; ) {

            // The mask reads the length as unsigned 0..255, so a byte such as 0xFF counts as 255,
            // not -1.
            int length = advertisingArray[i] & 0xFF;

            // The record's last byte sits at i + length, so it must lie inside the array. With len
            // 5 and i 0, length 4 passes and length 5 throws.
            if (i + length >= len) {
                throw new AdvertisementException(String.format("Invalid data %s", Arrays.toString(advertisingArray)));
            }

            // A zero length ends the data; every byte after it must be zero padding, otherwise the
            // whole record is rejected.
            if (length == 0) {
                // end of useful data
                byte[] remainderArray = Arrays.copyOfRange(advertisingArray, i + 1, len);
                boolean remainderValid = true;
                for (byte b : remainderArray) {
                    if (b != 0) {
                        remainderValid = false;
                        break;
                    }
                }
                if (!remainderValid) {
                    throw new AdvertisementException(String.format("Invalid data %s", Arrays.toString(advertisingArray)));
                }
                break;
            }

            // The type byte exists here because length is at least 1 and i + length < len.
            byte type = advertisingArray[i + 1];

            if (type == 0) {
                throw new AdvertisementException(String.format("Invalid data %s", Arrays.toString(advertisingArray)));
            }

            // The data covers indices i+2 through i+length, which is length - 1 bytes. For [3, 3,
            // 0x12, 0x34], the type is 3, the data is [0x12, 0x34] and i moves to 4; a length of 1
            // gives empty data.
            byte[] dataForRecord = Arrays.copyOfRange(advertisingArray, i + 2, i + 1 + length);

            advertisingRecords.add(new AdvertisingRecord(type, dataForRecord));

            i = i + length + 1;
        }

        Timber.tag("API-PARSER").d("Split to AdvertisingRecords " + advertisingRecords);

        return advertisingRecords;
    }

    /**
     * Any AdvertisementException from splitting propagates; a null result means a valid record
     * with no matching bus data.
     */
    public AdvertisingRecord getBusAdvertisingRecord(byte[] scanRecordArray) throws AdvertisementException {
        List<AdvertisingRecord> advertisingRecords = parseAdvertisingRecords(scanRecordArray);
        return findBusRecord(advertisingRecords);
    }

    private AdvertisingRecord findBusRecord(List<AdvertisingRecord> advertisingRecords) {

        boolean uuidFound = false;
        for (AdvertisingRecord advertisingRecord : advertisingRecords) {
            Timber.tag("API-PARSER").d("advertisingRecord.getType():%d advertisingRecord.getData().length:%d", advertisingRecord.getType(),advertisingRecord.getData().length);
            // Only a type 5 record with exactly 4 bytes or a type 3 record with exactly 2 bytes is
            // checked, and only its first two bytes are read.
            if ((advertisingRecord.getType() == 5 && advertisingRecord.getData().length == 4) || (advertisingRecord.getType() == 3 && advertisingRecord.getData().length == 2)) {
                byte[] data = advertisingRecord.getData();
                // Big-endian 16-bit value: data [0x12, 0x34] gives 0x1200 + 0x34 = 4660.
                int uuid = (data[0] << 8 & 0xFF00) + (data[1] & 0xFF);
                Timber.tag("API-PARSER").d("uuid:%d our:%d", uuid, 7967);
                // The flag is overwritten on each candidate, but the break keeps it true once a
                // match is seen.
                uuidFound = uuid == 7967;
                if (uuidFound) {
                    break;
                }
            }
        }


        // The type is a signed byte, so 0xFF compares as -1; the first such record wins.
        if (uuidFound) {
            for (AdvertisingRecord advertisingRecord : advertisingRecords) {
                // 0xFF: manufacturer specific data
                if (advertisingRecord.getType() == -1) {
                    return advertisingRecord;
                }
            }
        } else {
            Timber.tag("API-PARSER").d("AdvertisingRecords has no UUID " + advertisingRecords);
        }
        // Reached when no UUID matched or when no 0xFF record exists despite a match.
        return null;
    }
}
