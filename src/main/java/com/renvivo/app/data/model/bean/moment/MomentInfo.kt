/*
 * Holds one moment parsed by Gson, where the two SerializedName annotations map the JSON keys
 * momentId and userId onto momentID and userID. Besides server fields it carries client-side
 * state: the expand or collapse status kept in expandType and exposed through the
 * ExpandableStatusFix methods, a like-animation flag, and an optional View that Gson skips because
 * the field is transient.
 */
package com.renvivo.app.data.model.bean.moment

import android.view.View
import com.renvivo.app.data.model.bean.MomentTag
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix
import com.google.gson.annotations.SerializedName

data class MomentInfo(
    val avatar: String? = null,
    val content: String = "",
    val createTime: Long = 0,
    val label: List<MomentTag>? = null,
    //点赞数量
    var likeCount: Long = 0,
    var media: List<MomentMedia>? = null,
    var momentCategory: Int = 1,//	动态分类
    @SerializedName("momentId")
    val momentID: String = "",
    // 动态类型
    val momentType: Int = 4,
    var scope: Int = 1,  // 动态可见范围
    val title: String = "",
    @SerializedName("userId")
    val userID: String? = null,
    val userName: String? = null,
    val viewUsers: List<String>? = null,  // 指定可见范围用户
    val userRole: Int = 0, // 动态发布者身份
    var isLike: Int = 0,
    var isCollect: Int = 0,
    var commentCount: Long = 0,//评论数量
    var abstract: String? = "", // 摘要
    var studentId: String?= "", //宝宝id
    var auditStatus: Int? = 0,  //审核状态
    var isShield: Int? = 0, //是否被屏蔽
    var recommendType: Int = 0, // 推荐分类
    var sourceId: String = "0", // 动态来源ID，默认为0
    var expandType: StatusType = StatusType.STATUS_EXPAND,// 展开内容的展开收起状态

    // 扩展字段
    var likeAnim : Boolean = false, //是否播放点赞动画
    var isVip: Int = 0,
    @Transient
    var adView:View ?= null
):ExpandableStatusFix{
    /**
     * A null status is ignored, so expandType keeps its previous value, which starts as
     * STATUS_EXPAND.
     */
    override fun setStatus(status: StatusType?) {
        status?.let {
            expandType = status
        }
    }

    override fun getStatus(): StatusType {
       return expandType
    }

    /**
     * Identity is momentID alone: two instances with the same id but different likeCount, isLike
     * or content compare equal, and so do two instances that both keep the default id.
     */
    override fun equals(other: Any?): Boolean {
       return other is MomentInfo && momentID == other.momentID
    }

    // 与 equals 保持一致，只依据 momentID
    override fun hashCode(): Int {
        return momentID.hashCode()
    }
}
