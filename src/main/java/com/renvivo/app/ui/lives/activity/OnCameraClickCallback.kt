package com.renvivo.app.ui.lives.activity

/** The host of the class camera lists: a tap on camera [index] of class page [classIndex]. */
interface OnCameraClickCallback {
    fun onCameraClick(classIndex: Int, index: Int)
}
