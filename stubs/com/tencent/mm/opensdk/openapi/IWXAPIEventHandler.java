// Stand-in for IWXAPIEventHandler (com.tencent.mm.opensdk, WeChat SDK): a plain stand-in written from the app's callers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
