// Stand-in for Play services ads' obfuscated banner ad manager (pl0): its view container, load state and refresh call.
// The stand-in loads no ad: g4 reports the refresh as failed.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

public class pl0 {
    public static class Listener {
        public void k1(Object value) {
        }
    }

    public static class Holder {
        public Object c;
    }

    public static class Container {
        public View y;
        public Listener X = new Listener();
        public Holder Z = new Holder();
    }

    public static class State {
        public Object a;
        public Object b;
        public boolean p;
        public boolean q;
    }

    public static class Format {
        public Object size;

        public Object f() {
            return size;
        }
    }

    public static class Options {
        public boolean r0;
    }

    public Container e = new Container();
    public State y = new State();
    public Format Y;
    public Context c;
    public Options x = new Options();

    public void g4(Object request) throws RemoteException {
        throw new RemoteException("No ads in this build");
    }
}
