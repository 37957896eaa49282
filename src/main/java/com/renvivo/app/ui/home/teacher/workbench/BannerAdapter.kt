/*
 * Binds one BannerInfo per banner page: its image, shown through WatermarkUtils' thumbnail URL,
 * and a click that jumps to its link.
 */
package com.renvivo.app.ui.home.teacher.workbench

import android.widget.ImageView
import com.renvivo.app.R
import com.renvivo.app.app.ext.setImageUrl
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.image.WatermarkUtils
import com.renvivo.app.data.model.bean.BannerInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The teacher's banner: an image per page; a tap follows its link. */
class BannerAdapter : BaseBannerAdapter<BannerInfo>() {
    override fun bindData(holder: BaseViewHolder<BannerInfo>?, data: BannerInfo?, position: Int, pageSize: Int) {
        // Nothing is bound when the page has no view with id iv.
        holder?.findViewById<ImageView>(R.id.iv)?.apply {
            setImageUrl(WatermarkUtils.getBannerThumbnailUrl(data?.activityImg))
            // A null banner or link leaves the tap doing nothing.
            setOnClickListener { data?.activityUrl?.let { JumpUtils.jump(context, it) } }
        }
    }

    /**
     * Reuses the parent app's operational activity page layout.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.banner_parent_operational_activity_info
}
