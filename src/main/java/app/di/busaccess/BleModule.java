/*
 * Dagger bindings for the Bluetooth layer and two repository interfaces. provideBleManager first
 * asks hasBluetoothPermission whether the app's manifest requests BLUETOOTH. Only then does it
 * build a SweetBlue BleManager with a custom config and attach BleErrorListener. An RxAndroidBle
 * client is provided alongside it with debug logging. The repository methods bind
 * CheckLineRepository and UpdateRepository to their injected implementations.
 */
package app.di.busaccess;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.idevicesinc.sweetblue.utils.Interval;
import com.idevicesinc.sweetblue.BleManager;
import com.idevicesinc.sweetblue.BleManagerConfig;
import com.idevicesinc.sweetblue.BleNodeConfig;
import com.idevicesinc.sweetblue.BleScanPower;
import com.idevicesinc.sweetblue.BleTask;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.internal.RxBleLog;

import dagger.Module;
import dagger.Provides;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl;
import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

@Module
public abstract class BleModule {
    /**
     * Returns null when the manifest does not request BLUETOOTH, so every place that injects BleManager
     * must handle null.
     */
    @Singleton
    @Provides
    public static BleManager provideBleManager(Context context) {
        if (!hasBluetoothPermission(context)) return null;

        BleManagerConfig config = new BleManagerConfig();
        config.alwaysUseAutoConnect = false;
        config.scanPower = BleScanPower.HIGH_POWER;
        config.uhOhCallbackThrottle = null;
        // Every BLE task except RESOLVE_CRASHES gets a fixed 3-second timeout, while
        // RESOLVE_CRASHES keeps whatever the default filter returns.
        config.taskTimeoutRequestFilter =  new BleNodeConfig.DefaultTaskTimeoutRequestFilter() {
            @Override
            public BleNodeConfig.TaskTimeoutRequestFilter.Please onEvent(BleNodeConfig.TaskTimeoutRequestFilter.TaskTimeoutRequestEvent evt) {
                if (evt.task() == BleTask.RESOLVE_CRASHES) {
                    return super.onEvent(evt);
                }
                return BleNodeConfig.TaskTimeoutRequestFilter.Please.setTimeoutFor(Interval.secs(3.0));
            }
        };
        BleManager manager = BleManager.get(context, config);
        // The listener is set on the returned manager, so unrecoverable problems reported from
        // here on end up in the API-INIT log.
        manager.setListener_UhOh(BleErrorListener.INSTANCE);
        return manager;
    }

    @Singleton
    @Provides
    public static RxBleClient provideRxBleClient(Context context) {
        RxBleClient client = RxBleClient.create(context);
        // setLogLevel is static, so it sets the logging level for the RxAndroidBle library as a
        // whole, not just for this client.
        RxBleClient.setLogLevel(RxBleLog.DEBUG);
        return client;
    }

    /**
     * Reads the requested-permission list from the app's own PackageInfo. Returns false when the
     * info is null, when the list is null or empty, when the package lookup fails, or when
     * BLUETOOTH is not in the list. Example: a manifest that requests only INTERNET yields false,
     * so provideBleManager returns null.
     */
    private static boolean hasBluetoothPermission(Context context) {
        final PackageManager packageManager = context.getPackageManager();

        try {
            final PackageInfo packageInfo =
                    packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            final String[] permissions = packageInfo == null ? null : packageInfo.requestedPermissions;
            if (permissions != null && permissions.length > 0) {
                List<String> permissionList = Arrays.asList(permissions);
                List<String> newPermissionList = new ArrayList<String>();
                newPermissionList.addAll(permissionList);
                return newPermissionList.contains(Manifest.permission.BLUETOOTH);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only printed, and execution falls through to the false result
            // below.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the injected implementation unchanged, so a request for CheckLineRepository gets
     * whatever instance Dagger builds for CheckLineRepositoryImpl.
     */
    @Provides
    @SuppressWarnings("unused")
    public static CheckLineRepository provideCheckLineRepository(CheckLineRepositoryImpl checkLineRepositoryImpl) {
        return checkLineRepositoryImpl;
    }

    /**
     * Same pass-through binding as above, mapping UpdateRepository to the injected
     * UpdateRepositoryImpl.
     */
    @Provides
    @SuppressWarnings("unused")
    public static UpdateRepository provideUpdateRepository(UpdateRepositoryImpl impl) {
        return impl;
    }
}
