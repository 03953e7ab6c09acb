// Stand-in for the ML Kit module types.
package app.util3;

public final class ModuleType {
    public static final int TYPE_THIN = 1;
    public static final int TYPE_THICK = 2;

    private ModuleType() {
    }
}
