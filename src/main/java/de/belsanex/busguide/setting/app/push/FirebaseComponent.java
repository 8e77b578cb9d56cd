/*
 * Declares the injection entry points that fill the dependencies of the two push services.
 */
package de.belsanex.busguide.setting.app.push;

public interface FirebaseComponent {
  void inject(MyFirebaseMessagingService target);
  void inject(MyFirebaseInstanceIDService target);
}
