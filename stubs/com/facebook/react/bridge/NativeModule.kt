// Stand-in for NativeModule and JavaScriptModule (com.facebook.react.bridge): plain replacements written from the app's callers.
package com.facebook.react.bridge

/** A Java module that JS reaches as NativeModules.<name>. */
interface NativeModule {
    fun getName(): String
}

/** A JS-side module that Java calls through ReactContext.getJSModule. */
interface JavaScriptModule
