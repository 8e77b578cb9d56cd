/*
 * Builds BleRequestSender instances for dependency injection. Each get() asks every provider for a
 * value and passes them to the constructor, so a new sender is made on each call. The third
 * provider becomes the sender's Wi-Fi API and the fourth its server API; create is a static
 * shorthand for the constructor.
 */
package app.sender.ble;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Factory;

import de.belsanex.busaccess.api.sender.webApi.RequestApi;

import com.idevicesinc.sweetblue.BleManager;

import javax.inject.Provider;

public final class BleRequestSenderFactory implements Factory<BleRequestSender> {
  private final Provider<RxBleClient> contextProvider;

  private final Provider<BleManager> bleAdapterProvider;

  private final Provider<RequestApi> apiProvider;

  private final Provider<RequestApi> backupApiProvider;

  public BleRequestSenderFactory(Provider<RxBleClient> contextProvider,
      Provider<BleManager> bleAdapterProvider, Provider<RequestApi> apiProvider,
      Provider<RequestApi> backupApiProvider) {
    this.contextProvider = contextProvider;
    this.bleAdapterProvider = bleAdapterProvider;
    this.apiProvider = apiProvider;
    this.backupApiProvider = backupApiProvider;
  }

  @Override
  public BleRequestSender get() {
    // Argument order matters: both API providers have the same type, so swapping them would swap
    // the Wi-Fi and server channels.
    return new BleRequestSender(contextProvider.get(), bleAdapterProvider.get(), apiProvider.get(), backupApiProvider.get());
  }

  public static BleRequestSenderFactory create(Provider<RxBleClient> contextProvider,
      Provider<BleManager> bleAdapterProvider, Provider<RequestApi> apiProvider,
      Provider<RequestApi> backupApiProvider) {
    return new BleRequestSenderFactory( contextProvider,  bleAdapterProvider,  apiProvider,  backupApiProvider);
  }
}
