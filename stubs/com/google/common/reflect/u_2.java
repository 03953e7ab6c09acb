// Stand-in for an obfuscated CameraX future callback (kind 4: completes the provider's init completer).
package com.google.common.reflect;

import futures.Completer;
import futureutils.FutureUtil;

public class u_2 implements FutureUtil.Callback {
    public final Object owner;
    public final Object completer;
    public final int kind;
    public final Object extra;

    public u_2(Object owner, Object completer, int kind, Object extra) {
        this.owner = owner;
        this.completer = completer;
        this.kind = kind;
        this.extra = extra;
    }

    public u_2(Object owner, Object extra) {
        this(owner, null, 0, extra);
    }

    @Override
    public void onSuccess(Object result) {
        if (completer instanceof Completer) {
            ((Completer) completer).set(null);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (completer instanceof Completer) {
            ((Completer) completer).setException(t);
        }
    }
}
