// Stand-in for an obfuscated androidx.fragment special-effects operation (a: mark its effect complete).
package androidx.fragment.app;

public class f2_2 {
    public boolean completed;

    public void a() {
        completed = true;
    }
}
