package com.renvivo.app.app.ad

/**
 * 默认广告位配置
 */
object AdConfig {
    /**
     * 广告聚合平台
     */
    var adPlatform: AdPlatform = AdPlatform.TOPON

    /**
     * 开屏
     */
    const val SPLASH_POSITION: Int = 1
    /**
     * 开屏-热启动
     */
    const val HOT_START_SPLASH_POSITION: Int = 2
    /**
     * 插屏
     */
    const val INTERSTITIAL_POSITION: Int = 4
    /**
     * 插屏-热启动
     */
    const val HOT_START_INTERSTITIAL_POSITION: Int = 5
    /**
     * 加签-激励视频
     */
    const val ADD_SIGN_IN_REWARD_VIDEO_POSITION: Int = 8
    /**
     * 送花-激励视频
     */
    const val FLOWER_REWARD_VIDEO_POSITION: Int = 9
    /**
     * 加签-信息流
     */
    const val ADD_SIGN_IN_INFORMATION_FLOW_POSITION: Int = 12
    /**
     * 送花-信息流
     */
    const val FLOWER_INFORMATION_FLOW_POSITION: Int = 13
    /**
     * 首页-阳光宝贝-未开通-信息流
     */
    const val SUNSHINE_BABY_NOT_OPEN_POSITION: Int = 14
    /**
     * 首页-阳光宝贝-已开通-信息流
     */
    const val SUNSHINE_BABY_OPENED_POSITION: Int = 15
    /**
     * 首页-阳光宝贝-置顶弹窗
     */
    const val SUNSHINE_BABY_RETENTION_DIALOG_POSITION: Int = 16
    /**
     * 首页-课堂看点-视频倒滑
     */
    const val DISCOVER_VIDEO_DRAW_POSITION = 17
    /**
     * 首页-课堂看点-竖版视频流
     */
    const val DISCOVER_VERTICAL_POSITION = 18
    /**
     * 首页-课堂看点-详情页底部广告
     */
    const val DISCOVER_DETAIL_PAGE_BOTTOM_POSITION = 19
    /**
     * 班级圈模块-列表页
     */
    const val CLASS_MOMENT_LIST_POSITION = 20
}
