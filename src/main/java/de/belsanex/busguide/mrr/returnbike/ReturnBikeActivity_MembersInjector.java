/*
 * Fills the injectable fields of ReturnBikeActivity. injectMembers first sets the base-class
 * presenter through BaseActivity_MembersInjector, then assigns presenter and errorPresenter from
 * their providers. Each call takes a fresh value from every provider. The static inject methods
 * write the package-private fields directly, so those fields must stay non-private and in this
 * package.
 */
package de.belsanex.busguide.mrr.returnbike;

import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnBikeActivity_MembersInjector implements MembersInjector<ReturnBikeActivity> {
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  private final Provider<ReturnBikePresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public ReturnBikeActivity_MembersInjector(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<ReturnBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<ReturnBikeActivity> create(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<ReturnBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new ReturnBikeActivity_MembersInjector(
        messageOfTheDayPresenterProvider, presenterProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(ReturnBikeActivity instance) {
    // The inherited member is filled first through the base activity's injector.
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(
        instance, messageOfTheDayPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(ReturnBikeActivity instance, ReturnBikePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      ReturnBikeActivity instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
