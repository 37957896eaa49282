// Stand-in for BitmapDescriptorFactory (com.amap.api.maps): a plain stand-in written from the app's callers.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
