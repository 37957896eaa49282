package com.renvivo.app.ui.moment.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder

/** The publish screen's strip of chosen images or video: a picture with a delete button each. */
class HorPhotoAdapter : BaseAdapter<LocalMedia>(R.layout.item_moment_hor_image) {

    override fun convert(holder: CustomViewHolder, item: LocalMedia, index: Int) {
        val picture = item.videoThumbnailPath?.takeIf { it.isNotEmpty() } ?: item.path
        Glide.with(context).load(picture).into(holder.getView<ImageView>(R.id.ivPic))
    }
}
