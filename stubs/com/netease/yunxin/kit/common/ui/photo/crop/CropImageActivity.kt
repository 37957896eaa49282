// Stand-in for CropImageActivity (com.netease.yunxin.kit.common.ui.photo.crop): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.common.ui.photo.crop

import com.netease.yunxin.kit.common.ui.activities.BaseActivity

/** The kit's image-crop screen; the app names it only to leave it out of screen-size adaptation. */
class CropImageActivity : BaseActivity()
