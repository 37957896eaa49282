// Stand-in for MapView (com.amap.api.maps): a plain stand-in written from the app's callers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

/**
 * Draws its AMap's lines and markers on a plain background (Web Mercator around the camera),
 * shows the info window of the marker that asked for it, and passes marker taps to the
 * map's listener.
 */
public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.amap.api.maps.camera";

    private final AMap mMap = new AMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mInfoWindow;
    private Marker mInfoMarker;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (camera != null) {
            mMap.target = new LatLng(camera[0], camera[1]);
            mMap.zoom = (float) camera[2];
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(STATE_CAMERA, new double[]{mMap.target.latitude, mMap.target.longitude, mMap.zoom});
    }

    /** Nothing runs in the background (no tiles, no location), so there is nothing to resume. */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only empties the markers and lines, while AMap's onDestroy also releases the map itself.
     */
    public void onDestroy() {
        mMap.clear();
    }

    /** Redraws, and shows the info window of the last marker whose window is open. */
    void refresh() {
        Marker shown = null;
        for (Marker marker : mMap.markers) {
            if (marker.isInfoWindowShown()) {
                shown = marker;
            }
        }
        if (mInfoWindow != null) {
            removeView(mInfoWindow);
            mInfoWindow = null;
        }
        mInfoMarker = shown;
        if (shown != null) {
            AMap.InfoWindowAdapter adapter = mMap.infoWindowAdapter;
            View view = adapter == null ? null : adapter.getInfoWindow(shown);
            if (view == null && adapter != null) {
                view = adapter.getInfoContents(shown);
            }
            if (view == null) {
                TextView text = new TextView(getContext());
                text.setBackgroundColor(Color.WHITE);
                text.setText(shown.getSnippet() == null ? shown.getTitle() : shown.getTitle() + "\n" + shown.getSnippet());
                view = text;
            }
            mInfoWindow = view;
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    private PointF toScreen(LatLng latLng) {
        double world = 256 * getResources().getDisplayMetrics().density * Math.pow(2, mMap.zoom);
        double x = (worldX(latLng) - worldX(mMap.target)) * world + getWidth() / 2.0;
        double y = (worldY(latLng) - worldY(mMap.target)) * world + getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    private static double worldX(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    private static double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mInfoWindow != null && mInfoMarker != null && mInfoMarker.getPosition() != null) {
            PointF p = toScreen(mInfoMarker.getPosition());
            int w = mInfoWindow.getMeasuredWidth();
            int h = mInfoWindow.getMeasuredHeight();
            int x = (int) p.x - w / 2;
            int y = (int) (p.y - h - 16 * getResources().getDisplayMetrics().density);
            mInfoWindow.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE9EEF1);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : mMap.polylines) {
            Path path = new Path();
            for (LatLng latLng : line.getPoints()) {
                PointF p = toScreen(latLng);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            mPaint.setColor(line.getColor());
            mPaint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Marker marker : mMap.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            Drawable icon = marker.getIcon() == null ? null : getContext().getDrawable(marker.getIcon().getResId());
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (2 * radius);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (2 * radius);
                // Icons are centred on the point whatever anchor was set, whereas AMap places each
                // icon by its marker's anchor.
                icon.setBounds((int) p.x - w / 2, (int) p.y - h / 2, (int) p.x + w / 2, (int) p.y + h / 2);
                icon.draw(canvas);
            } else {
                // A marker without an icon becomes a red dot of 8 dp radius, where AMap draws its
                // default marker image.
                canvas.drawCircle(p.x, p.y, radius, mPaint);
            }
        }
    }

    /** A tap near a marker goes to the map's marker listener, or opens the marker's window. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event except the lifting finger is swallowed, so nothing pans or zooms, unlike
        // AMap's MapView, where dragging and pinching move the camera.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float slop = 24 * getResources().getDisplayMetrics().density;
        for (int i = mMap.markers.size() - 1; i >= 0; i--) {
            Marker marker = mMap.markers.get(i);
            PointF p = marker.getPosition() == null ? null : toScreen(marker.getPosition());
            if (p != null && Math.hypot(p.x - event.getX(), p.y - event.getY()) <= slop) {
                AMap.OnMarkerClickListener listener = mMap.onMarkerClickListener;
                if (listener == null || !listener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return true;
            }
        }
        return performClick();
    }
}
