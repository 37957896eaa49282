package com.renvivo.app.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A ready-made moment text the publish screen can start from. */
@Parcelize
data class TextTemplate(
    val templateId: String = "",
    val title: String = "",
    val content: String = "",
) : Parcelable
