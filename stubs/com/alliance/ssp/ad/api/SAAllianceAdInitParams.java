// Stand-in for SAAllianceAdInitParams (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.api;

public class SAAllianceAdInitParams {
    public final boolean debug;
    public final String customImei;
    public final String customOaid;
    public final boolean canUseInstallAppList;

    private SAAllianceAdInitParams(Builder b) {
        debug = b.debug;
        customImei = b.customImei;
        customOaid = b.customOaid;
        canUseInstallAppList = b.canUseInstallAppList;
    }

    public static class Builder {
        private boolean debug;
        private String customImei = "";
        private String customOaid = "";
        private boolean canUseInstallAppList = true;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setCustomImei(String customImei) {
            this.customImei = customImei;
            return this;
        }

        public Builder setCustomOaid(String customOaid) {
            this.customOaid = customOaid;
            return this;
        }

        public Builder setCanUseInstallAppList(boolean canUseInstallAppList) {
            this.canUseInstallAppList = canUseInstallAppList;
            return this;
        }

        public SAAllianceAdInitParams build() {
            return new SAAllianceAdInitParams(this);
        }
    }
}
