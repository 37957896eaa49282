package com.ellaza.ads.v.policy.crack;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * Wraps a window's existing callback. Only key events are offered to the adapter first; every
 * other callback goes straight to the wrapped one unchanged.
 */
public class WindowCallbackProxy implements Window.Callback {

    /**
     * Must not be null: every method calls it without a check, so a null fails on the first event
     * the window dispatches.
     */
    public Window.Callback realImpl;
    /**
     * May be null. Only dispatchKeyEvent reads it, and null means key events are not intercepted.
     */
    private WindowCallbackAdapter windowCallbackAdapter;

    /**
     * With no adapter the proxy forwards every callback, key events included, to realImpl.
     */
    public WindowCallbackProxy(Window.Callback realImpl) {
        this.realImpl = realImpl;
    }

    public WindowCallbackProxy(Window.Callback realImpl, WindowCallbackAdapter windowCallbackAdapter) {
        this.realImpl = realImpl;
        this.windowCallbackAdapter = windowCallbackAdapter;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return realImpl.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // The adapter gets the key event first; if it consumes it, the real callback is skipped
        if (windowCallbackAdapter != null && windowCallbackAdapter.dispatchKeyEvent(event)) {
            return true;
        }

        return realImpl.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return realImpl.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return realImpl.dispatchPopulateAccessibilityEvent(event);
    }

    /**
     * Touch, trackball and generic motion events are never shown to the adapter.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return realImpl.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return realImpl.dispatchTrackballEvent(event);
    }

    /**
     * Returns the same object as the public realImpl field.
     */
    public Window.Callback getRealImpl() {
        return realImpl;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        realImpl.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        realImpl.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        realImpl.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        realImpl.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return realImpl.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return realImpl.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        realImpl.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return realImpl.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return realImpl.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        realImpl.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return realImpl.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return realImpl.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        realImpl.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        realImpl.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return realImpl.onWindowStartingActionMode(callback);
    }

    /**
     * This overload and the two-argument onWindowStartingActionMode use types added in API level
     * 23. They are forwarded the same way as the rest.
     */
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return realImpl.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return realImpl.onWindowStartingActionMode(callback, type);
    }
}
