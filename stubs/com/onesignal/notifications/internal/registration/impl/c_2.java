// Stand-in for OneSignal's obfuscated upgrade-prompt button handler (c_2); the stand-in only closes the dialog.
package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;

public final class c_2 {
    private c_2() {
    }

    public static void a(d_2 prompt, DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
