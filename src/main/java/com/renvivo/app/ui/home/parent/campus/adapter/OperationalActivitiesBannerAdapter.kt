/*
 * Shows each operational activity as one banner page: the image is loaded from a watermark
 * thumbnail URL built from activityImg, and a tap opens the activity link and reports a campus
 * banner click event.
 */
package com.renvivo.app.ui.home.parent.campus.adapter

import android.widget.ImageView
import com.renvivo.app.R
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.setImageUrl
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.image.WatermarkUtils
import com.renvivo.app.data.model.bean.BannerInfo
import com.renvivo.base.ext.util.setOnClick
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class OperationalActivitiesBannerAdapter: BaseBannerAdapter<BannerInfo>() {
    override fun bindData(
        holder: BaseViewHolder<BannerInfo>?,
        data: BannerInfo?,
        position: Int,
        pageSize: Int
    ) {
        holder?.findViewById<ImageView>(R.id.iv)?.run {
            setImageUrl(WatermarkUtils.getBannerThumbnailUrl(data?.activityImg))
            setOnClick(this) {
                // Nothing is opened or reported when activityUrl is null, so the report always
                // follows a jump.
                data?.activityUrl?.apply {
                    JumpUtils.jump(context, this)
                    EventReport.CAMPUS_FLOWER_ACTIVITY_BANNER.report()
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.banner_parent_operational_activity_info
}
