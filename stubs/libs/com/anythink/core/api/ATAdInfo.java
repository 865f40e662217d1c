// Stand-in for TopOn's impression info (com.anythink.core.api.ATAdInfo).
package com.anythink.core.api;

public class ATAdInfo {
    private final String showId;
    private final double ecpm;

    public ATAdInfo(String showId, double ecpm) {
        this.showId = showId;
        this.ecpm = ecpm;
    }

    public String getShowId() {
        return showId;
    }

    public double getEcpm() {
        return ecpm;
    }
}
