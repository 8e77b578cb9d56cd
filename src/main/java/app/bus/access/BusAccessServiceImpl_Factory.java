package app.bus.access;

import app.transit.bus.access.scan.BusScanner;
import app.bus.scan.BusWatcher;
import app.sender.ble.BleRequestSender;

import app.di.b_2;

import j.a.a_2;

/**
 * Each get() builds a new BusAccessServiceImpl and calls get() on all three arguments at that
 * moment, in constructor order; this class caches nothing itself.
 */
public final class BusAccessServiceImpl_Factory implements b_2<BusAccessServiceImpl> {
  private final a_2<BusScanner> scannedBusesProvider;

  private final a_2<BusWatcher> busWatcherProvider;

  private final a_2<BleRequestSender> requestSenderProvider;

  public BusAccessServiceImpl_Factory(
      a_2<BusScanner> scannedBusesProvider,
      a_2<BusWatcher> busWatcherProvider,
      a_2<BleRequestSender> requestSenderProvider) {
    this.scannedBusesProvider = scannedBusesProvider;
    this.busWatcherProvider = busWatcherProvider;
    this.requestSenderProvider = requestSenderProvider;
  }

  @Override
  public BusAccessServiceImpl get() {
    return new BusAccessServiceImpl(
        scannedBusesProvider.get(), busWatcherProvider.get(), requestSenderProvider.get());
  }

  /**
   * Equivalent to the constructor; the arguments are stored, not called, until get().
   */
  public static BusAccessServiceImpl_Factory create(
      a_2<BusScanner> scannedBusesProvider,
      a_2<BusWatcher> busWatcherProvider,
      a_2<BleRequestSender> requestSenderProvider) {
    return new BusAccessServiceImpl_Factory(
        scannedBusesProvider, busWatcherProvider, requestSenderProvider);
  }
}
