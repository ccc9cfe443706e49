// Stand-in for AMap's 3D map model (BitmapDescriptor), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker or location icon: the bitmap the map would draw. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
