/*
 * Fills a BookingResultActivity's injected fields from two providers: injectMembers sets the
 * inherited message-of-the-day presenter through the base activity's injector, then the activity's
 * own booking detail presenter. Each injectMembers call asks each provider for an instance with
 * get(). So whether an activity shares a presenter with others depends on what the providers
 * return.
 */
package de.belsanex.busguide.mrr.booking;

import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingResultActivity_MembersInjector
    implements MembersInjector<BookingResultActivity> {
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  private final Provider<BookingDetailPresenter> presenterProvider;

  public BookingResultActivity_MembersInjector(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<BookingDetailPresenter> presenterProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BookingResultActivity instance) {
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BookingResultActivity> create(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<BookingDetailPresenter> presenterProvider) {
    return new BookingResultActivity_MembersInjector(
        messageOfTheDayPresenterProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, so BookingResultActivity must keep presenter visible within this
   * package.
   */
  public static void injectPresenter(BookingResultActivity instance,
      BookingDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
