// Stand-in for WXAPIFactory (com.tencent.mm.opensdk, WeChat SDK): a plain stand-in written from the app's callers.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(appId);
    }

    /**
     * WeChat is not installed and nothing is opened: sendReq accepts a request and keeps the
     * answer WeChat would give, which the next handleIntent (on any instance, as entry
     * activities make their own) delivers. A payment answers
     * cancelled (unpaid); a share, mini program or business view answers done; sign-in
     * answers with a code.
     */
    private static final class StandInApi implements IWXAPI {
        private String mAppId;
        private boolean mRegistered;
        private static BaseResp sPending;
        private static int sAuthCount;

        StandInApi(String appId) {
            mAppId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId != null) {
                mAppId = appId;
            }
            mRegistered = mAppId != null;
            return mRegistered;
        }

        @Override
        public void unregisterApp() {
            mRegistered = false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.prepayId = ((PayReq) req).prepayId;
                pay.extData = ((PayReq) req).extData;
                pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                resp = pay;
            } else if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = "auth-code-" + (++sAuthCount);
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
            } else if (req instanceof WXLaunchMiniProgram.Req) {
                resp = new WXLaunchMiniProgram.Resp();
            } else if (req instanceof WXOpenBusinessView.Req) {
                WXOpenBusinessView.Resp view = new WXOpenBusinessView.Resp();
                view.businessType = ((WXOpenBusinessView.Req) req).businessType;
                resp = view;
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.transaction = req.transaction;
            sPending = resp;
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            BaseResp resp = sPending;
            sPending = null;
            if (resp == null || handler == null) {
                return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
