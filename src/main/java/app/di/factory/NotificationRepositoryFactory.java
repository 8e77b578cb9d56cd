/*
 * Supplies NotificationRepository by taking one NotificationRepositoryImpl from the provider and
 * returning it as the interface. Control runs get() → provideInstance →
 * proxyProvideNotificationRepository, where the module binding runs and the value is null-checked.
 * The provider is asked on every call, so whether callers share one instance depends on that
 * provider.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.NotificationRepository;
import de.belsanex.lib.newticket.domain.repositories.NotificationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;

  private final Provider<NotificationRepositoryImpl> repositoryProvider;

  public NotificationRepositoryFactory(RepositoryModule module,
      Provider<NotificationRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static NotificationRepositoryFactory create(RepositoryModule module,
      Provider<NotificationRepositoryImpl> repositoryProvider) {
    return new NotificationRepositoryFactory(module, repositoryProvider);
  }

  public static NotificationRepository provideInstance(RepositoryModule module,
      Provider<NotificationRepositoryImpl> repositoryProvider) {
    return proxyProvideNotificationRepository(module, repositoryProvider.get());
  }

  public static NotificationRepository proxyProvideNotificationRepository(RepositoryModule instance,
      NotificationRepositoryImpl notificationRepository) {
    // The module method returns its argument as is, so the object returned below is the same one;
    // the call's return value is not used.
    instance.provideNotificationRepository(notificationRepository);
    // Throws NullPointerException with this message if the provider gave null.
    return Preconditions.checkNotNull(notificationRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationRepository get() {
    return provideInstance(module, repositoryProvider);
  }
}
