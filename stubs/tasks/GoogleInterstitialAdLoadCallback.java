// Stand-in for Play services ads' interstitial load callback (renamed tasks name): onLoaded(ad) or onLoadFailed(error).
package tasks;

import v4.AdError;

public abstract class GoogleInterstitialAdLoadCallback {
    public void onLoaded(GoogleInterstitialAd ad) {}

    public void onLoadFailed(AdError adError) {}
}
