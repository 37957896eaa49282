// Stand-in for ExpandableTextView's ExpandableStatusFix (com.ctetin.expandabletextviewlibrary.model): written from the app's callers.
package com.ctetin.expandabletextviewlibrary.model

import com.ctetin.expandabletextviewlibrary.app.StatusType

/** A list item that keeps its text's expanded/contracted state, so recycled views show it right. */
interface ExpandableStatusFix {
    fun setStatus(status: StatusType?)

    fun getStatus(): StatusType?
}
