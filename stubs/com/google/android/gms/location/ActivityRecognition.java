// Stand-in for Play services' ActivityRecognition: its Api, which RxLocation adds to every client it builds
// (stubs/, see README).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class ActivityRecognition {

    public static final Api API = new Api();

    private ActivityRecognition() {
    }
}
