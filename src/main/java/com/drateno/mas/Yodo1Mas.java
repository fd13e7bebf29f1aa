package com.drateno.mas;

public class Yodo1Mas {

    /**
     * The ad types that the mediation serves.
     */
    public enum AdType {
        Reward, Interstitial, Banner
    }
}
