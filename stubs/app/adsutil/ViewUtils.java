// Stand-in for Play services ads' view visibility util, under the name app.adsutil.ViewUtils.
package app.adsutil;

import android.app.KeyguardManager;
import android.os.PowerManager;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    // Visible when the view is shown and attached, the screen is on and the keyguard is not locked.
    public static boolean isViewVisible(View view, PowerManager powerManager, KeyguardManager keyguardManager) {
        boolean screenOn = powerManager == null || powerManager.isInteractive();
        boolean unlocked = keyguardManager == null || !keyguardManager.isKeyguardLocked();
        return view.getVisibility() == View.VISIBLE && view.isShown() && view.getWindowToken() != null && screenOn && unlocked;
    }
}
