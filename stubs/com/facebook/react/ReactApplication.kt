// Stand-in for ReactApplication (com.facebook.react): a plain replacement written from the app's callers.
package com.facebook.react

/** An Application that hosts React Native gives out its host. */
interface ReactApplication {
    fun getReactNativeHost(): ReactNativeHost
}
