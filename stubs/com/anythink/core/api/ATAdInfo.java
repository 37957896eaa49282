// Stand-in for ATAdInfo (TopOn/AnyThink core): a plain stand-in written from the app's callers.
package com.anythink.core.api;

/** What one shown or loaded ad was: placement, network and price. */
public class ATAdInfo {
    /**
     * Only placement, network name, network placement id, eCPM and scenario are kept here; the
     * SDK's ATAdInfo carries many more fields, such as the network firm id and currency.
     */
    private final String topOnPlacementId;
    private final String networkName;
    private final String networkPlacementId;
    private final double ecpm;
    private String scenarioId;

    public ATAdInfo(String topOnPlacementId, String networkName, String networkPlacementId, double ecpm) {
        this.topOnPlacementId = topOnPlacementId;
        this.networkName = networkName;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + topOnPlacementId + ", network=" + networkName
                + ", networkPlacementId=" + networkPlacementId + ", ecpm=" + ecpm + ", scenarioId=" + scenarioId + "}";
    }
}
