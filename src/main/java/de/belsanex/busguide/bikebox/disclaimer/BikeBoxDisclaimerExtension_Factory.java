/*
 * Builds the bike-box disclaimer extension from an HTML content repository for Dagger. Each get
 * resolves the repository provider and constructs a fresh extension, so this factory caches
 * nothing itself. newBikeBoxDisclaimerExtension constructs one from a repository already in hand.
 */
package de.belsanex.busguide.bikebox.disclaimer;

import de.belsanex.busguide.imprint.HtmlContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BikeBoxDisclaimerExtension_Factory implements Factory<BikeBoxDisclaimerExtension> {
  private final Provider<HtmlContentRepository> htmlContentRepositoryProvider;

  public BikeBoxDisclaimerExtension_Factory(Provider<HtmlContentRepository> htmlContentRepositoryProvider) {
    this.htmlContentRepositoryProvider = htmlContentRepositoryProvider;
  }

  @Override
  public BikeBoxDisclaimerExtension get() {
    // Delegating keeps the instance and static paths on one construction rule.
    return provideInstance(htmlContentRepositoryProvider);
  }

  public static BikeBoxDisclaimerExtension provideInstance(Provider<HtmlContentRepository> htmlContentRepositoryProvider) {
    return new BikeBoxDisclaimerExtension(htmlContentRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static BikeBoxDisclaimerExtension_Factory create(Provider<HtmlContentRepository> htmlContentRepositoryProvider) {
    return new BikeBoxDisclaimerExtension_Factory(htmlContentRepositoryProvider);
  }

  public static BikeBoxDisclaimerExtension newBikeBoxDisclaimerExtension(HtmlContentRepository htmlContentRepository) {
    return new BikeBoxDisclaimerExtension(htmlContentRepository);
  }
}
