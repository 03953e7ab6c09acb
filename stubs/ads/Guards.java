// Stand-in for a library null guard.
package ads;

public final class Guards {
    private Guards() {
    }

    public static <T> T check(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
