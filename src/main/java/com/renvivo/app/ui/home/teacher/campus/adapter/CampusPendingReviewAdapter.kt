/*
 * Binds each AuditItem's title and content into its pending-review row; the adapter sets no click
 * handling.
 */
package com.renvivo.app.ui.home.teacher.campus.adapter

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.data.model.bean.campus.AuditItem

/** Items waiting for the teacher's review. */
class CampusPendingReviewAdapter : BaseAdapter<AuditItem>(R.layout.item_campus_pending_review) {
    override fun convert(holder: CustomViewHolder, item: AuditItem, index: Int) {
        holder.setText(R.id.tvTitle, item.title).setText(R.id.tvContent, item.content)
    }
}
