package app.sender.ble;

import d.j.a.x;

import dagger.internal.Factory;

import de.belsanex.busaccess.api.sender.webApi.RequestApi;

import app.performance.j_2;

import javax.inject.Provider;

/**
 * Creates a new BleRequestSender on every get() call; instances are not shared here.
 */
public final class BleRequestSenderFactory implements Factory<BleRequestSender> {
  private final Provider<x> contextProvider;

  private final Provider<j_2> bleAdapterProvider;

  private final Provider<RequestApi> apiProvider;

  private final Provider<RequestApi> backupApiProvider;

  public BleRequestSenderFactory(Provider<x> contextProvider,
      Provider<j_2> bleAdapterProvider, Provider<RequestApi> apiProvider,
      Provider<RequestApi> backupApiProvider) {
    this.contextProvider = contextProvider;
    this.bleAdapterProvider = bleAdapterProvider;
    this.apiProvider = apiProvider;
    this.backupApiProvider = backupApiProvider;
  }

  @Override
  public BleRequestSender get() {
    // Argument order matters: apiProvider becomes wifiApi and backupApiProvider becomes serverApi.
    return new BleRequestSender(contextProvider.get(), bleAdapterProvider.get(), apiProvider.get(), backupApiProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor with the same providers.
   */
  public static BleRequestSenderFactory create(Provider<x> contextProvider,
      Provider<j_2> bleAdapterProvider, Provider<RequestApi> apiProvider,
      Provider<RequestApi> backupApiProvider) {
    return new BleRequestSenderFactory( contextProvider,  bleAdapterProvider,  apiProvider,  backupApiProvider);
  }
}
