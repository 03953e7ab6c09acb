// Stand-in for the ads library's click-URL updater (type only: adds signals to a click URL).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public interface ds0 {
    Uri a(Uri uri, Context context, View view, Activity activity) throws ec_2;
}
