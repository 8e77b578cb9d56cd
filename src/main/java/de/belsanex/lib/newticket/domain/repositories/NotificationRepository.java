/*
 * Contract for tracking order notifications: marking them as added to the calendar, ignored or
 * shown, checking those marks, and clearing them all.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.OrderProduct;

public interface NotificationRepository {
    void addNotificationToCalendar(OrderProduct product);

    void cancelAllNotification();

    void ignoreNotification(OrderProduct order);

    boolean isNotificationIgnored(OrderProduct order);

    boolean isNotificationInCalendar(int orderId);

    boolean isNotificationInCalendar(OrderProduct product);

    void showNotification(int orderId);
}
