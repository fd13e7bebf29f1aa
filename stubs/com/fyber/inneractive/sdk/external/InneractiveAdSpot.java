// Stand-in for the Fyber Marketplace SDK, written for this project: no registry serves the SDK.
package com.fyber.inneractive.sdk.external;

import android.util.Log;

/**
 * Answers each request later on the main looper: it fails while the SDK is not started or the
 * device has no network, otherwise the spot becomes ready with its unit controller selected.
 */
public class InneractiveAdSpot {
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    private InneractiveUnitController controller;
    private InneractiveUnitController selected;
    private RequestListener listener;
    private boolean destroyed;
    boolean ready;

    public void addUnitController(InneractiveUnitController controller) {
        this.controller = controller;
        controller.spot = this;
    }

    public void setRequestListener(RequestListener listener) {
        this.listener = listener;
    }

    public void requestAd(InneractiveAdRequest request) {
        Log.d("InneractiveAdSpot", "requestAd, spotId: " + request.spotId + ", " + InneractiveAdManager.privacy());
        InneractiveAdManager.post(() -> {
            if (destroyed) {
                return;
            }
            if (!InneractiveAdManager.isStarted()) {
                listener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.SDK_NOT_INITIALIZED);
            } else if (!InneractiveAdManager.isConnected()) {
                listener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.CONNECTION_ERROR);
            } else {
                ready = true;
                selected = controller;
                listener.onInneractiveSuccessfulAdRequest(this);
            }
        });
    }

    public InneractiveUnitController getSelectedUnitController() {
        return selected;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
