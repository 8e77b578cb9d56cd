package de.belsanex.busguide.setting.app.push;

/**
 * What a received push message is about; it travels as the "type" extra of the notification
 * intent, so it is Serializable (as every enum is).
 */
public enum PushType {
  REPORT,
  DISRUPTION,
  MESSAGING,
  ACCESSIBLE,
  PLANNED,
  SHORT_TERM,
  SPECIAL
}
