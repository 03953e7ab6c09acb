// Stand-in for the ads library's view-signal client (type only: the signals it gives for a view).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface ac_2 {
    String g(Context context, View view, Activity activity);
}
