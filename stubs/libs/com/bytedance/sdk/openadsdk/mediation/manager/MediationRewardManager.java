// Stand-in for GroMore's rewarded-ad mediation info (com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationRewardManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationRewardManager(MediationAdEcpmInfo showEcpm) {
        this.showEcpm = showEcpm;
    }

    /**
     * Returns the eCPM fixed at construction.
     */
    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
