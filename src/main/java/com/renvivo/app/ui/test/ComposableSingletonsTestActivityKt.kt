/*
 * Holds one reusable composable lambda instance that renders TestView, created once inside a
 * singleton object.
 */
package com.renvivo.app.ui.test

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsTestActivityKt {

    internal var lambda1 = composableLambdaInstance(-1141697499, false) @Composable {
        TestView()
    }
}
