/*
 * Holds the route path strings that pages are opened by, kept as constants in one object so every
 * caller uses the same spelling of each path. Every path starts with app/, and most then name a
 * module segment followed by a page segment, with a matching prefix on the Kotlin names in each
 * group. Because they are const val, they also work where Kotlin requires constant expressions,
 * such as annotation arguments.
 */
package com.renvivo.app.app.router

/**
 * 路由跳转页面
 */
object RouterPage {

    /**
     * HOME_PAGE is itself the prefix of these two paths, which sit one segment below it.
     */
    const val QR_CODE_SCAN_PAGE = "app/home/QrCodeScan"
    const val COMMON_WEB_PAGE = "app/home/commonWeb"
    const val HOME_PAGE = "app/home"

    const val LOGIN_PAGE = "app/login"
    //短信验证 login module
    const val SMS_VERIFICATION_PAGE = "app/login/SmsVerification"
    //设置新密码 login module
    const val SET_NEW_PASSWORD_PAGE = "app/login/SetNewPassword"
    //忘记密码 login module
    const val FORGOT_PASSWORD_PAGE = "app/login/ForgotPassword"
    //密码登录 login module
    const val PASS_LOGIN_PAGE = "app/login/PassLogin"
    /**
     * Its last segment starts lowercase, unlike the other login pages, so each path must be copied
     * exactly rather than built from one naming rule.
     */
    const val BIND_OTHER_PHONE_PAGE = "app/login/bindOtherPhone"
    //返回前台
    const val BACK_TO_FRONT_PAGE = "app/backToFront"
    //im 家长选择联系人
    const val PARENT_SELECT_CONTACT = "app/im/parent/selectContact"
    //im 老师选择联系人
    const val TEACHER_SELECT_CONTACT = "app/im/teacher/selectContact"

    /**
     * Like BACK_TO_FRONT_PAGE, this path has no module segment after app/.
     */
    const val TEST_PAGE = "app/test"

    /**
     * Conversation sits directly under app/im, while the contact pickers above add a parent or
     * teacher segment.
     */
    const val CONVERSATION = "app/im/conversation" //im 会话

    //message 消息
    const val MESSAGE_LIST = "app/message/list" //消息
    const val TEACHER_MESSAGE = "app/message/teacherList" //老师消息
    const val SYSTEM_MESSAGE_LIST = "app/message/systemList" //系统消息

    //workbench 工作台
    const val WORKBENCH_SET = "app/workbench/set" //设置
    const val WORKBENCH_ADD_HOT_MODULE = "app/workbench/addHotModule" //添加快捷功能
    const val WORKBENCH_MODULE_BADGE_SET = "app/workbench/moduleBadgeSet" //消息通知设置

    //mine 我的
    const val MY_SETUP = "app/my/setup" //设置
    const val MY_SWITCH_SCHOOL = "app/my/switchSchool" //切换学校角色
    const val MY_SWITCH_BABY = "app/my/switchBaby" //切换宝贝
    const val MY_ABOUT_US = "app/my/aboutUs" //关于我们
    const val MY_PERMISSION_SET = "app/my/permissionSet" //授权设置
    const val MY_MSG_SUBSCRIBE = "app/my/msgSubscribe" //订阅消息
    const val MY_CHANGE_PASSWORD = "app/my/changePassword" //更改密码
    const val MY_CHANGE_PHONE = "app/my/changePhone" //更换手机号
    const val MY_ACCOUNT_SECURITY = "app/my/accountSecurity" //账号与安全
    const val MY_PARENT_INFO = "app/my/parentInfo" //家长信息
    const val MY_BABY_INFO = "app/my/babyInfo" //宝贝信息
    const val MY_CLEAR_CACHE = "app/my/clearCache" //清除缓存
    const val MY_ACCOUNT_LOGOUT = "app/my/accountLogout" //账号注销
    /**
     * The three feedback paths differ only in their last segment: feedback, feedbackList and
     * feedbackDetail.
     */
    const val MY_FEEDBACK = "app/my/feedback" //意见反馈
    const val MY_FEEDBACK_LIST = "app/my/feedbackList" //意见反馈列表
    const val MY_FEEDBACK_DETAIL = "app/my/feedbackDetail" //意见反馈详情

    //moment 圈子
    const val MOMENT_SEARCH = "app/moment/search" //搜索
    /**
     * As with MOMENT_SEARCH above, each moment constant is its page segment in upper snake case
     * with a MOMENT_ prefix, e.g. chooseClasses gives MOMENT_CHOOSE_CLASSES.
     */
    const val MOMENT_LIST = "app/moment/list" //圈子列表
    const val MOMENT_CHOOSE_CLASSES = "app/moment/chooseClasses" //选择班级
    const val MOMENT_CHOOSE_TEACHERS = "app/moment/chooseTeachers" //选择老师
    const val MOMENT_DETAILS = "app/moment/details" //圈子详情
    const val MOMENT_PHOTO_LIST = "app/moment/photoList" //照片列表
    const val MOMENT_BROWSE_PHOTOS = "app/moment/browsePhotos" //浏览照片
    const val MOMENT_VIDEO_RECORD = "app/moment/videoRecord" //拍摄视频
    const val MOMENT_VIDEO_TRIM = "app/moment/videoTrim" //裁剪视频
    const val MOMENT_VIDEO_PLAY = "app/moment/videoPlay" //播放视频
    const val MOMENT_LABEL_LIST = "app/moment/labelList" //标签选择
    const val MOMENT_VISIBLE_RANGE = "app/moment/visibleRange" //可见范围
    const val MOMENT_PUBLISH = "app/moment/publish" //发布
    const val MOMENT_TEXT_TEMPLATE_LIST = "app/moment/textTemplateList" //文字模板
    const val MOMENT_CHOOSE_STUDENTS = "app/moment/chooseStudents" //选择学生
    const val MOMENT_FILTER = "app/moment/filter" //筛选
    const val MOMENT_ADD_TAG = "app/moment/addTag" //添加标签

