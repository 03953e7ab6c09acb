// Stand-in for Play services ads' ad-loading bridge (invented gms name): records the outcome of each request by id.
package com.google.android.gms.internal.ads;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;
import v4.AdError;

public class AdLoadBridge {
    /** Outcome per request id: the loaded ad, or the failure text. */
    public final Map<String, Object> results = new LinkedHashMap<>();

    public static String describeError(AdError error) {
        return error == null ? "" : error.code + ": " + error.message;
    }

    public void reportFailure(String message, String requestId) {
        Log.w("AdLoadBridge", "request " + requestId + " failed: " + message);
        results.put(requestId, message);
    }

    public void reportLoaded(Object ad, String adUnitId, String requestId) {
        results.put(requestId, ad);
    }
}
