/*
 * Collects scan settings through chained setters, each of which returns this same builder. The two
 * timing setters overwrite each other's mode, so the last one called wins.
 */
package app.performance;

import app.time.Duration;

public final class ScanBuilder {

    Duration target;
    Duration targetEnd;
    ScanFilters.ScanFilter filter;
    Discovery.DiscoveryListener discoveryListener;

    boolean periodic;
    boolean started;
    boolean stopped;

    public final ScanBuilder scanFor(Duration duration) {
        periodic = false;
        // Cleared so that an earlier scanPeriodically call leaves no hushDuration behind in
        // one-off mode.
        targetEnd = null;
        target = duration;
        return this;
    }

    public final ScanBuilder scanPeriodically(Duration duration, Duration hushDuration) {
        periodic = true;
        target = duration;
        // In periodic mode targetEnd holds hushDuration, so its meaning depends on the periodic
        // flag.
        targetEnd = hushDuration;
        return this;
    }

    public final ScanBuilder withDiscoveryListener(Discovery.DiscoveryListener listener) {
        discoveryListener = listener;
        return this;
    }

    public final ScanBuilder withScanFilter(ScanFilters.ScanFilter filter) {
        this.filter = filter;
        return this;
    }

}
