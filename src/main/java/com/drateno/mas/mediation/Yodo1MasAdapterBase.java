/*
 * Defines the shared skeleton of a mediation adapter. Subclasses override init, load, show and
 * dismiss per ad type; the base versions only record the activity and, for show, the listener.
 * Each show stores its listener in a map keyed by ad type, replacing the earlier one, and the
 * protected callback methods look it up to pass on events and errors, dropping them when none is
 * stored. isCanShow checks the type's loaded flag before a show. The next* and load*Delayed pairs
 * count failed loads per type and post a fresh load on the main looper after a growing delay.
 */
package com.drateno.mas.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.error.Yodo1MasError;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/**
 * The base of every mediation adapter: it keeps the host's activity and the listener of each ad
 * type's latest show, hands events and errors on to those listeners, and retries failed loads
 * after a delay.
 */
public abstract class Yodo1MasAdapterBase {
    /**
     * Each failed attempt adds this much to the retry delay; with RETRY_MAX_STEPS at 6, the delay
     * stops growing at 30 seconds.
     */
    private static final long RETRY_STEP_MILLIS = 5_000L;
    private static final int RETRY_MAX_STEPS = 6;

    public enum AdvertState {
        NONE, LOADING, LOADED
    }

    public static class Config {
        public String appId;
    }

    public interface InitCallback {
        void onAdapterInitSuccessful(String advertCode);

        void onAdapterInitFailed(String advertCode, Yodo1MasError error);
    }

    /**
     * The listener that a host passes to each show.
     */
    public interface AdvertCallback {
        /**
         * @param code 1001 shown, 1002 closed, 1003 banner loaded, 2001 reward earned
         */
        void onAdvertEvent(int code, Yodo1Mas.AdType type, String message);

        void onAdvertError(Yodo1MasError error, Yodo1Mas.AdType type);
    }

    /**
     * Log tag and error-message prefix, built from the runtime subclass's simple name, for example
     * "[Yodo1MasFyberAdapter]".
     */
    protected final String TAG = "[" + getClass().getSimpleName() + "]";
    /**
     * Subclasses set this; the base class never changes it, so isInitSDK reports false until a
     * subclass sets it.
     */
    protected boolean init;
    protected AdvertState bannerState = AdvertState.NONE;

    /**
     * The most recent activity passed to any init, load or show call. The no-argument load methods
     * reuse it, so they rely on an earlier such call having set it.
     */
    private Activity activity;
    /**
     * Holds one listener per ad type, the one from that type's latest show. A null listener is
     * stored too, which silences that type's events until the next show.
     */
    private final Map<Yodo1Mas.AdType, AdvertCallback> callbacks = new EnumMap<>(Yodo1Mas.AdType.class);
    /**
     * Counts failed loads per type. The next* methods raise these counts and the matching
     * load*Delayed method reads them to size the wait.
     */
    private int rewardRetries;
    private int interstitialRetries;
    private int bannerRetries;

    /**
     * The base only keeps the activity and never calls the callback, so init success or failure
     * must be reported by the subclass.
     */
    public void initSDK(@NonNull Activity activity, @NonNull Config config, @Nullable InitCallback callback) {
        this.activity = activity;
    }

    public boolean isInitSDK() {
        return init;
    }

    public void updatePrivacy() {
    }

    public boolean isRewardAdvertLoaded() {
        return false;
    }

