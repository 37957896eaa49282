// Stand-in for AdnTypeEnum (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.event;

/** Which kind of network won or lost a bid. */
public enum AdnTypeEnum {
    OTHER_ADN,
    OTHER,
    YT_NON_BIDDING,
    YT_BIDDING,
    DIRECT_ADVERTISER
}
