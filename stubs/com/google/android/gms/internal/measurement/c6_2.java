// Stand-in for an obfuscated measurement list (m = size).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class c6_2 extends ArrayList<Object> {
    public int m() {
        return size();
    }
}
