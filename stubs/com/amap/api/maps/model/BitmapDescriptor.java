// Stand-in for BitmapDescriptor (com.amap.api.maps): a plain stand-in written from the app's callers.
package com.amap.api.maps.model;

/** A marker icon: the drawable resource it is drawn from. */
public final class BitmapDescriptor {
    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    public int getResId() {
        return mResId;
    }
}
