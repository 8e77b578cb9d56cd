// Stand-in for Google Maps' BitmapDescriptor: holds the marker image; getBitmap() is the stand-in's own, for
// MapView's placeholder drawing (stubs/, see README).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
