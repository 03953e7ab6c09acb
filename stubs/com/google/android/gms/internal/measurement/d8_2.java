// Stand-in for an obfuscated protobuf Schema (e = write a message through a writer).
package com.google.android.gms.internal.measurement;

public interface d8_2 {
    void e(Object message, Object writer);
}
