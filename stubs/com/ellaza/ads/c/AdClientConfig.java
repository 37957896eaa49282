// Stand-in for AdClientConfig (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

public class AdClientConfig {
    private final boolean debug;
    private final ADCustomController adCustomController;

    private AdClientConfig(Builder builder) {
        debug = builder.debug;
        adCustomController = builder.adCustomController;
    }

    public boolean isDebug() {
        return debug;
    }

    public ADCustomController getAdCustomController() {
        return adCustomController;
    }

    public static class Builder {
        private boolean debug;
        private ADCustomController adCustomController;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setAdCustomController(ADCustomController adCustomController) {
            this.adCustomController = adCustomController;
            return this;
        }

        public AdClientConfig build() {
            return new AdClientConfig(this);
        }
    }
}
