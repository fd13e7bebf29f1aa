package com.drateno.mas.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Places a banner view in an activity and takes it out again.
 */
public class Yodo1MasBanner {

    /**
     * Puts the banner at the bottom centre of the activity's content view, taking it out of any
     * earlier parent first.
     */
    public static void showBanner(@NonNull Activity activity, @NonNull ViewGroup bannerView, @Nullable JSONObject data) {
        removeBanner(bannerView);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public static void removeBanner(@NonNull ViewGroup bannerView) {
        ViewParent parent = bannerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(bannerView);
        }
    }
}
