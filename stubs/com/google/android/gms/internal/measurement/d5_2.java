// Stand-in for an obfuscated holder merged from CameraX (live state c, session opener f) and measurement code.
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.MutableLiveData;

public class d5_2 {
    public final MutableLiveData<Object> c = new MutableLiveData<>();
    public Object e;
    public Object lastConfig;

    public void f(Object config) {
        lastConfig = config;
    }
}
