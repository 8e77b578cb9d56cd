/*
 * Builds a new BusAccessServiceImpl on each get, taking a fresh value from each of the three
 * providers; repeated calls give separate instances, and sharing one instance would need a caching
 * wrapper such as DoubleCheck around this factory.
 */
package app.bus.access;

import app.bus.scan.BusScanner;
import app.bus.scan.BusWatcher;
import app.sender.ble.BleRequestSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusAccessServiceImpl_Factory implements Factory<BusAccessServiceImpl> {
  private final Provider<BusScanner> scannedBusesProvider;

  private final Provider<BusWatcher> busWatcherProvider;

  private final Provider<BleRequestSender> requestSenderProvider;

  public BusAccessServiceImpl_Factory(
      Provider<BusScanner> scannedBusesProvider,
      Provider<BusWatcher> busWatcherProvider,
      Provider<BleRequestSender> requestSenderProvider) {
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
   * Static alternative to the constructor, with the same three providers.
   */
  public static BusAccessServiceImpl_Factory create(
      Provider<BusScanner> scannedBusesProvider,
      Provider<BusWatcher> busWatcherProvider,
      Provider<BleRequestSender> requestSenderProvider) {
    return new BusAccessServiceImpl_Factory(
        scannedBusesProvider, busWatcherProvider, requestSenderProvider);
  }
}
