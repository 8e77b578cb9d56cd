package app.performance;

/**
 * Holder of the discovery listener type that ScanBuilder takes.
 */
public final class Discovery {

    private Discovery() {
    }

    public interface DiscoveryListener {
    }
}
