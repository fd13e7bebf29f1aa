// Stand-in for the Fyber Marketplace SDK, written for this project: no registry serves the SDK.
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the application context and privacy values as static state for the other stub classes:
 * isStarted holds from initialize until destroy, isConnected asks the active network, and post
 * queues tasks on the main looper.
 */
public final class InneractiveAdManager {
    private static Context context;
    private static boolean gdprConsent;
    private static String usPrivacyString;

    private InneractiveAdManager() {
    }

    public static void initialize(Context context, String appId) {
        InneractiveAdManager.context = context.getApplicationContext();
    }

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        initialize(context, appId);
        // Starting needs the network, as the SDK fetches its configuration.
        OnFyberMarketplaceInitializedListener.FyberInitStatus status = isConnected()
                ? OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY
                : OnFyberMarketplaceInitializedListener.FyberInitStatus.FAILED;
        post(() -> listener.onFyberMarketplaceInitialized(status));
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setUSPrivacyString(String privacyString) {
        usPrivacyString = privacyString;
    }

    public static void destroy() {
        context = null;
    }

    static boolean isStarted() {
        return context != null;
    }

    static boolean isConnected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    static String privacy() {
        return "gdprConsent: " + gdprConsent + ", usPrivacy: " + usPrivacyString;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
