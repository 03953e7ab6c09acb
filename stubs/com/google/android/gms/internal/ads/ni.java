// Stand-in for an obfuscated Play services ads work item (type only).
package com.google.android.gms.internal.ads;

public class ni {
}
