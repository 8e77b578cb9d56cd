/*
 * Wraps one scanned Bus with the times it was first and last seen and a counter of misses that
 * callers raise and reset. Equality and hash delegate to the wrapped Bus and thus to its id, so
 * results for the same bus are equal whatever their timestamps or miss count.
 */
package de.belsanex.busaccess.api.scanner.beans;

public class BusScanResult {
    private Bus bus;
    private long firstSeen;
    private long lastSeen;
    /**
     * Starts at 0; increaseMissCount adds one per call and resetMissCount sets it back to 0.
     */
    private int missCount = 0;

    public BusScanResult(Bus bus) {
        this.bus = bus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BusScanResult.class != o.getClass()) {
            return false;
        }

        BusScanResult that = (BusScanResult) o;

        return bus != null ? bus.equals(that.bus) : that.bus == null;
    }

    public Bus getBus() {
        return bus;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public int getMissCount() {
        return missCount;
    }

    @Override
    public int hashCode() {
        return bus != null ? bus.hashCode() : 0;
    }

    public void increaseMissCount() {
        this.missCount++;
    }

    public void resetMissCount() {
        this.missCount = 0;
    }

    public void setBus(Bus bus) {
        this.bus = bus;
    }

    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    @Override
    public String toString() {
        return "BusScanResult{" +
                "bus=" + bus +
                ", firstSeen=" + firstSeen +
                ", lastSeen=" + lastSeen +
                ", missCount=" + missCount +
                '}';
    }
}
