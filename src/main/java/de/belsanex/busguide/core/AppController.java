/*
 * Application class that owns the single dependency graph and starts app-wide services when the
 * process starts. The static instance is set as early as attachBaseContext, so getInstance works
 * for components created before onCreate. rootComponent builds the graph on its first call and
 * reuses it afterwards. onCreate injects its own fields first, then sets up logging, crash
 * reporting and lifecycle callbacks, and finally runs a database column check on an I/O thread;
 * the check's completion callback registers the catalog update trigger.
 */
package de.belsanex.busguide.core;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.github.florent37.singledateandtimepicker.DateHelper;

import de.belsanex.busguide.core.di.DaggerRootComponent;
import de.belsanex.busguide.core.di.RootComponent;
import de.belsanex.busguide.core.di.RootModule;
import de.belsanex.busguide.fabric.CrashReportingTree;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayTrigger;
import de.belsanex.busguide.ticket2.ProductCatalogUpdateTrigger;
import de.belsanex.lib.newticket.domain.repositories.DatabaseUpgrade;

import io.fabric.sdk.android.Fabric;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.TimeZone;

import javax.inject.Inject;

import jonathanfinerty.once.Once;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AppController extends MultiDexApplication {

  @Inject CrashReportingTree   reportingTree;
  @Inject MessageOfTheDayTrigger messageOfTheDayTrigger;
  @Inject ProductCatalogUpdateTrigger catalogUpdateTrigger;
  @Inject DatabaseUpgrade databaseUpgrade;

  private static AppController       instance;
  private        RootComponent rootComponent;

  public static AppController getInstance() {
    return instance;
  }

  /**
   * The system creates the manifest's receivers (the departure widget) before onCreate, and they
   * reach the component through getInstance, so the instance is set as soon as there is a context.
   */
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    instance = this;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;

    // Once must be initialised here, before any screen such as the splash screen asks it whether a
    // tag has been done.
    Once.initialise(this);

    // Injection has to come before the next lines, because they read the injected fields.
    rootComponent().inject(this);

    DateHelper.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));

    Fabric.with(this, new Crashlytics());
    Timber.plant(reportingTree);
    registerActivityLifecycleCallbacks(messageOfTheDayTrigger);
    RxJavaPlugins.setErrorHandler(Timber::e);
    // The catalog update trigger is registered only from this callback, so activities opened
    // before the column check completes are not seen by it.
    Schedulers.io().createWorker().schedule(() ->
        databaseUpgrade.checkColumns(null, null, () -> {
          registerActivityLifecycleCallbacks(catalogUpdateTrigger);
          return null;
        }));
  }

  public RootComponent rootComponent() {
    if (rootComponent == null) {
      rootComponent = DaggerRootComponent.builder().rootModule(new RootModule(this)).build();
    }
    return rootComponent;
  }
}
