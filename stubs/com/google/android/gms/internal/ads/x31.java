// Stand-in for an obfuscated Play services ads callback (c = success value, r = failure).
package com.google.android.gms.internal.ads;

public interface x31 {
    void c(Object result);

    void r(Throwable t);
}
