package app.performance;

/**
 * Holder of the scan filter type that ScanBuilder takes.
 */
public final class ScanFilters {

    private ScanFilters() {
    }

    public interface ScanFilter {
    }
}
