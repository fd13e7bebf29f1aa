/*
 * A single shared holder of two privacy flags, GDPR consent and the CCPA do-not-sell choice. The
 * host writes them through the setters and readers get them from getInstance(); both start false
 * until set.
 */
package com.drateno.mas.helper;

/**
 * Holds the user's privacy choices, which the host sets and the adapters read.
 */
public class Yodo1MasHelper {
    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static final Yodo1MasHelper INSTANCE = new Yodo1MasHelper();

    private boolean gdprUserConsent;
    private boolean ccpaDoNotSell;

    public static Yodo1MasHelper getInstance() {
        return INSTANCE;
    }

    public boolean isGDPRUserConsent() {
        return gdprUserConsent;
    }

    public void setGDPRUserConsent(boolean consent) {
        gdprUserConsent = consent;
    }

    public boolean isCCPADoNotSell() {
        return ccpaDoNotSell;
    }

    public void setCCPADoNotSell(boolean doNotSell) {
        ccpaDoNotSell = doNotSell;
    }
}
