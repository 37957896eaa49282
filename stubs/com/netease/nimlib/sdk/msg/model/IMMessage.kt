// Stand-in for IMMessage (com.netease.nimlib.sdk.msg.model): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.msg.model

/** A message of the older API, as the SDK hands it to notification hooks. */
interface IMMessage
