// Stand-in for Polyline (com.amap.api.maps): a plain stand-in written from the app's callers.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class Polyline {
    private final List<LatLng> mPoints;
    private final int mColor;
    private final float mWidth;
    private final Consumer<Polyline> mOnRemove;

    /** onRemove takes this line off the map that drew it. */
    public Polyline(PolylineOptions options, Consumer<Polyline> onRemove) {
        mPoints = Collections.unmodifiableList(new ArrayList<>(options.points));
        mColor = options.color;
        mWidth = options.width;
        mOnRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getColor() {
        return mColor;
    }

    public float getWidth() {
        return mWidth;
    }

    public void remove() {
        mOnRemove.accept(this);
    }
}
