// Stand-in for TTATInitManager (TopOn/AnyThink's Pangle network adapter): a plain stand-in written from the app's callers.
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();
    private boolean openDirectDownload = true;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean openDirectDownload) {
        this.openDirectDownload = openDirectDownload;
    }

    public boolean isOpenDirectDownload() {
        return openDirectDownload;
    }
}
