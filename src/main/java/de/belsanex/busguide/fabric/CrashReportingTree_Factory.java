/*
 * Builds CrashReportingTree instances for dependency injection. get resolves the FabricPresenter
 * provider and constructs a new tree on each call, while newCrashReportingTree takes a ready
 * presenter and skips the provider.
 */
package de.belsanex.busguide.fabric;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReportingTree_Factory implements Factory<CrashReportingTree> {
  private final Provider<FabricPresenter> fabricPresenterProvider;

  public CrashReportingTree_Factory(Provider<FabricPresenter> fabricPresenterProvider) {
    this.fabricPresenterProvider = fabricPresenterProvider;
  }

  @Override public CrashReportingTree get() {
    return provideInstance(fabricPresenterProvider);
  }

  public static CrashReportingTree provideInstance(Provider<FabricPresenter> fabricPresenterProvider) {
    // The provider is queried when an instance is built, not when the factory is created, so the
    // presenter is fetched lazily.
    return new CrashReportingTree(fabricPresenterProvider.get());
  }

  public static CrashReportingTree_Factory create(
      Provider<FabricPresenter> fabricPresenterProvider) {
    return new CrashReportingTree_Factory(fabricPresenterProvider);
  }

  public static CrashReportingTree newCrashReportingTree(FabricPresenter fabricPresenter) {
    return new CrashReportingTree(fabricPresenter);
  }
}
