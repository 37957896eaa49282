// Stand-in for LoseReasonEnum (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.event;

public enum LoseReasonEnum {
    OTHER,
    PRICE_LOW,
    LOAD_TIMEOUT
}
