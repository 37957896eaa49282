// Stand-in for IWXAPI (com.tencent.mm.opensdk, WeChat SDK): a plain stand-in written from the app's callers.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    void unregisterApp();

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /** In the app's WXEntryActivity / WXPayEntryActivity: hands WeChat's answer to handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
