// Stand-in for an obfuscated androidx runnable (kind 15: closes a surface output).
package androidx.activity;

public class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof processing.ClosableSurface) {
            ((processing.ClosableSurface) target).close();
        }
    }
}
