/*
 * Connects the Fyber Inneractive SDK to the Yodo1 MAS mediation layer for reward, interstitial and
 * banner ads. initSDK starts the SDK with config.appId and, only when initialization reports
 * SUCCESSFULLY, applies the privacy flags and requests one ad of each type. Each type keeps one
 * InneractiveAdSpot, created lazily by its load method together with a request listener. On
 * success that listener marks the state LOADED and attaches display listeners; on failure it
 * resets the state, reports an error and calls the base class's next and delayed-load methods.
 * Show methods display through the spot's selected unit controller, while the dismiss and
 * activity-destroy methods destroy spots and clear fields so that a later load starts over.
 */
package com.drateno.mas.mediation.fyber;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.Yodo1MasBanner;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;

import org.json.JSONObject;

public class Yodo1MasFyberAdapter extends Yodo1MasAdapterBase {
    /**
     * Each ad type holds at most one spot. A null field means the next load call creates a new
     * spot and attaches that type's request listener before requesting.
     */
    private InneractiveAdSpot bannerAd;
    private InneractiveAdSpot interstitialAd;
    InneractiveAdSpot rewardAd;
    /**
     * Reward load state: a load sets LOADING, a successful request sets LOADED, and a failed
     * request, a show or a dismiss sets NONE. The load guard skips only LOADING, so a load while
     * LOADED requests again.
     */
    Yodo1MasAdapterBase.AdvertState rewardState = Yodo1MasAdapterBase.AdvertState.NONE;
    private Yodo1MasAdapterBase.AdvertState interstitialState = Yodo1MasAdapterBase.AdvertState.NONE;
    /**
     * Request callbacks for the reward spot. On success, the fullscreen controller the spot
     * selected gets a rewarded listener and an events listener, so reward, impression and dismiss
     * reports are wired only after a request has succeeded.
     */
    private final InneractiveAdSpot.RequestListener rewardListener = new InneractiveAdSpot.RequestListener() {
        @Override
        public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
            Log.d(TAG, "method: onInneractiveSuccessfulAdRequest, reward: ");
            rewardState = Yodo1MasAdapterBase.AdvertState.LOADED;
            // The cast matches the only controller loadRewardAdvert adds to this spot. The
            // controller is read from the rewardAd field, not from the callback argument.
            InneractiveFullscreenUnitController inneractiveFullscreenUnitController = (InneractiveFullscreenUnitController) rewardAd.getSelectedUnitController();
            inneractiveFullscreenUnitController.setRewardedListener(inneractiveAdSpot1 -> {
                Log.d(TAG, "method: onAdRewarded, reward: ");
                // The reward grant is reported through the base class callback separately from the
                // impression and dismiss reports, each with its own code.
                callback(2001, Yodo1Mas.AdType.Reward, TAG + ":{method: onAdRewarded, reward: }");
            });
            inneractiveFullscreenUnitController.setEventsListener(new InneractiveFullscreenAdEventsListener() {
                @Override
                public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdImpression, reward: ");
                    callback(1001, Yodo1Mas.AdType.Reward, TAG + ":{method: onAdImpression, reward: }");
                }

                @Override
                public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdClicked, reward: ");
                }

                @Override
                public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdWillOpenExternalApp, reward: ");
                }

