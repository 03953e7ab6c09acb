// Stand-in for the obfuscated Play services ads request holder (r: requested as a signal, d: the request).
package com.google.android.gms.internal.ads;

public class cs0 {
    public boolean r;
    public Request d = new Request();

    /** The request's configuration and its string form; either may be unset. */
    public static class Request {
        public Object requestConfig;
        public String requestString;
    }
}
