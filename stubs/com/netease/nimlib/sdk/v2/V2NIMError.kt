// Stand-in for V2NIMError (com.netease.nimlib.sdk.v2): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2

class V2NIMError(val code: Int, val desc: String?)
