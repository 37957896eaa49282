// Stand-in for ExpandableTextView's StatusType (com.ctetin.expandabletextviewlibrary.app): written from the app's callers.
package com.ctetin.expandabletextviewlibrary.app

/** Whether a long text is shown whole ([STATUS_EXPAND]) or cut to its first lines ([STATUS_CONTRACT]). */
enum class StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
