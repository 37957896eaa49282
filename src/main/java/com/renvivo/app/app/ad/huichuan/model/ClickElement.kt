/*
 * Names what the user touched or did to open the landing page.
 */
package com.renvivo.app.app.ad.huichuan.model

/**
 * 触发跳转落地页的元素，随点击一起记录
 */
enum class ClickElement {
    TITLE, IMAGE, VIDEO, BUTTON, SHAKE
}
