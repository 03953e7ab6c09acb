// Stand-in for Play services ads' signal settings (obfuscated ly): key/value settings held by SignalConfig.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class ly {
    public final Map<String, String> values = new HashMap<>();
}
