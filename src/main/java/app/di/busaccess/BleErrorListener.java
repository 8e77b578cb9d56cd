/*
 * Stateless single-instance listener that logs each SweetBlue unrecoverable-problem event as an
 * error under the API-INIT tag, and takes no recovery action.
 */
package app.di.busaccess;

import com.idevicesinc.sweetblue.BleManager;
import timber.log.Timber;

public final class BleErrorListener implements BleManager.UhOhListener {
    public static final BleErrorListener INSTANCE = new BleErrorListener();

    private BleErrorListener() {
    }

    @Override
    public final void onEvent(BleManager.UhOhListener.UhOhEvent uhOhEventType) {
        Timber.tag("API-INIT").e("BLE unrecoverable problem: " + uhOhEventType.toString());
    }
}
