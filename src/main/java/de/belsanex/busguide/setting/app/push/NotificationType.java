package de.belsanex.busguide.setting.app.push;

/**
 * The push switches that need the system notification permission; the screens use it to tell
 * which switch a notification-settings round trip belongs to.
 */
public enum NotificationType {
  TrafficReport,
  TrafficDisruption,
  SpecialTrafficInfo,
  TrafficDisruptionEvag
}
