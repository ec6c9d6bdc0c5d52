package com.applovin.mediation;

/** Stand-in for an AppLovin MAX ad (the ad service is not rebuilt): one impression's details. */
public class MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final double revenue;

    public MaxAd(MaxAdFormat format, String adUnitId, double revenue) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    public double getRevenue() {
        return revenue;
    }

    /**
     * Always "AppLovin" here; the real one names whichever network served the ad.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlacement() {
        return null;
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }
}
