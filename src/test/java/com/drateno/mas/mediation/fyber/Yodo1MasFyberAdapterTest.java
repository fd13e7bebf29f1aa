/*
 * Robolectric tests of the Fyber adapter against the Fyber SDK classes in this build, which answer
 * inits, requests and ad events through the main looper. Each test builds a fresh activity and
 * adapter and drives them through init, load, show and dismiss. It then checks the adapter's
 * loaded flags and the ordered strings recorded in heard. Because the SDK's replies are posted, a
 * test runs the main looper to let them happen. Network loss is simulated by clearing the shadow
 * connectivity manager's active network, which makes SDK start and ad requests fail.
 */
package com.drateno.mas.mediation.fyber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Yodo1MasFyberAdapterTest {
    private Activity activity;
    private Yodo1MasFyberAdapter adapter;
    /** What the init callback and the show listeners hear, as codes. */
    private final List<String> heard = new ArrayList<>();

    /**
     * Records init results as "init <code>" or "failed <code> <error code>", for example "init
     * fyber".
     */
    private final Yodo1MasAdapterBase.InitCallback initCallback = new Yodo1MasAdapterBase.InitCallback() {
        @Override
        public void onAdapterInitSuccessful(String advertCode) {
            heard.add("init " + advertCode);
        }

        @Override
        public void onAdapterInitFailed(String advertCode, Yodo1MasError error) {
            heard.add("failed " + advertCode + " " + error.getCode());
        }
    };

    /**
     * Records events and errors alike as "<type> <code>", so "Reward 2001" and "Reward -600003"
     * sit in order in the same list as the init strings.
     */
    private final Yodo1MasAdapterBase.AdvertCallback listener = new Yodo1MasAdapterBase.AdvertCallback() {
        @Override
        public void onAdvertEvent(int code, Yodo1Mas.AdType type, String message) {
            heard.add(type + " " + code);
        }

        @Override
        public void onAdvertError(Yodo1MasError error, Yodo1Mas.AdType type) {
            heard.add(type + " " + error.getCode());
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its content view exists
        // for the banner tests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new Yodo1MasFyberAdapter();
    }

    private void init(String appId) {
        Yodo1MasAdapterBase.Config config = new Yodo1MasAdapterBase.Config();
        config.appId = appId;
        adapter.initSDK(activity, config, initCallback);
    }

    /**
     * Runs every task already due on the main looper, where the SDK posts init results, request
     * replies and ad events; tasks posted with a delay stay queued.
     */
    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Null makes the shadow report no active network, which the SDK reads as offline.
     */
    private void setNetwork(NetworkInfo network) {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void initStartsTheSdkAndLoadsEveryAdType() {
        init("app-1");
        // Nothing is heard synchronously; the init result arrives only once the posted task runs.
        assertTrue(heard.isEmpty());
        runMainLooper();
        assertEquals(List.of("init fyber"), heard);
        assertTrue(adapter.isRewardAdvertLoaded());
        assertTrue(adapter.isInterstitialAdvertLoaded());
        assertTrue(adapter.isBannerAdvertLoaded());
        assertEquals("7.8.2", adapter.getSDKVersion());
        assertEquals("4.2.1", adapter.getMediationVersion());
    }

    @Test
    public void repeatedInitSucceedsAtOnce() {
        init("app-1");
        // The looper is never run here, so the single "init fyber" comes synchronously from the
        // second call, while the first call's posted result is still queued.
        init("app-1");
        assertEquals(List.of("init fyber"), heard);
    }

    @Test
    public void emptyAppIdFailsAndStartsNothing() {
        // An empty app id is rejected with one -600001 failure; the later load adds nothing to
        // heard and leaves nothing loaded.
        init("");
        runMainLooper();
        adapter.loadRewardAdvert(activity);
        runMainLooper();
        assertEquals(List.of("failed fyber -600001"), heard);
        assertFalse(adapter.isInitSDK());
        assertFalse(adapter.isRewardAdvertLoaded());
    }

    @Test
    public void failedSdkStartIsReportedAndTriedAgain() {
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        // With no network the SDK start fails and the adapter stays uninitialised; restoring the
        // network and calling init again succeeds and loads ads.
        setNetwork(null);
        init("app-1");
        runMainLooper();
        assertFalse(adapter.isInitSDK());

        setNetwork(network);
        init("app-1");
        runMainLooper();
        assertEquals(List.of("failed fyber -600001", "init fyber"), heard);
        assertTrue(adapter.isRewardAdvertLoaded());
    }

    @Test
    public void privacyChoicesGoWithTheRequests() {
        Yodo1MasHelper.getInstance().setGDPRUserConsent(true);
        Yodo1MasHelper.getInstance().setCCPADoNotSell(true);
        init("app-1");
        runMainLooper();
        // With both choices true, the request's log line is expected to end with "gdprConsent:
        // true" and the US privacy string 1YYN.
        assertTrue(lastRequestLog().endsWith("gdprConsent: true, usPrivacy: 1YYN"));

        Yodo1MasHelper.getInstance().setGDPRUserConsent(false);
        Yodo1MasHelper.getInstance().setCCPADoNotSell(false);
        // updatePrivacy passes the changed choices on. The dismiss and load then make a fresh
        // request whose log line carries them, with no looper run needed, because requestAd logs
        // synchronously.
        adapter.updatePrivacy();
        adapter.dismissRewardAdvert();
        adapter.loadRewardAdvert(activity);
        assertTrue(lastRequestLog().endsWith("gdprConsent: false, usPrivacy: 1YNN"));
    }

    private static String lastRequestLog() {
        // Reads the lines InneractiveAdSpot.requestAd logs, one per request; the last belongs to
        // the most recent request.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InneractiveAdSpot");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void rewardShowEarnsTheRewardAndLoadsAnother() {
        init("app-1");
        runMainLooper();
        // The show uses up the loaded ad at once. The looper run then delivers shown 1001, reward
        // 2001 and closed 1002, and loads a new reward ad.
        adapter.showRewardAdvert(activity, null, listener);
        assertFalse(adapter.isRewardAdvertLoaded());
        runMainLooper();
        assertEquals(List.of("init fyber", "Reward 1001", "Reward 2001", "Reward 1002"), heard);
        assertTrue(adapter.isRewardAdvertLoaded());
        // Dismiss drops the loaded ad; a load, dismiss and load again still ends with one ad
        // loaded once the looper runs.
        adapter.dismissRewardAdvert();
        assertFalse(adapter.isRewardAdvertLoaded());

        adapter.loadRewardAdvert(activity);
        adapter.dismissRewardAdvert();
        adapter.loadRewardAdvert(activity);
        runMainLooper();
        assertTrue(adapter.isRewardAdvertLoaded());
    }

    @Test
    public void interstitialShowClosesAndLoadsAnother() {
        init("app-1");
        runMainLooper();
        adapter.showInterstitialAdvert(activity, null, listener);
        assertFalse(adapter.isInterstitialAdvertLoaded());
        runMainLooper();
        assertEquals(List.of("init fyber", "Interstitial 1001", "Interstitial 1002"), heard);
        assertTrue(adapter.isInterstitialAdvertLoaded());
        adapter.dismissInterstitialAdvert();
        assertFalse(adapter.isInterstitialAdvertLoaded());

        adapter.loadInterstitialAdvert(activity);
        adapter.dismissInterstitialAdvert();
        adapter.loadInterstitialAdvert(activity);
        runMainLooper();
        assertTrue(adapter.isInterstitialAdvertLoaded());
    }

    @Test
    public void bannerShowsHidesAndIsReplacedAfterDestroy() {
        init("app-1");
        runMainLooper();
        adapter.showBannerAdvert(activity, null, listener);
        runMainLooper();
        View first = content().getChildAt(content().getChildCount() - 1);
        // Dismissing with false only detaches the view, so the next show puts the same view object
        // back.
        adapter.dismissBannerAdvert(false);
        assertEquals(-1, content().indexOfChild(first));

        adapter.showBannerAdvert(activity, null, listener);
        assertSame(first, content().getChildAt(content().getChildCount() - 1));
        // Dismissing with true destroys the banner. After the looper runs, the next show builds a
        // new container holding exactly one child, the ad view the SDK binds.
        adapter.dismissBannerAdvert(true);
        assertEquals(-1, content().indexOfChild(first));
        runMainLooper();
        adapter.showBannerAdvert(activity, null, listener);
        runMainLooper();
        View second = content().getChildAt(content().getChildCount() - 1);
        assertNotSame(first, second);
        assertEquals(1, ((ViewGroup) second).getChildCount());
        assertEquals(List.of("init fyber", "Banner 1001", "Banner 1003", "Banner 1001"), heard);
    }

    @Test
    public void failedRequestIsRetriedUntilOneLoads() {
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        init("app-1");
        // The SDK start's connection check already ran inside init, so the start succeeds. The ad
        // requests answered on the looper run fail for lack of network.
        setNetwork(null);
        runMainLooper();
        adapter.showRewardAdvert(activity, null, listener);
        // Five seconds of looper time lets the retries due by then run, and they still fail while
        // offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(adapter.isRewardAdvertLoaded());

        setNetwork(network);
        // A minute exceeds the longest 30-second retry delay, so a retry runs with the network
        // back and loads the ad. The listener heard -600003 from the show and one -600202 load
        // error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(adapter.isRewardAdvertLoaded());
        assertEquals(List.of("init fyber", "Reward -600003", "Reward -600202"), heard);
    }

    @Test
    public void activityDestroyTearsDownBannerAndSdk() {
        init("app-1");
        runMainLooper();
        // Destroying the activity takes down the banner and the SDK. Afterwards, showing the
        // reward fails as not loaded, and the new load fails with -600202, the code also seen
        // offline.
        adapter.onActivityDestroy(activity);
        assertFalse(adapter.isBannerAdvertLoaded());

        adapter.dismissRewardAdvert();
        adapter.showRewardAdvert(activity, null, listener);
        adapter.loadRewardAdvert(activity);
        runMainLooper();
        assertEquals(List.of("init fyber", "Reward -600003", "Reward -600202"), heard);
    }

    @Test
    public void showWithNothingLoadedTellsTheListener() {
        // Without init nothing is loaded, so each show reports -600003 to its listener and no
        // banner view is added to the content.
        int views = content().getChildCount();
        adapter.showRewardAdvert(activity, null, listener);
        adapter.showBannerAdvert(activity, null, listener);
        runMainLooper();
        assertEquals(List.of("Reward -600003", "Banner -600003"), heard);
        assertEquals(views, content().getChildCount());
    }
}
