package com.zalsalix.ads;

/**
 * Handed in by the app; told when a test ad is not requested or cannot be shown.
 */
public interface InterstitialAdsListener {

    void onAdsError(String tag, String message);
}
