package app.di.busaccess;

import app.performance.j_2;
import timber.log.Timber;

/**
 * Stateless singleton. Each unrecoverable event is only logged under the API-INIT tag, and nothing
 * is retried or recovered here.
 */
public final class BleErrorListener implements j_2.l_2 {
    public static final BleErrorListener INSTANCE = new BleErrorListener();

    private BleErrorListener() {
    }

    @Override
    public final void onEvent(j_2.l_2.c_2 uhOhEventType) {
        Timber.tag("API-INIT").e("BLE unrecoverable problem: " + uhOhEventType.toString());
    }
}
