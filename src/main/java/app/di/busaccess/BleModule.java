package app.di.busaccess;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.time.p_2;
import app.performance.j_2;
import app.performance.l_2;
import app.performance.o_2;
import app.performance.r_2;
import app.performance.w;

import d.j.a.x;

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
     * Returns null when the manifest does not request BLUETOOTH, so every place that injects j_2
     * must handle null.
     */
    @Singleton
    @Provides
    public static j_2 provideBleManager(Context context) {
        if (!hasBluetoothPermission(context)) return null;

        l_2 config = new l_2();
        config.k0 = false;
        config.F0 = r_2.HIGH_POWER;
        config.k = null;
        // Every task except RESOLVE_CRASHES gets a fixed 3-second timeout. RESOLVE_CRASHES falls
        // through to the superclass's handling.
        config.h =  new o_2.e_2() {
            @Override
            public o_2.i_2.a_2 onEvent(o_2.i_2.b_2 evt) {
                if (evt.task() == w.RESOLVE_CRASHES) {
                    return super.onEvent(evt);
                }
                o_2.i_2.a_2 timeout_for_type = o_2.i_2.a_2.setTimeoutFor(p_2.secs(3.0));
                return timeout_for_type;
            }
        };
        j_2 manager = j_2.get(context, config);
        // The listener is attached before the manager is handed out, so problems during early use
        // are already logged.
        manager.setListener_UhOh(BleErrorListener.INSTANCE);
        return manager;
    }

    @Singleton
    @Provides
    public static x provideRxBleClient(Context context) {
        x build = x.create(context);
        x.setLogLevel(3);
        return build;
    }

    /**
     * Checks only the permissions requested in the manifest, not whether they are granted at
     * runtime. Returns false for a missing package, null package info, or an empty permission
     * list.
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
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Binds the interface to the injected implementation. No scope is declared on this binding.
     */
    @Provides
    @SuppressWarnings("unused")
    public static CheckLineRepository provideCheckLineRepository(CheckLineRepositoryImpl checkLineRepositoryImpl) {
        return checkLineRepositoryImpl;
    }

    @Provides
    @SuppressWarnings("unused")
    public static UpdateRepository provideUpdateRepository(UpdateRepositoryImpl impl) {
        return impl;
    }
}
