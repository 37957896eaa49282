/*
 * Holds a service's open flag, review status and dates, and derives whether the service counts as
 * opened. isOpened is true for a free service, or for an open one whose expiredDay is zero or
 * more.
 */
package com.renvivo.app.data.model.bean.lives

class ServiceStatus {

    var isOpen: Boolean = false
        private set
    var examineStatus: Int = 0
    private set
    var openEndDate: String? = null
    private set
    var expiredDay: Int = 0
    var formatOpenEndDate: String = ""
    var openStartDate: String? = null
        private set

    // An open service whose end date is "0" never expires
    val isFree: Boolean
        get() = isOpen && "0" == openEndDate

    /**
     * For example, isOpen true, openEndDate "5" and expiredDay -1 give false.
     */
    val isOpened: Boolean
        get() = isFree || isOpen && expiredDay >= 0
}
