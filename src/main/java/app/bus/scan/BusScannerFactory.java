/*
 * Dagger factory that builds a new BusScanner from the provided BLE client and BusParser on each
 * get call. Each instance sets up its own scan pipeline, so separate instances do not share a
 * scan.
 */
package app.bus.scan;

import com.polidea.rxandroidble2.RxBleClient;

import app.bus.parser.BusParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusScannerFactory implements Factory<BusScanner> {
  private final Provider<RxBleClient> clientProvider;

  private final Provider<BusParser> parserProvider;

  public BusScannerFactory(Provider<RxBleClient> clientProvider,
      Provider<BusParser> parserProvider) {
    this.clientProvider = clientProvider;
    this.parserProvider = parserProvider;
  }

  public static BusScannerFactory create(Provider<RxBleClient> clientProvider,
      Provider<BusParser> parserProvider) {
    return new BusScannerFactory(clientProvider, parserProvider);
  }

  @Override
  public BusScanner get() {
    return new BusScanner(clientProvider.get(), parserProvider.get());
  }
}
