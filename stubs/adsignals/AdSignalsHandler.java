// Stand-in for the ads library's spam-signal handler: adds the view signals ("ms") of its signal client to ad URLs whose host and path match its patterns.
package adsignals;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.ac_2;
import com.google.android.gms.internal.ads.ds0;
import com.google.android.gms.internal.ads.ec_2;

import java.util.ArrayList;
import java.util.List;

public class AdSignalsHandler {
    /** Where the signals come from: the signal client, when one is set. */
    public static class SignalSource {
        public ac_2 signalClient;

        public Uri appendSignals(Uri uri, Context context, View view, Activity activity) throws ec_2 {
            if (signalClient == null) {
                throw new ec_2("No signal client");
            }
            return appendQueryParam(uri, "ms", signalClient.g(context, view, activity));
        }
    }

    public final Context context;
    public final SignalSource signalSource = new SignalSource();
    public ds0 clickUrlUpdater;
    /** Regular expressions for the hosts and paths of URLs that get signals. */
    public final List<String> hostPatterns = new ArrayList<>();
    public final List<String> pathPatterns = new ArrayList<>();

    public AdSignalsHandler(Context context) {
        this.context = context;
    }

    public static boolean isGoogleUrl(Uri uri, List<String> hostPatterns, List<String> pathPatterns) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        return matchesAny(host, hostPatterns) && matchesAny(path, pathPatterns);
    }

    private static boolean matchesAny(String value, List<String> patterns) {
        for (String pattern : patterns) {
            if (value.matches(pattern)) {
                return true;
            }
        }
        return false;
    }

    public static Uri appendQueryParam(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    /** The signal client's signals for a request with no view; empty without a client (the request values go unused here). */
    public String generateSignals(Context context, String c, String e, String v, String w, Bundle extras) {
        return signalSource.signalClient == null ? "" : signalSource.signalClient.g(context, null, null);
    }
}
