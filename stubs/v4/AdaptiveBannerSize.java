// Stand-in for Play services ads' adaptive banner size (obfuscated v4 name): width in dp, height for the current orientation.
package v4;

import android.content.Context;
import android.content.res.Configuration;

public class AdaptiveBannerSize {
    public final int width;
    public final int height;

    public AdaptiveBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive size: the given width, 50 dp high (32 dp in landscape). */
    public static AdaptiveBannerSize currentOrientation(Context context, int widthDp) {
        boolean landscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        return new AdaptiveBannerSize(widthDp, landscape ? 32 : 50);
    }
}
