/*
 * Splash screen that waits about one second on a background thread, then opens the EULA screen or
 * the first app screen and finishes. A launch that only brings an existing task to the front ends
 * at once. The destroyed flag, set in onDestroy, keeps the thread from opening a screen after the
 * activity is gone, and back presses are ignored in the meantime.
 */
package de.belsanex.busguide.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.eula.EulaActivity;
import de.belsanex.busguide.utils.ActivityUtilKt;

import javax.inject.Inject;

import jonathanfinerty.once.Once;

import timber.log.Timber;

public class SplashActivity extends FragmentActivity {

  @Inject ConfigRepository configRepository;

  private Thread splashThread;
  /**
   * Volatile so the splash thread sees the write made in onDestroy on the main thread.
   */
  private volatile boolean destroyed;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }

    setContentView(R.layout.activity_splash);

    AppController appController = (AppController) getApplication();
    appController.rootComponent().inject(this);

    splashThread = new Thread() {
      @Override
      public void run() {
        try {
          int waited = 0;
          // Ten sleeps of 100 ms: waited goes 100, 200 and so on up to 1000, and then the loop
          // ends.
          while (waited < 1000) {
            sleep(100);
            waited += 100;
          }
        } catch (InterruptedException e) {
          Timber.w(e, "splashTread");
        } finally {
          interrupt();
          if (destroyed) {
            return;
          }
          // The EULA screen is shown until Once records this tag as done.
          if(Once.beenDone(0, "SHOW_DRAWING_EULA_DIALOG")){
            ActivityUtilKt.startFirstActivity(SplashActivity.this, configRepository.alreadySet());
          } else {
            startActivity(new Intent(SplashActivity.this, EulaActivity.class));
          }

          SplashActivity.this.finish();
        }
      }
    };
    splashThread.start();
  }

  @Override
  protected void onDestroy() {
    destroyed = true;
    if (splashThread != null) {
      // Interrupting cuts a pending sleep short; the finally block then sees destroyed and returns
      // without starting a screen.
      splashThread.interrupt();
    }
    super.onDestroy();
  }

  @Override public void onBackPressed() {
    // disable back button
  }
}
