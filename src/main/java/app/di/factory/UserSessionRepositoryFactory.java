/*
 * Serves AuthRepository by fetching a SessionRepository from its provider and returning it once
 * RepositoryModule.provideUserSessionRepository has been called with it.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.AuthRepository;
import de.belsanex.lib.newticket.domain.repositories.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSessionRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<SessionRepository> provider;

  public UserSessionRepositoryFactory(RepositoryModule module,
      Provider<SessionRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(module, provider);
  }

  public static AuthRepository provideInstance(RepositoryModule module,
      Provider<SessionRepository> provider) {
    // The static form lets a caller resolve one AuthRepository without keeping a factory instance.
    return proxyProvideUserSessionRepository(module, provider.get());
  }

  public static UserSessionRepositoryFactory create(RepositoryModule module,
      Provider<SessionRepository> provider) {
    return new UserSessionRepositoryFactory(module, provider);
  }

  public static AuthRepository proxyProvideUserSessionRepository(
      RepositoryModule instance, SessionRepository sessionRepositoryImpl) {
    // Only the call's effect on the module counts here; its return value is discarded, and the
    // SessionRepository itself, null-checked, is what injection receives.
    instance.provideUserSessionRepository(sessionRepositoryImpl);
    return Preconditions.checkNotNull(sessionRepositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
