// Stand-in for WXWebpageObject (com.tencent.mm.opensdk, WeChat SDK): a plain stand-in written from the app's callers.
package com.tencent.mm.opensdk.modelmsg;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String url) {
        webpageUrl = url;
    }
}