    public void loadRewardAdvert(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * Reloads with the stored activity; this is the Runnable that loadRewardAdvertDelayed posts
     * for a retry.
     */
    public void loadRewardAdvert() {
        loadRewardAdvert(activity);
    }

    /**
     * Replaces the Reward listener, even with null, so later Reward events reach only this show's
     * listener.
     */
    public void showRewardAdvert(@NonNull Activity activity, @Nullable JSONObject data, @Nullable AdvertCallback listener) {
        this.activity = activity;
        callbacks.put(Yodo1Mas.AdType.Reward, listener);
    }

    public void dismissRewardAdvert() {
    }

    public boolean isInterstitialAdvertLoaded() {
        return false;
    }

    public void loadInterstitialAdvert(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void loadInterstitialAdvert() {
        loadInterstitialAdvert(activity);
    }

    public void showInterstitialAdvert(@NonNull Activity activity, @Nullable JSONObject data, @Nullable AdvertCallback listener) {
        this.activity = activity;
        callbacks.put(Yodo1Mas.AdType.Interstitial, listener);
    }

    public void dismissInterstitialAdvert() {
    }

    public boolean isBannerAdvertLoaded() {
        return false;
    }

    public void loadBannerAdvert(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void loadBannerAdvert() {
        loadBannerAdvert(activity);
    }

    public void showBannerAdvert(@NonNull Activity activity, @Nullable JSONObject data, @Nullable AdvertCallback listener) {
        this.activity = activity;
        callbacks.put(Yodo1Mas.AdType.Banner, listener);
    }

    public void dismissBannerAdvert(boolean isDestroy) {
    }

    public void onActivityDestroy(@NonNull Activity activity) {
    }

    public abstract String getAdvertCode();

    public abstract String getSDKVersion();

    public abstract String getMediationVersion();

    /**
     * Logs every event, then forwards it only when the type has a stored listener; codes follow
     * the AdvertCallback list, for example 2001 for an earned reward.
     */
    protected void callback(int code, Yodo1Mas.AdType type, String message) {
        AdvertCallback listener = callbacks.get(type);
        Log.d(TAG, "method: callback, type: " + type + ", code: " + code + ", message: " + message);
        if (listener != null) {
            listener.onAdvertEvent(code, type, message);
        }
    }

    /**
     * Same lookup as the event overload: the error is logged always and forwarded only if a
     * listener is stored for the type.
     */
    protected void callback(Yodo1MasError error, Yodo1Mas.AdType type) {
        AdvertCallback listener = callbacks.get(type);
        Log.d(TAG, "method: callback, type: " + type + ", error: " + error);
        if (listener != null) {
            listener.onAdvertError(error, type);
        }
    }

    /**
     * True when the ad of this type is loaded; otherwise the listener is told that it is not.
     */
    protected boolean isCanShow(Yodo1Mas.AdType type, @Nullable AdvertCallback listener) {
        boolean loaded;
        switch (type) {
            case Reward:
                loaded = isRewardAdvertLoaded();
                break;
            case Interstitial:
                loaded = isInterstitialAdvertLoaded();
                break;
            // Every type other than Reward and Interstitial, that is Banner, falls to this branch.
            default:
                loaded = isBannerAdvertLoaded();
        }
        // The -600003 error goes to the listener passed in, not the stored one, so a show can
        // report it before or without recording its listener.
        if (!loaded && listener != null) {
            listener.onAdvertError(new Yodo1MasError(-600003, TAG + ":{method: isCanShow, " + type + " ad is not loaded}"), type);
        }
        return loaded;
    }

    /**
     * Call after a failed load and before loadRewardAdvertDelayed, so the next wait is 5 seconds
     * longer.
     */
    protected void nextReward() {
        rewardRetries++;
    }

    protected void nextInterstitial() {
        interstitialRetries++;
    }

    protected void nextBanner() {
        bannerRetries++;
    }

    protected void loadRewardAdvertDelayed() {
        postDelayed(this::loadRewardAdvert, rewardRetries);
    }

    protected void loadInterstitialAdvertDelayed() {
        postDelayed(this::loadInterstitialAdvert, interstitialRetries);
    }

    protected void loadBannerAdvertDelayed() {
        postDelayed(this::loadBannerAdvert, bannerRetries);
    }

    /**
     * The delay grows with the failed attempts, up to a ceiling.
     */
    private void postDelayed(Runnable load, int attempts) {
        // Example: after 3 failures the retry waits min(3, 6) * 5000 = 15000 ms, and from the 6th
        // failure on it waits 30000 ms. With no recorded failures the delay is 0, so the load is
        // only queued to run next on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(load, Math.min(attempts, RETRY_MAX_STEPS) * RETRY_STEP_MILLIS);
    }
}
