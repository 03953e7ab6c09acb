// Stand-in for an obfuscated OneSignal application service (app context; b: run a task for it).
package com.onesignal.core.internal.application.impl;

import android.content.Context;

public class n_2 {
    public Context appContext;

    public static void b(n_2 service, Runnable runnable, n_2 other) {
        runnable.run();
    }
}
