/*
 * A small working replacement of RxPermissions (stubs/, see README): asks for runtime permissions through the
 * platform (checkSelfPermission; requestPermissions from a headless support fragment added to the given activity or
 * fragment) and gives the answers as an Rx stream, one Permission per name asked for, in order.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * On subscription, asks for those of the permissions not granted yet and emits each answer. The asking runs on
     * the main thread's next turn: a screen subscribes while its fragment manager is still executing the
     * transaction that shows it, and the headless fragment cannot be added before that has ended.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            PermissionsFragment fragment = fragment();
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> asked = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true)));
                    continue;
                }
                PublishSubject<Permission> answer = fragment.pending.get(name);
                if (answer == null) {
                    answer = PublishSubject.create();
                    fragment.pending.put(name, answer);
                    asked.add(name);
                }
                answers.add(answer);
            }
            if (!asked.isEmpty()) fragment.requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
            return Observable.concat(answers);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private PermissionsFragment fragment() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** The headless fragment that asks and receives the answers; kept across configuration changes. */
    public static class PermissionsFragment extends Fragment {

        final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> answer = pending.remove(permissions[i]);
                if (answer == null) continue;
                answer.onNext(new Permission(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED));
                answer.onComplete();
            }
        }
    }
}
