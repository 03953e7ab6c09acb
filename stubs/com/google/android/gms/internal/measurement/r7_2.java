// Stand-in for an obfuscated protobuf message (marker).
package com.google.android.gms.internal.measurement;

public class r7_2 {
}
