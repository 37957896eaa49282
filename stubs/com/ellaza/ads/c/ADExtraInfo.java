// Stand-in for ADExtraInfo (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

/** Details of the app an app ad downloads. */
public class ADExtraInfo {
    private final String appName;
    private final String authorName;
    private final String versionName;

    public ADExtraInfo(String appName, String authorName, String versionName) {
        this.appName = appName;
        this.authorName = authorName;
        this.versionName = versionName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescriptionUrl() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }

    public String getPrivacyAgreementUrl() {
        return "";
    }
}
