// Stand-in for ViewGroupManager (com.facebook.react.uimanager): a plain replacement written from the app's callers.
package com.facebook.react.uimanager

import android.view.ViewGroup

/** A manager of native views that hold child views. */
abstract class ViewGroupManager<T : ViewGroup> : ViewManager<T>() {
    /** True when the view lays its children out itself. */
    open fun needsCustomLayoutForChildren(): Boolean = false
}
