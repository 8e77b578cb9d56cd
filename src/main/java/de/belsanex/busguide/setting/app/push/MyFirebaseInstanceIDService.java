/*
 * Service that, whenever the messaging SDK issues a new device token, forwards it to both the push
 * setting and the message setting repositories. It keeps the resulting subscriptions until the
 * service is destroyed.
 */
package de.belsanex.busguide.setting.app.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  PushSettingRepository pushSettingRepository;
  MessageSettingRepository messageSettingRepository;

  public MyFirebaseInstanceIDService() {
    // Injection runs in the constructor, so both repositories are set before any token callback
    // can arrive.
    AppController.getInstance().rootComponent().inject(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing disposes any token update still in flight when the service goes away.
    compositeDisposable.clear();
  }

  @Override
  public void onNewToken(final String token) {
    super.onNewToken(token);
    Timber.d("onNewToken %s", token);
    // The push repository's updateToken already returns a disposable, while the message
    // repository's call is subscribed here, with errors only printed.
    compositeDisposable.add(
        pushSettingRepository.updateToken(token)
    );
    compositeDisposable.add(
        messageSettingRepository.updateToken(token)
        .subscribe(
            () -> {},
            Throwable::printStackTrace
        )
    );
  }
}
