// Stand-in for BaseAdConfig (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

/** One ad request's configuration: the developer's params, the network slot and the placement. */
public class BaseAdConfig extends SdkConfig {
    public Object devConfig;
    public SlotInfo slotInfo = new SlotInfo();
    public Placement placement = new Placement();
    public int bidFloor;

    public static class SlotInfo {
        public String slotId = "";
        /** 1: this slot bids. */
        public int bidType;
    }

    public static class Placement {
        /** 1: this placement bids. */
        public int biddingType;
    }
}
