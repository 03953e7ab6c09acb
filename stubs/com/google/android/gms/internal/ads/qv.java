// Stand-in for the obfuscated Play services ads background executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class qv {
    public static final Executor a = Executors.newSingleThreadExecutor();

    private qv() {
    }
}
