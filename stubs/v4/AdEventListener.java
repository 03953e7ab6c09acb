// Stand-in for Play services ads' banner ad listener (obfuscated v4 name); every event is empty by default.
package v4;

public abstract class AdEventListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(AdError error) {}

    public void onAdLoaded() {}

    public void onAdImpression() {}

    public void onAdClicked() {}

    public void onAdOpened() {}
}
