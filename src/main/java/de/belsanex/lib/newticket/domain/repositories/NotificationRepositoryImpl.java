/*
 * Tracks notification state as two sets of order id strings stored in preferences: one for orders
 * added to the calendar, one for ignored orders. Each change reads a set, modifies it and saves it
 * back under the same key.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.OrderProduct;

import java.util.HashSet;
import java.util.Set;

public class NotificationRepositoryImpl implements NotificationRepository {

    private final AppPreferences preferences;

    public NotificationRepositoryImpl(AppPreferences preferences) {
        this.preferences = preferences;
    }

    private Set<String> getIgnoredNotificationIds() {
        // A missing key yields a new empty set, so callers can add to the result directly.
        return preferences.getStringSet("TICKET_IGNORE_NOTIFICATION_SET", new HashSet<>());
    }

    private Set<String> getNotificationIds() {
        return preferences.getStringSet("TICKET_NOTIFICATION_SET", new HashSet<>());
    }

    @Override
    public void addNotificationToCalendar(OrderProduct order) {
        Set<String> idSet = getNotificationIds();
        // Adding an id that is already present leaves the set unchanged.
        idSet.add(order.id());
        preferences.saveStringSet("TICKET_NOTIFICATION_SET", idSet);
    }

    @Override
    public void cancelAllNotification() {
        preferences.saveStringSet("TICKET_IGNORE_NOTIFICATION_SET", new HashSet<>());
        preferences.saveStringSet("TICKET_NOTIFICATION_SET", new HashSet<>());
    }

    @Override
    public void ignoreNotification(OrderProduct product) {
        Set<String> idSet = getIgnoredNotificationIds();
        idSet.add(product.id());
        preferences.saveStringSet("TICKET_IGNORE_NOTIFICATION_SET", idSet);
    }

    @Override
    public boolean isNotificationIgnored(OrderProduct order) {
        Set<String> ignoredNotificationIds = getIgnoredNotificationIds();
        return ignoredNotificationIds.contains(order.id());
    }

    @Override
    public boolean isNotificationInCalendar(OrderProduct order) {
        return getNotificationIds().contains(order.id());
    }

    @Override
    public void showNotification(int orderId) {
        Set<String> idSet = getNotificationIds();
        // The int id is matched in its decimal string form, so 42 removes "42". The int overloads
        // agree with the OrderProduct ones only when order.id() uses that same form.
        idSet.remove(Integer.valueOf(orderId).toString());
        preferences.saveStringSet("TICKET_NOTIFICATION_SET", idSet);
    }

    @Override
    public boolean isNotificationInCalendar(int orderId) {
        return getNotificationIds().contains(Integer.valueOf(orderId).toString());
    }
}
