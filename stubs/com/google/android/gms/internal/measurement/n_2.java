// Stand-in for an obfuscated measurement task (type only).
package com.google.android.gms.internal.measurement;

public class n_2 {
}