    //schoolBus 校车
    const val SCHOOL_BUS = "app/schoolBus/home" //首页
    /**
     * SCHOOL_BUS points at the home segment, so no constant here holds the bare app/schoolBus
     * path.
     */
    const val SCHOOL_BUS_LIST = "app/schoolBus/busList" //校车列表
    const val SCHOOL_BUS_STATISTICS = "app/schoolBus/statistics" //数据统计

    //babyOnline 宝宝在线
    const val BABY_ONLINE_PARENTS_WATCH_LIST = "app/babyOnline/parentsWatchList" //看护观看列表
    const val BABY_ONLINE_PARENT_OPEN = "app/babyOnline/parentsOpen" //家长开启
    /**
     * The page segment starts with an uppercase C, unlike its neighbours in app/babyOnline.
     */
    const val BABY_ONLINE_CHOOSE_PARENTS_OPEN = "app/babyOnline/ChooseParentsOpen" //选择家长开启
    const val BABY_ONLINE_WATCH_PLAYBACK = "app/babyOnline/watchPlayback" //回看视频播放
    const val BABY_ONLINE_WATCH_PLAYBACK_HISTORY = "app/babyOnline/watchPlaybackHistory" //回看历史
    const val BABY_ONLINE_WATCH_STATISTICS = "app/babyOnline/watchStatistics" //看护统计
    const val BABY_ONLINE_VIDEO_MANAGER = "app/babyOnline/videoManager" //直播视频管理
    const val BABY_ONLINE_VIDEO_PLAY = "app/babyOnline/videoPlay" //直播视频播放
    const val BABY_ONLINE_VIDEO_PLAY_FULL_SCREEN = "app/babyOnline/videoPlayFullScreen" //直播全屏
    const val BABY_ONLINE_CHECK_CAMERA_TIMES = "app/babyOnline/checkCameraTimes" //一键查看
    /**
     * The constant names say PARENT while the path segments say Parents.
     */
    const val BABY_ONLINE_WATCH_STATISTICS_PARENT = "app/babyOnline/watchStatisticsParents" //家长看护统计
    const val BABY_ONLINE_WATCH_STATISTICS_PARENT_DETAILS = "app/babyOnline/watchStatisticsParentDetails" //家长看护统计详情
    /**
     * Named with the BABY_ONLINE_ prefix, but the path lives under app/face instead.
     */
    const val BABY_ONLINE_FACE_ENTRY = "app/face/faceEntry" //人脸录入

    //device 设备
    const val DEVICE_MANAGER = "app/device/manager" //运营情况
    const val DEVICE_CLASS_BROADCAST = "app/device/classBroadcast" //班级播报
    /**
     * This and DEVICE_PROMPT_SETTING_DETAILS extend the segment of the constant above them with
     * Details.
     */
    const val DEVICE_CLASS_BROADCAST_DETAILS = "app/device/classBroadcastDetails" //播报详情
    const val DEVICE_PROMPT_SETTING = "app/device/promptSetting" //手环提示设置
    const val DEVICE_PROMPT_SETTING_DETAILS = "app/device/promptSettingDetails" //提示设置详情

    /**
     * The only path under app/common.
     */
    const val COMMON_EDIT_TEXT = "app/common/editText" //编辑框

    const val CLOUD_HOME = "app/cloud/home" //云盘首页
    const val CLOUD_MY_SPACE = "app/cloud/mySpace" //我的云空间
    const val CLOUD_TRANSFER_LIST = "app/cloud/transferList" //传输列表
    const val CLOUD_CHOOSE_FILE = "app/cloud/chooseFile" //选择文件
    const val CLOUD_SPACE_DESCRIPTION = "app/cloud/cloudSpaceDescription" //说明
    const val CLOUD_FILE_SEARCH = "app/cloud/fileSearch" //文件搜索
    const val CLOUD_IMAGE_BROWSE = "app/cloud/imageBrowse" //图片浏览
    const val CLOUD_VIDEO_PLAYER = "app/cloud/videoPlayer" //视频播放器
    const val CLOUD_COLLECTION = "app/cloud/collection" //收藏
    const val CLOUD_SCHOOL_DATABASE = "app/cloud/schoolDatabase" //学校资料库
    const val CLOUD_DATABASE = "app/cloud/database" //资料库
    /**
     * Listed with the cloud pages, but its module segment is discover, and its page segment
     * videoPlayerDetail differs from the videoPlayer of CLOUD_VIDEO_PLAYER.
     */
    const val DISCOVER_VIDEO_PLAYER = "app/discover/videoPlayerDetail" //视频播放器

}
