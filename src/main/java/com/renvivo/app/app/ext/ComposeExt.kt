/*
 * Adds a click modifier that shows no ripple or other indication and keeps one remembered
 * interaction source per composition. A null handler still makes the element clickable, but the
 * click does nothing.
 */
package com.renvivo.app.app.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.onClick(
    enabled: Boolean = true,
    function: (() -> Unit)? = null
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = function ?: {}
    )
}
