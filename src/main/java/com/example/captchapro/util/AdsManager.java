/*
 * Wraps two ad SDKs, Google AdMob and AppLovin MAX, for banner and interstitial ads. Each
 * interstitial is created and loaded by its set method and shown later by the matching show
 * method, which relies on the field that set method assigned. Each show method does nothing while
 * its ad is not yet ready.
 */
package com.example.captchapro.util;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.example.captchapro.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdsManager {

    InterstitialAd interstitialAd;
    MaxInterstitialAd maxInterstitialAd;

    public void showBannerAdmobAds(Activity activity) {
        // The SDK is initialized on every banner call, right before the request. The calling
        // activity's layout must contain a banner view with the adView id.
        MobileAds.initialize(activity);
        AdView adView = activity.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void setInterstitialAdmobAds(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAdmobAds(Activity activity) {
        // Must follow setInterstitialAdmobAds, which is the only place the field is assigned.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void initApplovinAds(Activity activity) {
        // The mediation provider is set before initializeSdk. The completion callback is empty, so
        // nothing waits for initialization to finish.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, config -> {
        });
    }

    public void setMaxInterstitialAd(Activity activity) {
        maxInterstitialAd = new MaxInterstitialAd(activity.getString(R.string.applovin_interstitial_id), activity);
        maxInterstitialAd.loadAd();
    }

    public void showMaxInterstitialAd() {
        // Must follow setMaxInterstitialAd, which is the only place the field is assigned.
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
        }
    }
}
