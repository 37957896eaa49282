/*
 * Wraps the library's list item holder with setters for text, visibility, Glide images, shape
 * colours and click listeners, and every setter returns the holder. Setters that take several ids
 * go through the private each. It looks up each view by id and applies one action. Image setters
 * build one Glide request per view and add a placeholder, an error drawable or transformations
 * only when asked. The holder adds no fields of its own.
 */
package com.renvivo.app.app.base.adapter

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.allen.library.shape.ShapeTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvivo.base.ext.view.setStrokeWidth as setTextStrokeWidth

/**
 * The app's list item holder: BaseRecyclerViewAdapterHelper's holder with the setters the lists
 * use, each returning this holder so calls chain.
 */
open class CustomViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Each override calls BaseViewHolder's setter and returns this with the narrower type, so a
     * chain begun here keeps the extra setters below in reach.
     */
    override fun setText(@IdRes viewId: Int, value: CharSequence?): CustomViewHolder {
        super.setText(viewId, value); return this
    }

    override fun setTextColor(@IdRes viewId: Int, color: Int): CustomViewHolder {
        super.setTextColor(viewId, color); return this
    }

    override fun setImageResource(@IdRes viewId: Int, @DrawableRes imageResId: Int): CustomViewHolder {
        super.setImageResource(viewId, imageResId); return this
    }

    override fun setImageBitmap(@IdRes viewId: Int, bitmap: Bitmap?): CustomViewHolder {
        super.setImageBitmap(viewId, bitmap); return this
    }

    /** Gone when [isGone], else visible. */
    override fun setGone(@IdRes viewId: Int, isGone: Boolean): CustomViewHolder {
        super.setGone(viewId, isGone); return this
    }

    /**
     * With one id, setGone(id) resolves to this vararg form, not to the two-argument override, and
     * hides the view; with no ids it does nothing.
     */
    fun setGone(@IdRes vararg ids: Int): CustomViewHolder = each(ids) { it.visibility = View.GONE }

    fun setVisible(@IdRes vararg ids: Int): CustomViewHolder = each(ids) { it.visibility = View.VISIBLE }

    /** Gone when [gone], else visible. */
    fun setGoneOrVisible(@IdRes viewId: Int, gone: Boolean): CustomViewHolder = setGone(viewId, gone)

    fun setGoneOrVisible(gone: Boolean, @IdRes vararg ids: Int): CustomViewHolder =
        each(ids) { it.visibility = if (gone) View.GONE else View.VISIBLE }

    /**
     * setGoneOrVisible and setVisibleOrGone take opposite flags: setVisibleOrGone(true, id) shows
     * what setGoneOrVisible(true, id) hides.
     */
    fun setVisibleOrGone(visible: Boolean, @IdRes vararg ids: Int): CustomViewHolder =
        each(ids) { it.visibility = if (visible) View.VISIBLE else View.GONE }

    fun setVisibleOrInvisible(visible: Boolean, @IdRes vararg ids: Int): CustomViewHolder =
        each(ids) { it.visibility = if (visible) View.VISIBLE else View.INVISIBLE }

    /** Loads [url] into the image view; [placeholder] shows while loading and on failure. */
    fun setImageUrl(@IdRes viewId: Int, url: String?, @DrawableRes placeholder: Int = 0): CustomViewHolder =
        setIVUrl(viewId, url, placeholder, placeholder)

    /** Loads [url] into each of [ids]; [error] shows on failure. */
    fun setImageUrl(url: String?, ids: IntArray, @DrawableRes error: Int = 0): CustomViewHolder {
        // Unlike the single-view form, no placeholder shows while loading; only the error drawable
        // is set.
        ids.forEach { setIVUrl(it, url, 0, error) }
        return this
    }

    /**
     * A drawable id of 0 means none, and that option is left off the request; non-zero ids are
     * added one by one to the same builder.
     */
    fun setIVUrl(@IdRes viewId: Int, url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int): CustomViewHolder {
        val view = getView<ImageView>(viewId)
        var request = Glide.with(view).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (error != 0) request = request.error(error)
        request.into(view)
        return this
    }

    /** Loads an avatar as a circle. */
    fun setAvatar(@IdRes viewId: Int, url: String?, @DrawableRes placeholder: Int = 0): CustomViewHolder {
        val view = getView<ImageView>(viewId)
        var request = Glide.with(view).load(url).circleCrop()
        // The placeholder doubles as the error drawable; without one, neither is set and only the
        // circle crop applies.
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(view)
        return this
    }

    /**
     * Loads a local picture or video frame from [path] with [transformations]; [isCircle] crops it
     * to a circle as well.
     */
    fun setImageFile(
        @IdRes viewId: Int,
        path: String?,
        isCircle: Boolean = false,
        transformations: ArrayList<Transformation<Bitmap>> = arrayListOf(),
    ): CustomViewHolder {
        // Copied so the caller's list is never changed. CircleCrop goes last, so it applies after
        // the given transformations: [RoundedCorners] with isCircle rounds first, then crops to a
        // circle.
        val all = ArrayList(transformations)
        if (isCircle) all.add(CircleCrop())
        val view = getView<ImageView>(viewId)
        val request = Glide.with(view).load(path)
        // With nothing to apply, the request loads untransformed.
        if (all.isEmpty()) request.into(view) else request.transform(MultiTransformation(all)).into(view)
        return this
    }

    /** Outlines the text of a TextView by [width] px (a bolder look). */
    fun setStrokeWidth(@IdRes viewId: Int, width: Float): CustomViewHolder {
        // setTextStrokeWidth is the base module's TextView extension, imported under that name so
        // it does not clash with this holder's own setStrokeWidth.
        getView<TextView>(viewId).setTextStrokeWidth(width); return this
    }

    /**
     * Views that are not TextViews are skipped without error.
     */
    fun setStrokeWidth(width: Float, @IdRes vararg ids: Int): CustomViewHolder =
        each(ids) { (it as? TextView)?.setTextStrokeWidth(width) }

    /** Fills the view's shape background with [color]. */
    fun setShapeSolidColor(@IdRes viewId: Int, color: Int): CustomViewHolder {
        val view = getView<View>(viewId)
        // Three cases in order. A ShapeTextView rebuilds its shape with the new solid colour. A
        // GradientDrawable background is mutated first, so other views that share that drawable's
        // state keep their colour. Any other background is replaced by a plain colour.
        val builder = (view as? ShapeTextView)?.shapeBuilder
        when {
            builder != null -> builder.setShapeSolidColor(color).into(view)
            view.background is GradientDrawable -> (view.background.mutate() as GradientDrawable).setColor(color)
            else -> view.setBackgroundColor(color)
        }
        return this
    }

    fun setOnClick(@IdRes vararg ids: Int, listener: View.OnClickListener): CustomViewHolder =
        each(ids) { it.setOnClickListener(listener) }

    /**
     * Each view gets its own listener wrapping the lambda, and all of them call the same action.
     */
    fun setOnClick(ids: IntArray, action: (View) -> Unit): CustomViewHolder =
        each(ids) { view -> view.setOnClickListener { action(it) } }

    fun setOnLongClick(@IdRes vararg ids: Int, listener: View.OnLongClickListener): CustomViewHolder =
        each(ids) { it.setOnLongClickListener(listener) }

    fun setOnLongClick(ids: IntArray, action: (View) -> Boolean): CustomViewHolder =
        each(ids) { view -> view.setOnLongClickListener { action(it) } }

    /** A click on the whole item. */
    fun setOnItemClick(listener: View.OnClickListener): CustomViewHolder {
        itemView.setOnClickListener(listener); return this
    }

    /**
     * Looks up each id once, in order, and hands its view to action. The function is inline, so
     * the lambdas above create no object per call.
     */
    private inline fun each(ids: IntArray, action: (View) -> Unit): CustomViewHolder {
        ids.forEach { action(getView(it)) }
        return this
    }
}
