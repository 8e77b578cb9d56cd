/*
 * Fills in FeedbackFragment's three package-level fields, its sender, error presenter and fabric
 * presenter, from the providers kept at construction. injectMembers takes one value from each
 * provider per call, so whether the fragment shares an instance depends on each provider. The
 * static inject methods set one field each and can be called on their own.
 */
package de.belsanex.busguide.feedback;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FeedbackFragment's sender, error presenter and fabric.
 */
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackSender> senderProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackSender> senderProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<FabricPresenter> fabricProvider) {
    this.senderProvider = senderProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<FeedbackSender> senderProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<FabricPresenter> fabricProvider) {
    return new FeedbackFragment_MembersInjector(senderProvider, errorPresenterProvider, fabricProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The providers are asked only here, at injection time, not when the injector is built.
    injectSender(instance, senderProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }

  public static void injectSender(FeedbackFragment instance, FeedbackSender sender) {
    instance.sender = sender;
  }

  public static void injectErrorPresenter(FeedbackFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectFabric(FeedbackFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }
}
