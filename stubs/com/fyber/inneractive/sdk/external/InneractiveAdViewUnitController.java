// Stand-in for the Fyber Marketplace SDK, written for this project: no registry serves the SDK.
package com.fyber.inneractive.sdk.external;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binds a plain banner-sized placeholder, a solid colour with the word "Ad".
 */
public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListener eventsListener;

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
        eventsListener = listener;
    }

    public void bindView(ViewGroup group) {
        TextView banner = new TextView(group.getContext());
        banner.setText("Ad");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        banner.setGravity(Gravity.CENTER);
        float density = group.getResources().getDisplayMetrics().density;
        group.addView(banner, new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
        InneractiveAdManager.post(() -> eventsListener.onAdImpression(spot));
    }
}
