// Stand-in for the gms package-manager wrapper (it keeps the context it wraps).
package app.wrappers;

import android.content.Context;

public final class Wrappers {
    public final Context context;

    private Wrappers(Context context) {
        this.context = context;
    }

    public static Wrappers packageManager(Context context) {
        return new Wrappers(context);
    }
}
