// Stand-in for the WebView support-library BoundaryInterfaceReflectionUtil (cast an object to a boundary interface).
package boundary;

public final class BoundaryCast {
    private BoundaryCast() {
    }

    public static Object cast(Class<?> type, Object delegate) {
        return type.isInstance(delegate) ? delegate : null;
    }
}
