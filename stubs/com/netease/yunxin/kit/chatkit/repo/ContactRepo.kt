// Stand-in for ContactRepo (com.netease.yunxin.kit.chatkit.repo): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im2.listener.ContactListener
import com.netease.yunxin.kit.corekit.im2.listener.UserInfoObserver
import java.util.concurrent.CopyOnWriteArraySet

/** The observers of friends and profiles, and the count of unread friend applications. */
object ContactRepo {
    val userInfoObserverSet = CopyOnWriteArraySet<UserInfoObserver>()
    val friendObserverSet = CopyOnWriteArraySet<ContactListener>()

    /** Friend applications not yet read; none reach this client, as the app has no friend screens. */
    var applicationUnreadCount = 0
        private set

    @JvmStatic
    fun addContactListener(listener: ContactListener) {
        friendObserverSet.add(listener)
    }

    @JvmStatic
    fun removeContactListener(listener: ContactListener) {
        friendObserverSet.remove(listener)
    }

    @JvmStatic
    fun addUserListener(observer: UserInfoObserver) {
        userInfoObserverSet.add(observer)
    }

    @JvmStatic
    fun removeUserListener(observer: UserInfoObserver) {
        userInfoObserverSet.remove(observer)
    }

    suspend fun getApplicationUnreadCountAndNotify(): Int = applicationUnreadCount
}
