package de.belsanex.busguide.routeselection.list.vertical;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Signals each new minute of the clock (the system's time tick) and each change of the time or the
 * time zone, so time lines can be redrawn. The broadcast receiver is registered while anyone
 * listens; signals arrive on the main thread.
 */
public class CurrentTimeRepository {

    private final Flowable<Empty> status;

    public CurrentTimeRepository(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        status = Flowable.<Empty>create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    emitter.onNext(Empty.EMPTY);
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            appContext.registerReceiver(receiver, filter);
            emitter.setCancellable(() -> appContext.unregisterReceiver(receiver));
        }, BackpressureStrategy.LATEST).share();
    }

    public Flowable<Empty> getStatus() {
        return status;
    }
}
