// Stand-in for an R8-merged internal class (obfuscated name np0) whose kinds 12 and 13 build a protobuf field tag, as AtProtobuf does.
package com.google.android.gms.internal.ads;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class np0 {
    public final int kind;
    /** The field's tag number. */
    public int e;

    public np0(int kind) {
        this.kind = kind;
    }

    public Protobuf build() {
        return new AtProtobuf().tag(e).build();
    }
}
