/*
 * Dagger factory for UpdateRepositoryImpl. It holds providers for the Context, UpdateApi and
 * DownloadApi. Each get call asks every provider for a value and passes them in constructor order
 * to newInstance, yielding a new repository per call. create only wraps the providers, so no
 * dependency is built until get runs. newInstance lets callers that already hold all three objects
 * bypass the providers.
 */
package de.belsanex.busaccess.api.update;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UpdateRepositoryImpl_Factory implements Factory<UpdateRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateApi> updateApiProvider;

  private final Provider<DownloadApi> downloadApiProvider;

  public UpdateRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<UpdateApi> updateApiProvider,
      Provider<DownloadApi> downloadApiProvider) {
    this.contextProvider = contextProvider;
    this.updateApiProvider = updateApiProvider;
    this.downloadApiProvider = downloadApiProvider;
  }

  @Override
  public UpdateRepositoryImpl get() {
    return newInstance(
        contextProvider.get(), updateApiProvider.get(), downloadApiProvider.get());
  }

  public static UpdateRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<UpdateApi> updateApiProvider,
      Provider<DownloadApi> downloadApiProvider) {
    return new UpdateRepositoryImpl_Factory(
        contextProvider, updateApiProvider, downloadApiProvider);
  }

  public static UpdateRepositoryImpl newInstance(
      Context context, UpdateApi updateApi, DownloadApi downloadApi) {
    return new UpdateRepositoryImpl(context, updateApi, downloadApi);
  }
}
