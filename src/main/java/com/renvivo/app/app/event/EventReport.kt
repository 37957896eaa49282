/*
 * Sends named analytics events to Umeng's MobclickAgent, using the application context from
 * Utils.getApp(). A caller picks a constant and calls report, optionally with key/value Pairs.
 * report merges the constant's eventExtras and the call's pairs into one string map through
 * putParam, then calls onEvent with or without that map. No state is kept between calls, because
 * each report builds a fresh map.
 */
package com.renvivo.app.app.event

import android.util.Pair
import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent
import java.util.ArrayList

/**
 * eventName is the string sent as the event id; eventExtras, when not null, is merged into every
 * report of that constant before the call-time pairs.
 */
enum class EventReport(
    private val eventName: String,
    private val hBaseCode: Int = 0,
    private val eventExtras: ArrayList<Pair<String?, Any?>>? = null
) {
    /**
     * Each constant passes only its event name, so the other two constructor values keep their
     * defaults.
     */
    LOGIN_WECHAT("login_wechat"),
    LOGIN_ACCOUNT("login_account"),
    LOGIN_OPERATORS("login_operators"),
    LOGIN_CREATE("login_create"),
    LOGIN_ACCOUNT_WECHAT("login_account_wechat"),
    LOGIN_ACCOUNT_OPERATORS("login_account_operators"),
    LOGIN_OPERATORS_WECHAT("login_operators_wechat"),
    LOGIN_OPERATORS_ACCOUNT("login_operators_account"),
    LOGIN_ACCOUNT_FORGETPASSWORD("login_account_forgetPassword"),
    BOTTOM_NAV_CAMPUS("bottomnav_campus"),
    BOTTOM_NAV_TIME("bottomnav_time"),
    BOTTOM_NAV_WORKBENCH("bottomnav_workbench"),
    BOTTOM_NAV_RELEASE("bottomnav_release"),
    BOTTOM_NAV_MESSAGE("bottomnav_message"),
    BOTTOM_NAV_MY("bottomnav_my"),

    CAMPUS_HOMEPAGE("campus_homepage"),
    CAMPUS_MORE("campus_more"),
    CAMPUS_MORE_SWEEP("campus_more_sweep"),
    CAMPUS_MORE_INVITE("campus_more_invite"),
    CAMPUS_FACE("campus_face"),
    CAMPUS_SIGNIN("campus_signIn"),
    CAMPUS_MOMENTS("campus_moments"),
    CAMPUS_NOTICE("campus_notice"),
    CAMPUS_RECIPE("campus_recipe"),
    CAMPUS_HOMEWORK("campus_homework"),
    CAMPUS_SUNSHINE_BABY("campus_sunshineBaby"),
    CAMPUS_TEACHER_ATTENDANCE("campus_teacherAttendance"),
    CAMPUS_STUDENT_ATTENDANCE("campus_studentAttendance"),
    CAMPUS_BANNER("campus_banner"),
    CAMPUS_REVIEW_MORE("campus_reviewed_more"),
    CAMPUS_REVIEW_NOTICE("campus_reviewed_notice"),
    CAMPUS_FLOW_MOMENTS("campus_flow_moments"),
    CAMPUS_FLOW_NOTICE("campus_flow_notice"),
    CAMPUS_FLOW_HOMEWORK("campus_flow_homework"),
    CAMPUS_FLOW_RECIPE("campus_flow_recipe"),
    CAMPUS_FLOW_MOMENTS_MORE("campus_flow_moments_more"),
    CAMPUS_FLOW_NOTICE_MORE("campus_flow_notice_more"),
    CAMPUS_FLOW_HOMEWORK_MORE("campus_flow_homework_more"),
    CAMPUS_FLOW_RECIPE_MORE("campus_flow_recipe_more"),

    WORKBENCH_SET("workbench_set"),
    WORKBENCH_BANNER("workbench_banner"),
    WORKBENCH_MOMENTS("workbench_moments"),
    WORKBENCH_NOTICE("workbench_notice"),
    WORKBENCH_HOMEWORK("workbench_homework"),
    WORKBENCH_AFFAIRS_SETUP("workbench_affairsSetup"),
    WORKBENCH_STUDENT_MANAGE("workbench_studentManagement"),
    WORKBENCH_TEACHER_MANAGE("teacherManagement"),
    WORKBENCH_FACE("workbench_face"),
    WORKBENCH_SIGN_IN("workbench_signIn"),
    WORKBENCH_RECIPE("workbench_recipe"),
    WORKBENCH_SUNSHINE_BABY("workbench_sunshineBaby"),

    MOMENTS_HOMEPAGE("moments_homepage"),

    MOMENTS_DETAILS("moments_details"),
    MOMENTS_RELEASE("moments_release"),
    MOMENTS_RELEASE_SUCCESS("moments_release_success"),
    MOMENTS_RELEASE_TEMPLATE("moments_release_template"),
    MOMENTS_RELEASE_TEMPLATE_USE("moments_release_template_use"),
    MOMENTS_RELEASE_TEMPLATE_SUCCESS("moments_release_template_success"),
    MOMENTS_PUSH("moments_push"),
    NOTICE_PUSH("notice_push"),
    HOMEWORK_PUSH("homework_push"),
    SIGNIN_PUSH("signIn_push"),
    RECIPE_PUSH("recipe_push"),

    RELEASE_MOMENTS("release_moments"),
    RELEASE_MOMENTS_SUCCESS("release_moments_success"),
    RELEASE_NOTICE("release_notice"),
    RELEASE_HOMEWORK("release_homework"),

    EXAMINATION_PENDING_APPROVAL("examination_pendingApproval_push"),

    SUNSHINEBABY_HOMEPAGE("sunshineBaby_homepage"),
    SUNSHINEBABY_HOMEGE_CENTER("sunshineBaby_homege_center"),
    SUNSHINEBABY_HOMEGE_WATCHING("sunshineBaby_homege_watching"),
    SUNSHINEBABY_HOMEGE_WATCHING_STATISTICS("sunshineBaby_homege_watching_statistics"),

    WORKBENCH_GROWTH("workbench_growth"),
    MOMENTS_DETAILS_INPUT("moments_details_input"),

    CAMPUS_GROWTH("campus_growth"),

    CAMPUS_CLOUD_DISK_MYSPACE("campusClouddisk_mySpace"),
    CAMPUS_CLOUD_DISK_DATA_BANK("campusClouddisk_dataBank"),
    CAMPUS_CLOUD_DISK_MY_COLLECTION("campusClouddisk_myCollection"),
    CAMPUS_CLOUD_DISK_RESOURCE_LIBRARY("campusClouddisk_resourceLibrary"),
    CAMPUS_CLOUD_DISK_HOMEPAGE_APPEND("campusClouddisk_homepage_append"),
    CAMPUS_CLOUD_DISK_MYCOLLECTION_APPEND("campusClouddisk_myCollection_append"),
    CAMPUS_CLOUD_DISK_DATA_BANK_APPEND("campusClouddisk_dataBank_append"),

    CAMPUS_CLOUD_DISK_FILE_COLLECT("campusClouddisk_file_collect"),
    CAMPUS_CLOUD_DISK_DOCUMENT_COLLECT("campusClouddisk_document_collect"),
    CAMPUS_CLOUD_DISK_FILE_UNCOLLECT("campusClouddisk_file_uncollect"),
    CAMPUS_CLOUD_DISK_DOCUMENT_UNCOLLECT("campusClouddisk_document_uncollect"),

    CAMPUS_BABYSTAR("campus_babyStar"),
    CAMPUS_FLOW_BABYSTAR("campus_flow_babystar"),

    TASK_PUSH("task_push"),
    CAMPUS_TASK("campus_task"),
    MY_FLOWERS("my_flowers"),
    FLOWER_POPUP_WINDOW_VIDEO("flower_popup_window_video"),
    WORKBENCH_LEADERBOARD("workbench_leaderboard"),
    CAMPUS_FLOWER_ACTIVITY_BANNER("campus_flowerActivity_banner"),
    CHAT_LIST_OPEN("chatList_open"),
    AD_REMOVEADS_OPENVIP_CLICK("ad_removeAds_openVip_click"),

    /**
     * The lone semicolon ends the constant list so that the member functions below can follow.
     */
    ;


    /**
     * Passing a single null gives params a one-element array holding null, which putParam drops,
     * so the event is sent without a map unless eventExtras supplies entries.
     */
    fun report() {
        report(null)
    }

    /**
     * Example: report(Pair("tab", 2), Pair("x", null)) builds the map {tab="2"}, because the null
     * value is skipped and the Int is stored through toString.
     */
    fun report(vararg params: Pair<String?, Any?>?) {
        val map = HashMap<String, String>()
        // Extras go in first so that a call-time pair with the same key overwrites the preset
        // value.
        eventExtras?.forEach { putParam(map, it) }
        params.forEach { putParam(map, it) }
        // An empty map selects the onEvent overload without attributes instead of sending an empty
        // map.
        if (map.isEmpty()) {
            MobclickAgent.onEvent(Utils.getApp(), eventName)
        } else {
            MobclickAgent.onEvent(Utils.getApp(), eventName, map)
        }
    }

    /**
     * Adds one entry only when the pair, its key and its value are all non-null, converting the
     * value with toString; a repeated key replaces the earlier entry.
     */
    private fun putParam(map: HashMap<String, String>, pair: Pair<String?, Any?>?) {
        val key = pair?.first ?: return
        val value = pair.second ?: return
        map[key] = value.toString()
    }
}
