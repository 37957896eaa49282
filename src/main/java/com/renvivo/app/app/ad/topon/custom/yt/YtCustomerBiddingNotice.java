/*
 * Passes the mediation framework's bid outcome back to the SDK ad object whose banner produced the
 * bid. A win reports the price in CNY with OTHER_ADN as the source. A loss translates the
 * framework's reason code and "adn_id" into the SDK's enums before reporting. notifyBidDisplay
 * does nothing, and prices are narrowed to float.
 */
package com.renvivo.app.app.ad.topon.custom.yt;

import android.util.Log;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATInitMediation;

import java.util.HashMap;
import java.util.Map;

public class YtCustomerBiddingNotice implements ATBiddingNotice {

    SAAllianceAd saAllianceAd;

    protected YtCustomerBiddingNotice(SAAllianceAd saAllianceAd){
        this.saAllianceAd = saAllianceAd;
        Log.d("YtCustomerBiddingNotice", "YtCustomerBiddingNotice");
    }
    @Override
    public void notifyBidDisplay(boolean win, double price) {
    }

    @Override
    public void notifyBidWin(double loss_price, double res_price, Map<String, Object> map) {
        // The map is copied into a new HashMap so the SDK receives its own instance; a null map
        // stays null.
        saAllianceAd.notifyBiddingWin((float)res_price, CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, map != null ? new HashMap<>(map) : null);
        Log.d("YtCustomerBiddingNotice", "notifyBidWin:"+res_price);
    }

    @Override
    public void notifyBidLoss(String lossReason, double res_price, Map<String, Object> map) {
        // A missing "adn_id" yields -1, which the switch below leaves as AdnTypeEnum.OTHER.
        int adnId = ATInitMediation.getIntFromMap(map, "adn_id", -1);

        LoseReasonEnum loseReason = LoseReasonEnum.OTHER;
        // "102" and "103" map to PRICE_LOW and "2" maps to LOAD_TIMEOUT; any other code stays
        // OTHER.
        switch(lossReason){
            case "102":
            case "103":
                loseReason = LoseReasonEnum.PRICE_LOW;
                break;
            case "2":
                loseReason = LoseReasonEnum.LOAD_TIMEOUT;
                break;
            default:
                break;
        }
        AdnTypeEnum adnTypeEnum = AdnTypeEnum.OTHER;
        // Ids 1 to 4 select specific network types; any other id keeps OTHER.
        switch(adnId){
            case 1:
                adnTypeEnum = AdnTypeEnum.YT_NON_BIDDING;
                break;
            case 2:
                adnTypeEnum = AdnTypeEnum.YT_BIDDING;
                break;
            case 3:
                adnTypeEnum = AdnTypeEnum.DIRECT_ADVERTISER;
                break;
            case 4:
                adnTypeEnum = AdnTypeEnum.OTHER_ADN;
                break;
            default:
                break;
        }

        saAllianceAd.notifyBiddingLose((float)res_price, CurrencyEnum.CNY, adnTypeEnum, loseReason, map != null ? new HashMap<>(map) : null);
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return null;
    }
}
