/*
 * Shows the parent workbench modules as banner pages, where each page is a RecyclerView in a
 * five-column grid backed by a new inner adapter. mSunShineBabyStatus is read when a page is
 * bound, so it has to be set before the banner gets its data for pages to show current badges.
 * Tapping a module opens its router and logs an event. The online-video module shows a service
 * badge derived from that status, and every other module shows an unread count.
 */
package com.renvivo.app.ui.home.parent.campus.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.millis2millis
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.data.model.bean.ModuleBean
import com.renvivo.app.data.model.bean.lives.ServiceStatus
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * <pre>
 *     @ Desc    : 家长端 轮播个人工作台适配器
 * </pre>
 */


class ParentWorkbenchBannerAdapter : BaseBannerAdapter<ArrayList<ModuleBean>>() {

    /**
     * Each inner adapter receives this value at bind time, so a later change only reaches pages
     * bound afterwards.
     */
    var mSunShineBabyStatus: ServiceStatus? = null

    override fun bindData(
        holder: BaseViewHolder<ArrayList<ModuleBean>>?,
        data: ArrayList<ModuleBean>?,
        position: Int,
        pageSize: Int
    ) {
        holder?.itemView.run {
            // The layout root is used directly as the list, so banner_parent_home_workbench must
            // have a RecyclerView as its root.
            val rvList = (this as RecyclerView)
            // Five columns means a ten-module page from the view model fills two rows.
            rvList.layoutManager = GridLayoutManager(rvList.context, 5)
            val adapter =
                ParentWorkbenchAdapter(data, mSunShineBabyStatus)
            rvList.adapter = adapter
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.banner_parent_home_workbench

    private class ParentWorkbenchAdapter(
        data: ArrayList<ModuleBean>?,
        private val mSunShineBabyStatus: ServiceStatus?
    ) :
        BaseQuickAdapter<ModuleBean, CustomViewHolder>(R.layout.item_parent_home_workbench, data) {

        init {
            // A module with a null router is opened and logged with an empty string.
            this.setOnItemClickListener { _, _, position ->
                JumpUtils.jump(context,getItem(position).router ?: "")
                JumpUtils.setUMengEvent(getItem(position).router ?: "")
            }
        }

        override fun convert(holder: CustomViewHolder, item: ModuleBean) {
            holder.setText(R.id.tvName, item.name)
                .setImageUrl(R.id.ivIcon, item.favicon, R.drawable.icon_placeholder)
            // Only this route shows service badges. If the service is not open, tvUnEnable shows.
            // If it is open and free, or expiredDay is 15 or more, all badges are hidden. If
            // expiredDay is negative, tvExpired shows. If it is 0 to 14, the about-to-expire text
            // shows expiredDay + 1, so expiredDay 0 reads as 1 day.
            if (item.router == "app://app/babyOnline/videoPlay") {
                if (mSunShineBabyStatus?.isOpen == true) {
                    if (mSunShineBabyStatus.isFree) {
                        holder.setGone(R.id.tvUnEnable, R.id.tvExpired, R.id.tvAboutToExpire)
                    } else if (mSunShineBabyStatus.expiredDay < 0) {
                        holder.setVisible(R.id.tvExpired)
                            .setGone(R.id.tvUnEnable, R.id.tvAboutToExpire)
                    } else if (mSunShineBabyStatus.expiredDay in 0..14) {
                        holder.setText(
                            R.id.tvAboutToExpire,
                            getString(
                                R.string.baby_online_status_expired_in_day,
                                mSunShineBabyStatus.expiredDay + 1
                            )
                        ).setVisible(R.id.tvAboutToExpire)
                            .setGone(R.id.tvUnEnable, R.id.tvExpired)
                    } else {
                        holder.setGone(R.id.tvUnEnable, R.id.tvExpired, R.id.tvAboutToExpire)
                    }
                } else {
                    holder.setVisible(R.id.tvUnEnable)
                        .setGone(R.id.tvExpired, R.id.tvAboutToExpire)
                }
            } else {
                // The unread badge shows only when newMsg is positive, and a count of zero hides
                // it.
                holder.setVisibleOrGone(item.newMsg > 0, R.id.tvUnreadNumber)
                    .setText(R.id.tvUnreadNumber, item.newMsg.toString())
            }
        }

        /**
         * Computes whole days from now until openEndDate. openEndDate is in seconds and a null
         * value counts as 0. Both times pass through millis2millis with a yyyy-MM-dd pattern, and
         * the difference is divided by one day's milliseconds, with integer division truncating
         * toward zero.
         */
        fun getExpiredDay(status: ServiceStatus): Long {
            return (millis2millis(
                (status.openEndDate?.toLong() ?: 0) * 1000,
                "yyyy-MM-dd"
            ) - millis2millis(
                TimeUtils.getNowMills(),
                "yyyy-MM-dd"
            )) / (24 * 60 * 60 * 1000)
        }
    }
}
