// Stand-in for an obfuscated protobuf AbstractMessageLite (a = serialized size under a schema).
package com.google.android.gms.internal.measurement;

public abstract class v5_2 extends r7_2 {
    public abstract int a(d8_2 schema);
}
