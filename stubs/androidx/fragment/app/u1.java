// Stand-in for an obfuscated androidx.fragment transition helper (g: epicenter of a view).
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class u1 {
    public static void g(Rect rect, View view) {
        if (view.isLaidOut() || view.getWidth() > 0) {
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            rect.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
        }
    }
}
