// Stand-in for the CameraX context initializer: keeps the application context.
package app.ads;

import android.content.Context;

public final class ContextInitializer {
    public static Context appContext;

    private ContextInitializer() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
