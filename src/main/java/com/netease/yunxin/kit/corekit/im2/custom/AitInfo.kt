/*
 * Collects message ids with row, account and conversation fields and joins the ids into one
 * comma-separated string.
 */
package com.netease.yunxin.kit.corekit.im2.custom

class AitInfo {
  val msgUidList = mutableListOf<String>()
  var rowId: Int? = 0
  var accountId: String? = null
  var conversationId: String? = null

  fun addMsgUid(idList: List<String>) {
    msgUidList.addAll(idList)
  }

  fun removeMsgUid(idList: List<String>) {
    // Removes every occurrence of each given id, while addMsgUid keeps duplicates.
    msgUidList.removeAll(idList)
  }

  fun hasMsgUid() = msgUidList.size > 0

  /**
   * Ids a and b give "a,b".
   */
  fun getMsgUidString(): String {
    val builder = StringBuilder()
    msgUidList.forEach { builder.append("$it,") }
    // drop the trailing separator
    if (builder.isNotEmpty()) {
      builder.deleteCharAt(builder.length - 1)
    }
    return builder.toString()
  }
}
