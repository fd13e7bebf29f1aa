// Stand-in for the Fyber Marketplace SDK, written for this project: no registry serves the SDK.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }
}
