/*
 * Dagger member injector for TicketTabListFragment: it holds one provider and, on injectMembers,
 * asks it for a TicketDetailPresenter and stores the result in the fragment's presenter field.
 */
package de.belsanex.busguide.ticket2.tag.tab;

import app.presenter.TicketDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketTabListFragment.
 */
public final class TicketTabListFragment_MembersInjector implements MembersInjector<TicketTabListFragment> {
  private final Provider<TicketDetailPresenter> presenterProvider;

  public TicketTabListFragment_MembersInjector(Provider<TicketDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketTabListFragment> create(Provider<TicketDetailPresenter> presenterProvider) {
    return new TicketTabListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketTabListFragment instance) {
    // Called once per injectMembers, so the presenter is fetched at injection time, not when the
    // injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TicketTabListFragment instance, TicketDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
