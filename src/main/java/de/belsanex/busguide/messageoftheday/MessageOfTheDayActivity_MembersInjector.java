/*
 * Fills the activity's injected fields from two providers. The presenter goes into a field set
 * through BaseActivity_MembersInjector, and fabric is set through injectFabric. Each injectMembers
 * call takes a fresh get() from both providers, so whether instances are shared depends on how
 * those providers were built.
 */
package de.belsanex.busguide.messageoftheday;

import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageOfTheDayActivity_MembersInjector implements MembersInjector<MessageOfTheDayActivity> {
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public MessageOfTheDayActivity_MembersInjector(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  public static MembersInjector<MessageOfTheDayActivity> create(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    return new MessageOfTheDayActivity_MembersInjector(messageOfTheDayPresenterProvider, fabricProvider);
  }

  @Override
  public void injectMembers(MessageOfTheDayActivity instance) {
    // The presenter comes first, into the inherited field, and fabric second. Each get() here may
    // build a new object.
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
    }

  /**
   * Static, so a component can set fabric without building an injector; it writes the
   * package-visible field directly.
   */
  public static void injectFabric(MessageOfTheDayActivity instance, FabricPresenter fabric) {
    ((MessageOfTheDayActivity) instance).fabric = fabric;
  }
}
