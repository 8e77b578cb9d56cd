/*
 * Pairs one type byte with a data array and gives the pair value equality, with equals and
 * hashCode comparing the array by its contents rather than by reference. The array is stored and
 * returned as the same reference, so changing its bytes afterwards changes how the record compares
 * and hashes.
 */
package de.belsanex.busaccess.api.scanner.beans;

import java.util.Arrays;

public class AdvertisingRecord {
    private final byte type;
    private final byte[] data;
    public AdvertisingRecord(byte type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AdvertisingRecord.class != o.getClass()) {
            return false;
        }

        AdvertisingRecord record = (AdvertisingRecord) o;

        if (this.type != record.type) {
            return false;
        }
        return Arrays.equals(this.data, record.data);

    }

    public byte[] getData() {
        return data;
    }

    public byte getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // A negative type byte widens to a negative int here; for type 2 and a null array
        // Arrays.hashCode gives 0, so the result is 31 * 2 + 0 = 62.
        int result = type;
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        return "AdvertisingRecord{" +
                "type=" + type +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
