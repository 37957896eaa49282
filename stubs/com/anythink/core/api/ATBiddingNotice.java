// Stand-in for ATBiddingNotice (TopOn/AnyThink core): a plain stand-in written from the app's callers.
package com.anythink.core.api;

import java.util.Map;

/** Told by the mediation whether a bid won, lost and was shown. */
public interface ATBiddingNotice {
    void notifyBidWin(double lossPrice, double resPrice, Map<String, Object> extra);

    void notifyBidLoss(String lossReason, double resPrice, Map<String, Object> extra);

    void notifyBidDisplay(boolean isWinner, double displayPrice);

    ATAdConst.CURRENCY getNoticePriceCurrency();
}
