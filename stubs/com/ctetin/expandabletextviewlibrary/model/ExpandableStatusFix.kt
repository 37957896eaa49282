// Stand-in for ExpandableStatusFix (com.ctetin.expandabletextviewlibrary, ExpandableTextView): an item that keeps its text's expand state.
package com.ctetin.expandabletextviewlibrary.model

import com.ctetin.expandabletextviewlibrary.app.StatusType

interface ExpandableStatusFix {
    fun setStatus(status: StatusType?)
    fun getStatus(): StatusType
}
