// Stand-in for Play services ads' obfuscated ad request helper (is0): a request for the given context and ad sizes.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.List;

public final class is0 {
    public final Context context;
    public final List<?> sizes;

    public is0(Context context, List<?> sizes) {
        this.context = context;
        this.sizes = sizes;
    }

    public static is0 o(Context context, List<?> sizes) {
        return new is0(context, sizes);
    }
}
