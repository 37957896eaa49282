package com.renvivo.app.data.model.bean

import com.renvivo.app.ui.moment.FilterData
import java.util.UUID

/**
 * Holds one moment being published. isAddGrowthRecord has no default, so every caller must pass
 * it. New instances start in PROGRESS with an empty momentId.
 */
data class PublishMomentData(
    // 用户id
    var userId: String,
    // 成长记录标题
    var title: String,
    // 成长记录内容
    var content: String,
    // 成长记录的唯一id（标识一次成长记录）
    var tempId: String,
    // 成长记录类型
    var momentType: Int,
    // 已经选择的的标签id
    var labelId: ArrayList<String> = arrayListOf(),
    // 可见范围
    var viewScopeData: FilterData? = null,
    // 动态内容（图片/视频/文件/语音/）
    var media: ArrayList<PublishMomentFile> = arrayListOf(),
    // 成长记录id
    var momentId: String = "",
    // WorkManager id
    var workId: UUID? = null,
    // 页面来源
    var pageSource: String = "HomeActivity",
    // 发布状态
    var publishState: PublishMomentState = PublishMomentState.PROGRESS,
    // 是否启用 高质量图片 压缩方式发布
    var enableHighQualityPic:Boolean = false,
    // 是否同步 到成长档案
    var isAddGrowthRecord: Int
) {
    /**
     * The publish screen's form: the page source as [extraData] and the growth-record link as
     * [isSelectedAssociatedGrowthRecord].
     */
    constructor(
        userId: String,
        title: String,
        content: String,
        tempId: String,
        momentType: Int,
        labelId: ArrayList<String>,
        viewScopeData: FilterData?,
        media: ArrayList<PublishMomentFile>,
        momentId: String = "",
        extraData: String = "HomeActivity",
        enableHighQualityPic: Boolean = false,
        isSelectedAssociatedGrowthRecord: Int
    ) : this(
        userId, title, content, tempId, momentType, labelId, viewScopeData, media, momentId,
        pageSource = extraData, enableHighQualityPic = enableHighQualityPic,
        isAddGrowthRecord = isSelectedAssociatedGrowthRecord
    )
}
