// Stand-in for CurrencyEnum (YouTui SDK, com.alliance.ssp.ad): a plain stand-in written from the app's callers.
package com.alliance.ssp.ad.event;

public enum CurrencyEnum {
    CNY
}
