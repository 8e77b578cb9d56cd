/*
 * Stand-in for SweetBlue's Interval (stubs/, see README): a length of time, as the bus access module gives task
 * timeouts.
 */
package com.idevicesinc.sweetblue.utils;

public final class Interval {
    private final long millis;

    private Interval(long millis) {
        this.millis = millis;
    }

    public static Interval secs(double seconds) {
        return new Interval(Math.round(seconds * 1000));
    }

    public long millis() {
        return millis;
    }

    @Override
    public String toString() {
        return millis / 1000.0 + "s";
    }
}
