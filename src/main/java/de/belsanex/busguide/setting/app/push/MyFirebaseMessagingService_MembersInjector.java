/*
 * Dagger members injector that sets the four dependencies of the messaging service from their
 * providers. injectMembers takes one value from each provider and writes it straight into the
 * service's package-visible fields. The service's constructor reads resources and
 * notificationManager right after requesting injection, so both must be set by the time injection
 * returns.
 */
package de.belsanex.busguide.setting.app.push;

import android.app.NotificationManager;
import android.content.res.Resources;

import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<Resources> resourcesProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.fabricProvider = fabricProvider;
    this.resourcesProvider = resourcesProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FabricPresenter> fabricProvider,
      Provider<Resources> resourcesProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(notificationManagerProvider, fabricProvider, resourcesProvider, messageRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Each call draws values from the providers anew; whether instances are reused depends on how
    // the providers are scoped.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectFabric(instance, fabricProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
  }

  /**
   * The static setters each assign a single field without touching the others.
   */
  public static void injectNotificationManager(MyFirebaseMessagingService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectFabric(MyFirebaseMessagingService instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectResources(MyFirebaseMessagingService instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectMessageRepository(MyFirebaseMessagingService instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }
}
