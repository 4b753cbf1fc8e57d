/*
 * Shows a full-screen test interstitial on demand. When the activity is finishing, the method only
 * reports an error through the listener and returns. Otherwise it builds a Dialog whose single
 * content view is a centred TextView and shows it. The click listener holds the only reference to
 * the dialog, and it dismisses that dialog. No state is kept between calls.
 */
package com.zalsalix.ads.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ads.InterstitialAdsListener;
import com.zalsalix.ads.R;

public class AdsManager {

    /**
     * Shows a full-screen test interstitial over the activity that names the page and position;
     * a tap closes it.
     */
    @SuppressLint("SetTextI18n")
    public static void testAds(int page, int position, final InterstitialAdsListener interstitialAdsListener, Activity activity) {
        // This is checked first, so no dialog is created for an activity that is going away.
        if(activity.isFinishing()) {
            interstitialAdsListener.onAdsError("AdsManager-Test", "Activity is finishing, test ads can not be shown!");
            return;
        }

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView textView = new TextView(activity);
        textView.setText("TEST ADS\nPAGE: " + page + "\nPOSITION: " + position);
        // getDimension already returns pixels scaled for the screen density, so the unit is set to
        // pixels to avoid scaling the size a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.textSize));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.BLACK);
        textView.setTextColor(Color.GREEN);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(textView);
        dialog.show();
    }

}
