// Stand-in for CameraUpdate (com.amap.api.maps): a plain stand-in written from the app's callers.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Where the camera goes: a centre and a zoom level. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
