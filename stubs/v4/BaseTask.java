// Stand-in for Play services ads' interstitial load callback (obfuscated v4 name): loaded ad or load error.
package v4;

public abstract class BaseTask {
    public void onAdLoaded(Object interstitialAd) {}

    public void onAdFailedToLoad(AdError adError) {}
}