                @Override
                public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
                    Log.d(TAG, "method: onAdEnteredErrorState, reward: ");
                }

                @Override
                public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdWillCloseInternalBrowser, reward: ");
                }

                @Override
                public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdDismissed, reward: ");
                    callback(1002, Yodo1Mas.AdType.Reward, TAG + ":{method: onAdDismissed, reward: }");
                    // After the dismiss is reported, this calls the base class's no-argument
                    // loadRewardAdvert to ask for the next ad, without waiting for the app to
                    // request one.
                    loadRewardAdvert();
                }
            });
        }

        @Override
        public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
            String message = "method: onInneractiveFailedAdRequest, reward errorCode:" + inneractiveErrorCode.name();
            Log.d(TAG, message);
            // Resetting to NONE clears the LOADING guard in loadRewardAdvert. If the state stayed
            // LOADING, every later load call for this type would skip its request.
            rewardState = Yodo1MasAdapterBase.AdvertState.NONE;
            // Failed requests of every type use the same code, -600202. They are told apart only
            // by the AdType given to callback and by the message, which carries the SDK error
            // name.
            Yodo1MasError error = new Yodo1MasError(-600202, TAG + ":{" + message + "}");
            callback(error, Yodo1Mas.AdType.Reward);
            nextReward();
            loadRewardAdvertDelayed();
        }
    };
    /**
     * Same flow as rewardListener but without a rewarded listener. Success sets LOADED and
     * attaches the events listener; failure resets to NONE, reports the error and calls the base
     * class's next and delayed-load steps.
     */
    private final InneractiveAdSpot.RequestListener interstitialListener = new InneractiveAdSpot.RequestListener() {
        @Override
        public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
            Log.d(TAG, "method: onInneractiveSuccessfulAdRequest, interstitial: ");
            interstitialState = Yodo1MasAdapterBase.AdvertState.LOADED;
            // The cast matches the single fullscreen controller that loadInterstitialAdvert adds
            // to this spot.
            InneractiveFullscreenUnitController inneractiveFullscreenUnitController = (InneractiveFullscreenUnitController) interstitialAd.getSelectedUnitController();
            inneractiveFullscreenUnitController.setEventsListener(new InneractiveFullscreenAdEventsListener() {
                @Override
                public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdImpression, interstitial: ");
                    callback(1001, Yodo1Mas.AdType.Interstitial, TAG + ":{method: onAdImpression, interstitial: }");
                }

                @Override
                public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdClicked, interstitial: ");
                }

                @Override
                public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdWillOpenExternalApp, interstitial: ");
                }

                @Override
                public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
                    Log.d(TAG, "method: onAdEnteredErrorState, interstitial: ");
                }

                @Override
                public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdWillCloseInternalBrowser, interstitial: ");
                }

                @Override
                public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdWillCloseInternalBrowser, interstitial: ");
                    callback(1002, Yodo1Mas.AdType.Interstitial, TAG + ":{method: onAdWillCloseInternalBrowser, interstitial: }");
                    // A closed interstitial leads straight to the next request through the base
                    // class's no-argument loadInterstitialAdvert.
                    loadInterstitialAdvert();
                }
            });
        }

        @Override
        public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
            String message = "method: onInneractiveFailedAdRequest, interstitial: errorCode: " + inneractiveErrorCode.name();
            Log.d(TAG, message);
            // Back to NONE so the LOADING guard in loadInterstitialAdvert does not block the later
            // reload.
            interstitialState = Yodo1MasAdapterBase.AdvertState.NONE;
            Yodo1MasError error = new Yodo1MasError(-600202, TAG + ":{" + message + "}");
            callback(error, Yodo1Mas.AdType.Interstitial);
            nextInterstitial();
            loadInterstitialAdvertDelayed();
        }
    };
    /**
     * Unlike the fullscreen listeners, a successful banner request is reported to the mediation
     * layer at once, before the view controller's events listener is attached.
     */
    private final InneractiveAdSpot.RequestListener bannerListener = new InneractiveAdSpot.RequestListener() {
        @Override
        public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
            Log.d(TAG, "method: onInneractiveSuccessfulAdRequest, banner: ");
            bannerState = Yodo1MasAdapterBase.AdvertState.LOADED;
            callback(1003, Yodo1Mas.AdType.Banner, TAG + ":{method: onInneractiveSuccessfulAdRequest, banner: }");
            InneractiveAdViewUnitController inneractiveAdViewUnitController = (InneractiveAdViewUnitController) bannerAd.getSelectedUnitController();
            inneractiveAdViewUnitController.setEventsListener(new InneractiveAdViewEventsListener() {
                @Override
                public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onLoggingImpression, banner: ");
                    // After an impression, the banner state returns to NONE while the view stays
                    // shown. This is the same state a failed request leaves.
                    bannerState = Yodo1MasAdapterBase.AdvertState.NONE;
                    callback(1001, Yodo1Mas.AdType.Banner, TAG + ":{method: onLoggingImpression, banner: }");
                }

                @Override
                public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdClicked, banner: ");
                }

                @Override
                public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdWillCloseInternalBrowser, banner: ");
                    // For banners, the close report is tied to the internal browser closing, not
                    // to the banner being removed from the screen.
                    callback(1002, Yodo1Mas.AdType.Banner, TAG + ":{method: onAdWillCloseInternalBrowser, banner: }");
                }

                @Override
                public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdWillOpenExternalApp, banner: ");
                }

                @Override
                public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
                    Log.d(TAG, "method: onAdEnteredErrorState, banner: ");
                }

                @Override
                public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdExpanded, banner: ");
                }

                @Override
                public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdResized, banner: ");
                }

                @Override
                public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {
                    Log.d(TAG, "method: onAdCollapsed, banner: ");
                }
            });
        }

        @Override
        public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
            String message = "method: onInneractiveFailedAdRequest, errorcode: " + inneractiveErrorCode.name();
            Log.d(TAG, message);
            // Banner failures follow the fullscreen pattern: the state goes back to NONE so the
            // guard no longer blocks, the error is reported, and then nextBanner and the delayed
            // load from the base class run.
            bannerState = Yodo1MasAdapterBase.AdvertState.NONE;
            Yodo1MasError error = new Yodo1MasError(-600202, TAG + ":{" + message + "}");
            callback(error, Yodo1Mas.AdType.Banner);
            nextBanner();
            loadBannerAdvertDelayed();
        }
    };

    @Override
    public void initSDK(@NonNull Activity activity, @NonNull Config config, @Nullable InitCallback callback) {
        super.initSDK(activity, config, callback);
        // super.initSDK runs first. An adapter already initialized reports success at once and
        // does not start the SDK a second time.
        if (isInitSDK()) {
            if (callback != null) {
                callback.onAdapterInitSuccessful(getAdvertCode());
            }
            return;
        }
        // TextUtils.isEmpty is true for both null and an empty appId, so either one fails with
        // -600001 before init is set or the SDK is touched.
        if (TextUtils.isEmpty(config.appId)) {
            if (callback != null) {
                callback.onAdapterInitFailed(getAdvertCode(), new Yodo1MasError(-600001, "config.appId is null"));
            }
            return;
        }

        // init is set before the asynchronous result arrives, and it is cleared again only when
        // the result is not SUCCESSFULLY.
        init = true;
        InneractiveAdManager.initialize(activity, config.appId);
        InneractiveAdManager.initialize(activity, config.appId, status -> {
            String message = "method: onFyberMarketplaceInitialized, status: " + status.name();
            Log.d(TAG, message);
            // Only a SUCCESSFULLY status continues. Any other status clears the flag and reports
            // the failure, so no ad is requested and a later initSDK call starts the SDK again.
            if (OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY.equals(status)) {
                // Privacy flags are applied before any ad is requested. The three no-argument
                // loads that follow are the base class overloads.
                updatePrivacy();
                loadRewardAdvert();
                loadInterstitialAdvert();
                loadBannerAdvert();
                if (callback != null) {
                    callback.onAdapterInitSuccessful(getAdvertCode());
                }
            } else {
                init = false;
                if (callback != null) {
                    callback.onAdapterInitFailed(getAdvertCode(), new Yodo1MasError(-600001, TAG + ":{" + message + "}"));
                }
            }
        });
    }

    @Override
    public void updatePrivacy() {
        super.updatePrivacy();
        InneractiveAdManager.setGdprConsent(Yodo1MasHelper.getInstance().isGDPRUserConsent());
        InneractiveAdManager.setUSPrivacyString(Yodo1MasHelper.getInstance().isCCPADoNotSell() ? "1YYN" : "1YNN");
    }

    /**
     * 激励广告是否加载完成
     */
    @Override
    public boolean isRewardAdvertLoaded() {
        // Readiness comes from the spot itself, not from rewardState. It is false when no spot
        // exists yet or after dismissRewardAdvert has destroyed it.
        return rewardAd != null && rewardAd.isReady();
    }

    /**
     * 激励广告加载广告
     */
    @Override
    public void loadRewardAdvert(@NonNull Activity activity) {
        super.loadRewardAdvert(activity);
        // Calls made before the SDK is initialized stop here. initSDK issues the first load itself
        // once initialization succeeds.
        if (!isInitSDK()) return;
        if (rewardAd == null) {
            rewardAd = InneractiveAdSpotManager.get().createSpot();
            InneractiveFullscreenUnitController controller = new InneractiveFullscreenUnitController();
            rewardAd.addUnitController(controller);
            rewardAd.setRequestListener(rewardListener);
        }
        // The state check keeps a single request in flight. Two back-to-back calls send one
        // request because the first leaves LOADING, while a call made in the LOADED state sends a
        // fresh request.
        if (rewardAd != null && rewardState != Yodo1MasAdapterBase.AdvertState.LOADING) {
            Log.d(TAG, "method: loadRewardAdvert, loading reward ad...");
            InneractiveAdRequest request = new InneractiveAdRequest("");
            rewardAd.requestAd(request);
            rewardState = Yodo1MasAdapterBase.AdvertState.LOADING;
        }
    }

    /**
     * 激励广告显示广告
     */
    @Override
    public void showRewardAdvert(@NonNull Activity activity, @Nullable JSONObject data, @Nullable AdvertCallback listener) {
        super.showRewardAdvert(activity, data, listener);
        // isCanShow from the base class decides whether to show and receives the listener. Showing
        // sets the state to NONE right away, before the SDK reports an impression or a dismissal.
        if (isCanShow(Yodo1Mas.AdType.Reward, listener)) {
            Log.d(TAG, "method: showRewardAdvert, show reward ad...");
            InneractiveFullscreenUnitController inneractiveFullscreenUnitController = (InneractiveFullscreenUnitController) rewardAd.getSelectedUnitController();
            inneractiveFullscreenUnitController.show(activity);
            rewardState = Yodo1MasAdapterBase.AdvertState.NONE;
        }
    }

    /**
     * 激励广告销毁
     */
    @Override
    public void dismissRewardAdvert() {
        super.dismissRewardAdvert();
        // The spot is destroyed and the field and state are cleared, so the next loadRewardAdvert
        // creates a new spot with its listener attached and requests it.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        rewardAd = null;
        rewardState = Yodo1MasAdapterBase.AdvertState.NONE;
    }

    /**
     * 插屏广告是否加载完成
     */
    @Override
    public boolean isInterstitialAdvertLoaded() {
        // Like the reward check, this asks the spot; a null spot gives false without touching
        // interstitialState.
        return interstitialAd != null && interstitialAd.isReady();
    }

    /**
     * 插屏广告加载广告
     */
    @Override
    public void loadInterstitialAdvert(@NonNull Activity activity) {
        super.loadInterstitialAdvert(activity);
        // Same sequence as loadRewardAdvert: return before init, create the spot with a fullscreen
        // controller and interstitialListener on first use, then request unless already LOADING.
        if (!isInitSDK()) return;
        if (interstitialAd == null) {
            interstitialAd = InneractiveAdSpotManager.get().createSpot();
            InneractiveFullscreenUnitController controller = new InneractiveFullscreenUnitController();
            interstitialAd.addUnitController(controller);
            interstitialAd.setRequestListener(interstitialListener);
        }
        if (interstitialAd != null && interstitialState != Yodo1MasAdapterBase.AdvertState.LOADING) {
            Log.d(TAG, "method: loadInterstitialAdvert, loading interstitial ad...");
            InneractiveAdRequest request = new InneractiveAdRequest("");
            interstitialAd.requestAd(request);
            interstitialState = Yodo1MasAdapterBase.AdvertState.LOADING;
        }
    }

    /**
     * 插屏广告显示广告
     */
    @Override
    public void showInterstitialAdvert(@NonNull Activity activity, @Nullable JSONObject data, @Nullable AdvertCallback listener) {
        super.showInterstitialAdvert(activity, data, listener);
        // The state goes to NONE as soon as show is called, so a load call after this point is not
        // blocked by the guard.
        if (isCanShow(Yodo1Mas.AdType.Interstitial, listener)) {
            Log.d(TAG, "method: showInterstitialAdvert, show interstitial ad...");
            InneractiveFullscreenUnitController inneractiveFullscreenUnitController = (InneractiveFullscreenUnitController) interstitialAd.getSelectedUnitController();
            inneractiveFullscreenUnitController.show(activity);
            interstitialState = Yodo1MasAdapterBase.AdvertState.NONE;
        }
    }

    /**
     * 插屏广告销毁
     */
    @Override
    public void dismissInterstitialAdvert() {
        super.dismissInterstitialAdvert();
        // The spot is destroyed and the field and state are cleared, so the next
        // loadInterstitialAdvert creates a new spot with its listener attached and requests it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        interstitialState = Yodo1MasAdapterBase.AdvertState.NONE;
    }

    /**
     * Banner广告是否加载完成
     */
    @Override
    public boolean isBannerAdvertLoaded() {
        // Banner readiness is also taken from the spot, not from the inherited bannerState.
        return bannerAd != null && bannerAd.isReady();
    }

    /**
     * Container the banner view is bound into. It is created on the first show of a spot and kept
     * until dismissBannerAdvert(true) or onActivityDestroy clears it.
     */
    private ViewGroup mBannerWrapperView;

    /**
     * Banner广告加载广告
     */
    @Override
    public void loadBannerAdvert(@NonNull Activity activity) {
        super.loadBannerAdvert(activity);

        // Same lazy-create and LOADING-guard flow as the fullscreen loads, but with an
        // InneractiveAdViewUnitController, whose view is bound later in showBannerAdvert.
        if (!isInitSDK()) return;

        if (bannerAd == null) {
            bannerAd = InneractiveAdSpotManager.get().createSpot();
            InneractiveAdViewUnitController inneractiveAdViewUnitController = new InneractiveAdViewUnitController();
            bannerAd.addUnitController(inneractiveAdViewUnitController);
            bannerAd.setRequestListener(bannerListener);
        }

        if (bannerAd != null && bannerState != Yodo1MasAdapterBase.AdvertState.LOADING) {
            Log.d(TAG, "method: loadBannerAdvert, loading banner ad...");
            InneractiveAdRequest request = new InneractiveAdRequest("");
            bannerAd.requestAd(request);
            bannerState = Yodo1MasAdapterBase.AdvertState.LOADING;
        }
    }

    /**
     * Banner广告显示广告
     */
    @Override
    public void showBannerAdvert(@NonNull Activity activity, @Nullable JSONObject data, @Nullable AdvertCallback listener) {
        super.showBannerAdvert(activity, data, listener);
        if (isCanShow(Yodo1Mas.AdType.Banner, listener)) {
            Log.d(TAG, "method: showBannerAdvert, show banner ad...");

            // The wrapper is created and bound to the spot's view controller on the first show of
            // each spot. Later shows of the same spot reuse the same view.
            if (mBannerWrapperView == null) {
                // 把广告展示到ViewGroup
                mBannerWrapperView = new RelativeLayout(activity);
                // The cast matches the view controller that loadBannerAdvert adds to the spot.
                // Binding happens only here, once per wrapper.
                InneractiveAdViewUnitController inneractiveAdViewUnitController = (InneractiveAdViewUnitController) bannerAd.getSelectedUnitController();
                inneractiveAdViewUnitController.bindView(mBannerWrapperView);
            }

            if (mBannerWrapperView != null) {
                // Placement on screen is left to Yodo1MasBanner, which receives the activity, the
                // wrapper and the caller's data.
                Yodo1MasBanner.showBanner(activity, mBannerWrapperView, data);
            }
        }
    }

    /**
     * Banner广告销毁
     */
    @Override
    public void dismissBannerAdvert(boolean isDestroy) {
        super.dismissBannerAdvert(isDestroy);
        // Nothing happens when no spot exists, not even removal of the wrapper. Without isDestroy,
        // only the wrapper is handed to Yodo1MasBanner.removeBanner; the spot, its state and the
        // wrapper are kept, so the next show puts the same view back.
        if (bannerAd != null) {
            // 把广告从ViewGroup中移除
            if (mBannerWrapperView != null) {
                Yodo1MasBanner.removeBanner(mBannerWrapperView);
            }
            if (isDestroy) {
                bannerAd.destroy();
                bannerAd = null;
                // The wrapper is bound to the destroyed spot, so the next show binds a new one.
                mBannerWrapperView = null;
                bannerState = Yodo1MasAdapterBase.AdvertState.NONE;
                // Once the spot is destroyed, the base class's no-argument loadBannerAdvert is
                // called to ask for a replacement banner right away.
                loadBannerAdvert();
            }
        }
    }

    @Override
    public void onActivityDestroy(@NonNull Activity activity) {
        // Only the banner spot, its wrapper and bannerState are released here. The reward and
        // interstitial spots and states are left as they are before the SDK manager is destroyed.
        super.onActivityDestroy(activity);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
        mBannerWrapperView = null;
        bannerState = Yodo1MasAdapterBase.AdvertState.NONE;
        InneractiveAdManager.destroy();
    }

    @Override
    public String getAdvertCode() {
        return "fyber";
    }

    @Override
    public String getSDKVersion() {
        return "7.8.2";
    }

    @Override
    public String getMediationVersion() {
        return "4.2.1";
    }
}
