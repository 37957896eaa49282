/*
 * Shows a paged list of one parent's watch records for a class and time range, fetched through the
 * view model and bound into a recycler adapter. initView builds the adapter, wires load-more and
 * the load-state retry, then asks for page 1; createObserver receives each page and either
 * replaces or appends rows. pageNum is shared by both sides: the request reads it and only the
 * observer advances it, so a failed request leaves it unchanged and the next load-more asks for
 * the same page again.
 */
package com.renvivo.app.ui.lives.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.ext.getStringForRes
import com.renvivo.app.app.ext.isPrincipal
import com.renvivo.app.app.ext.loadSirInit
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showEmpty
import com.renvivo.app.app.ext.showError
import com.renvivo.app.app.ext.showLoading
import com.renvivo.app.app.ext.showSuccess
import com.renvivo.app.data.model.bean.lives.WatchInfo
import com.renvivo.app.databinding.ActivityBabyonlineWatchParentinfoBinding
import com.renvivo.app.ui.lives.vm.StatisticsViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 宝宝在线-家长查看详细界面
 */
class BabyOnlineWatchParentDetailsActivity :
    BaseActivity<StatisticsViewModel, ActivityBabyonlineWatchParentinfoBinding>() {
    /**
     * Supplies the parentID filter for the query; when null, a null id is sent.
     */
    @JvmField
    var data: WatchInfo? = null

    /**
     * Sent to the query as decimal strings through toString(), so the default 0 is sent as "0".
     */
    @JvmField
    var startTime: Long = 0

    @JvmField
    var endTime: Long = 0

    @JvmField
    var title = ""

    @JvmField
    var searchContent = ""

    @JvmField
    var classId = ""
    private var adapter: BaseAdapter<WatchInfo>? = null

    /**
     * Index of the next page to request; starts at 1 and is advanced only after a page arrives.
     */
    private var pageNum = 1
    /**
     * Rows asked for per request; a shorter reply ends paging.
     */
    private val pageSize = 20
    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(title)
        adapter = object :BaseAdapter<WatchInfo>(R.layout.item_wtach_data){
            @SuppressLint("SetTextI18n")
            override fun convert(
                holder: BaseViewHolder,
                item: WatchInfo
            ) {
                // startTime must be non-null and numeric; it is taken as seconds and multiplied by
                // 1000 for Date. duration must be non-null and is divided by 1000 before
                // formatting, so 3725000 becomes 3725 seconds and shows as 01:02:05. Rows with no
                // liveId show the plain status text, and the others show the highlighted play
                // label.
                holder.setText(R.id.watchTimeTv, String.format(

                        getStringForRes(R.string.baby_online_watch_parent_start_time),
                        SimpleDateFormat(
                            "MM-dd HH:mm",
                            Locale.CHINA
                        ).format(Date(item.startTime!!.toLong() * 1000))
                    ))
                    .setText(R.id.watchDurationTv, Html.fromHtml(String.format( getStringForRes(R.string.baby_online_watch_parent_time),
                        "<font color=\"#43e0d8\">" + (item.duration!! / 1000).toLong().let {
                            // 时长（秒）格式化为 时:分:秒
                            String.format(Locale.CHINA, "%02d:%02d:%02d", it / 3600, it % 3600 / 60, it % 60)
                        } + "</font>")))
                    .setText(R.id.statusTv, if (item.liveId.isNullOrEmpty()) getStringForRes(
                        R.string.baby_online_watch_parent_status
                    ) else Html.fromHtml("<font color=\"#44c2ff\">" + getStringForRes(
                        R.string.baby_online_parent_watch_status_play
                    ) + "</font>")
                    )
            }
        }

        // A tap opens playback only for rows with a non-empty liveId, and only when isPrincipal()
        // is true. Other taps do nothing.
        adapter?.setOnItemClickListener { _, _, position ->

            val data = adapter?.getItem(position)
            if (data?.liveId?.isNotEmpty() == true && isPrincipal()){

                navigation("app/babyOnline/watchPlayback",
                    "title" to getStringForRes(R.string.baby_online_parent_playback,data.parentName),
                    "liveId" to data.liveId,"startTime" to data.startTime,"duration" to data.duration)
            }
        }
        mBind.recyclerView.adapter = adapter
        // Pull-to-refresh is off, so further pages come only from load-more.
        mBind.refreshLayout.setEnableRefresh(false)
        mBind.refreshLayout.setOnLoadMoreListener {
            getWatchDetailsForParent()
        }
        loadSir = loadSirInit(mBind.recyclerView) {
            loadSir.showLoading()
            getWatchDetailsForParent()
        }
        // loadSirInit only registers the retry; the first page is asked for here.
        loadSir.showLoading()
        getWatchDetailsForParent()
    }

    override fun createObserver() {
        mViewModel.mWatchRecords.observe(this){
            // Page 1 replaces the whole list and chooses between the empty and success views.
            // Later pages append rows and close the footer.
            if (pageNum == 1) {
                if (it.list.isNullOrEmpty()){
                    loadSir.showEmpty()
                }else{
                    loadSir.showSuccess()
                }
                adapter?.setList(it.list)
            } else {
                adapter?.addData(it.list ?: emptyList())
                mBind.refreshLayout.finishLoadMore()
            }
            // Advanced after every delivered page, even an empty one. A reply shorter than
            // pageSize turns load-more off for good, for example 7 rows of 20 or a null list.
            pageNum++
            if ((it.list?.size ?: 0) < pageSize) {
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun getWatchDetailsForParent(){
        mViewModel.watchRecords(classId, data?.parentID, searchContent, startTime.toString(), endTime.toString(),
            pageNum,pageSize,{
                // A failed later page only marks the footer as failed and keeps the rows already
                // shown. A failed first page switches to the error view, whose retry calls this
                // method again.
                if (pageNum >1){
                    mBind.refreshLayout.finishLoadMore(false)
                }else {
                    loadSir.showError(it.errorMsg)
                }
            })
    }
}
