/*
 * Builds each banner page at bind time from a list of KanbanItem, adding one equal-width TextView
 * per figure into the page's LinearLayout root.
 */
package com.renvivo.app.ui.home.teacher.campus.adapter

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.renvivo.app.R
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.data.model.bean.campus.KanbanItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The teacher campus kanban: each page shows its figures side by side; a tap follows the figure's route. */
class KanbanBannerAdapter : BaseBannerAdapter<List<KanbanItem>>() {

    override fun bindData(holder: BaseViewHolder<List<KanbanItem>>?, data: List<KanbanItem>?, position: Int, pageSize: Int) {
        // A holder whose root is not a LinearLayout is left unbound.
        val page = holder?.itemView as? LinearLayout ?: return
        // Pages are recycled, so old figures are cleared first; otherwise they would stack with
        // the new ones.
        page.removeAllViews()
        data?.forEach { item ->
            page.addView(TextView(page.context).apply {
                text = "${item.value}\n${item.title}"
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#333333"))
                // A figure without a route ignores taps.
                setOnClickListener { item.route?.let { JumpUtils.jump(context, it) } }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /**
     * A width of 0 with weight 1 splits the row evenly; four figures get a quarter each.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.banner_teacher_kanban
}
