// Stand-in for UMNNativeMaterial (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.adtype.nativead.api;

import java.util.List;

/** The material of a self-rendered ad. */
public interface UMNNativeMaterial {
    String getTitle();

    String getAdSource();

    String getDescriptionText();

    String getMainImageUrl();

    List<String> getImageUrlList();

    String getIconImageUrl();

    /** The app an app (download) ad installs, or null. */
    DownloadAppinfo getDownloadAppInfo();

    interface DownloadAppinfo {
        String getAppName();

        String getAppPublisher();

        String getAppVersionName();

        long getAppSize();

        String getFunctionUrl();

        String getPermissionUrl();

        String getPrivacyAgreementUrl();
    }
}
