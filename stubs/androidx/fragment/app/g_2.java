// Stand-in for an obfuscated androidx.fragment animation info (a: mark the animation complete).
package androidx.fragment.app;

public class g_2 {
    public boolean completed;

    public void a() {
        completed = true;
    }
}
