package com.renvivo.app.ui.moment

import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.widget.CompleteSelectView
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import java.util.Collections
import java.util.WeakHashMap
import com.luck.picture.lib.R as PsR

/*
 * The publish screen embeds PictureSelector's grid in its bottom sheet. These helpers add what the
 * screen asks of the picker beyond the library's own API: hearing each tick and untick, its
 * "complete" button collapsing the sheet instead of returning a result, showing or hiding that
 * button and the title bar as the sheet slides, and replacing the ticked set from the screen's
 * strip.
 */

/** The embedded grid: reports selection changes and runs its own "complete" click. */
class MomentPictureSelectorFragment : PictureSelectorFragment() {
    internal var selectChangeListener: ((Boolean, LocalMedia) -> Unit)? = null
    internal var completeClickListener: ((View) -> Unit)? = null

    override fun onSelectedChange(isAddRemove: Boolean, currentMedia: LocalMedia) {
        super.onSelectedChange(isAddRemove, currentMedia)
        selectChangeListener?.invoke(isAddRemove, currentMedia)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHiddenParts(view, selectorConfig.selectorStyle)
        completeClickListener?.let { listener ->
            view.findViewById<View>(PsR.id.ps_complete_select)?.setOnClickListener(listener)
        }
    }

    /** Makes [list] the ticked set and redraws the grid. */
    internal fun replaceSelected(list: ArrayList<LocalMedia>) {
        val selected = ArrayList(list)
        selectorConfig.selectedResult.clear()
        selectorConfig.selectedResult.addAll(selected)
        view?.findViewById<RecyclerView>(PsR.id.recycler)?.adapter?.notifyDataSetChanged()
    }
}

/**
 * A gallery request being built for the embedded grid: the library's model plus the two
 * listeners; [buildLaunch] puts a [MomentPictureSelectorFragment] into the container.
 */
class MomentSelectionModel internal constructor(private val model: PictureSelectionModel) {
    private var selectChangeListener: ((Boolean, LocalMedia) -> Unit)? = null
    private var completeClickListener: ((View) -> Unit)? = null

    fun setGridItemSelectChangeListener(listener: (isAddRemove: Boolean, media: LocalMedia) -> Unit) = apply {
        selectChangeListener = listener
    }

    fun setOnClickCompleteViewListener(listener: (View) -> Unit) = apply { completeClickListener = listener }

    fun setCameraInterceptListener(listener: OnCameraInterceptListener) = apply { model.setCameraInterceptListener(listener) }

    fun setPermissionDescriptionListener(listener: OnPermissionDescriptionListener) = apply {
        model.setPermissionDescriptionListener(listener)
    }

    /** As the library's buildLaunch, with the moment grid as the fragment. */
    fun buildLaunch(containerViewId: Int, call: OnResultCallbackListener<LocalMedia>): PictureSelectorFragment {
        val config = field<SelectorConfig>("selectionConfig")
        config.isResultListenerBack = true
        config.isActivityResultBack = false
        config.onResultCallListener = call
        val selector = field<PictureSelector>("selector")
        val activity = PictureSelector::class.java.getDeclaredMethod("getActivity")
            .apply { isAccessible = true }.invoke(selector) as FragmentActivity
        val fragment = MomentPictureSelectorFragment()
        fragment.selectChangeListener = selectChangeListener
        fragment.completeClickListener = completeClickListener
        val manager = activity.supportFragmentManager
        manager.findFragmentByTag(fragment.fragmentTag)?.let { manager.beginTransaction().remove(it).commitAllowingStateLoss() }
        manager.beginTransaction().add(containerViewId, fragment, fragment.fragmentTag)
            .addToBackStack(fragment.fragmentTag).commitAllowingStateLoss()
        return fragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(name: String): T =
        PictureSelectionModel::class.java.getDeclaredField(name).apply { isAccessible = true }.get(model) as T
}

fun PictureSelectionModel.setGridItemSelectChangeListener(listener: (isAddRemove: Boolean, media: LocalMedia) -> Unit) =
    MomentSelectionModel(this).setGridItemSelectChangeListener(listener)

/** Shows the grid's "complete" button (only while the sheet is fully open). */
fun PictureSelectorFragment.setCompleteViewVisible(visible: Boolean) {
    getCompleteSelectView()?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun PictureSelectorFragment.setTitleBarHeight(height: Int) {
    view?.findViewById<View>(PsR.id.title_bar)?.let { bar ->
        bar.layoutParams = bar.layoutParams.apply { this.height = height }
        bar.visibility = if (height > 0) View.VISIBLE else View.GONE
    }
}

fun PictureSelectorFragment.setTitleBarAlpha(alpha: Float) {
    view?.findViewById<View>(PsR.id.title_bar)?.alpha = alpha
}

fun PictureSelectorFragment.getCompleteSelectView(): CompleteSelectView? =
    view?.findViewById(PsR.id.ps_complete_select)

/** Makes [list] the grid's ticked set (after the screen's strip changed). */
fun PictureSelectorFragment.updateSelectedData(list: ArrayList<LocalMedia>) {
    (this as? MomentPictureSelectorFragment)?.replaceSelected(list)
}

/** Adds a file the app made itself (a recorded or trimmed video) to the device's media store. */
fun PictureSelectorFragment.onScannerScanFile(media: LocalMedia) {
    val path = media.realPath ?: media.path ?: return
    context?.let { MediaScannerConnection.scanFile(it, arrayOf(path), null, null) }
}

/** Runs [listener] when the preview is closed, so the sheet may be dragged again. */
fun PictureSelectorPreviewFragment.setOnLifecycleEventListener(listener: () -> Unit) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) listener()
    })
}

/*
 * Style switches the embedded grid honours beyond the library's own: hiding the title bar's back
 * arrow, the "complete" button (until the sheet opens fully) and the bottom bar.
 */
private val hiddenParts: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

private fun Any.hide(hide: Boolean) {
    if (hide) hiddenParts.add(this) else hiddenParts.remove(this)
}

fun TitleBarStyle.setHideLeftBack(hide: Boolean) = hide(hide)

fun SelectMainStyle.setHideCompleteSelectView(hide: Boolean) = hide(hide)

fun BottomNavBarStyle.setHideBottomNavBar(hide: Boolean) = hide(hide)

/** Applies the switches above to the grid's views. */
internal fun applyHiddenParts(view: View, style: PictureSelectorStyle) {
    fun gone(id: Int) = view.findViewById<View>(id)?.let { it.visibility = View.GONE }
    if (style.titleBarStyle in hiddenParts) gone(PsR.id.ps_iv_left_back)
    if (style.selectMainStyle in hiddenParts) gone(PsR.id.ps_complete_select)
    if (style.bottomBarStyle in hiddenParts) gone(PsR.id.bottom_nar_bar)
}
