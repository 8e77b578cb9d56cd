/*
 * Dagger factory that creates a fresh BusWatcher from the provided scanner and line-check
 * repository on every get call. The static create method is equivalent to calling the constructor.
 */
package app.bus.scan;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusWatcherFactory implements Factory<BusWatcher> {
  private final Provider<BusScanner> scannerProvider;

  private final Provider<CheckLineRepository> checkLineRepositoryProvider;

  public BusWatcherFactory(Provider<BusScanner> scannerProvider,
      Provider<CheckLineRepository> checkLineRepositoryProvider) {
    this.scannerProvider = scannerProvider;
    this.checkLineRepositoryProvider = checkLineRepositoryProvider;
  }

  public static BusWatcherFactory create(Provider<BusScanner> scannerProvider,
      Provider<CheckLineRepository> checkLineRepositoryProvider) {
    return new BusWatcherFactory(scannerProvider, checkLineRepositoryProvider);
  }

  @Override
  public BusWatcher get() {
    return new BusWatcher(scannerProvider.get(), checkLineRepositoryProvider.get());
  }
}
