/*
 * Supplies Android platform objects from the AppController it is constructed with: the application
 * as Context, its Resources, the notification and alarm services, a local broadcast manager and a
 * connectivity stream, plus two interface bindings. The service lookups use the injected Context
 * parameter, not the stored application field.
 */
package de.belsanex.busguide.core.di;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.LocalBroadcastManager;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.ConfigRepositoryImpl;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.web.HtmlViewRepositoryImpl;

import io.reactivex.Observable;

public final class RootModule {

    private final AppController application;

    public RootModule(AppController application) {
        this.application = application;
    }

    /**
     * AppController is returned directly as a Context, which compiles only because it is a Context
     * subtype.
     */
    Context provideApplicationContext() {
        return application;
    }

    NotificationManager provideNotificationManager(Context applicationContext) {
        return (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    Resources provideResources() {
        return application.getResources();
    }

    LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    Observable<Connectivity> provideNetworkObservable() {
        // share() gives all subscribers of this Observable one connectivity subscription, started
        // on the first subscribe and dropped when the last one leaves. A late subscriber sees only
        // changes after it joins, and each call to this method creates a separate shared stream.
        return ReactiveNetwork.observeNetworkConnectivity(application)
                .share();
    }

    HtmlViewRepository provideHtmlCodeRepository(HtmlViewRepositoryImpl repositoryImpl) {
        return repositoryImpl;
    }

    ConfigRepository provideConfigRepository(ConfigRepositoryImpl configRepositoryImpl) {
        return configRepositoryImpl;
    }
}
