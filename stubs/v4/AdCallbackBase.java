// Stand-in for Play services ads' full-screen content callback (obfuscated v4 name): dismissed, failed to show, shown.
package v4;

import t5.FullScreenError;

public abstract class AdCallbackBase {
    public void dismiss() {}

    public void onAdFailed(FullScreenError adError) {}

    public void onAdShown() {}
}
