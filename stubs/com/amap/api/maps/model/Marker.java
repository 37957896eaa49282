// Stand-in for Marker (com.amap.api.maps): a plain stand-in written from the app's callers.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final Consumer<Marker> mOnChange;
    private final Consumer<Marker> mOnRemove;
    private LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;
    private final BitmapDescriptor mIcon;
    private boolean mInfoWindowShown;

    /** onChange redraws the map that owns the marker; onRemove takes the marker off it. */
    public Marker(MarkerOptions options, Consumer<Marker> onChange, Consumer<Marker> onRemove) {
        mOnChange = onChange;
        mOnRemove = onRemove;
        mPosition = options.position;
        mTitle = options.title;
        mSnippet = options.snippet;
        mIcon = options.icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
        mOnChange.accept(this);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    /**
     * Other markers keep their flag, unlike AMap, where opening one info window closes any other;
     * MapView.refresh shows only the last flagged marker.
     */
    public void showInfoWindow() {
        mInfoWindowShown = true;
        mOnChange.accept(this);
    }

    public void hideInfoWindow() {
        mInfoWindowShown = false;
        mOnChange.accept(this);
    }

    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }

    public void remove() {
        mOnRemove.accept(this);
    }
}
