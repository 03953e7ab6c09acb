// Stand-in for a library interface merged from two roles: a factory (create) and a flushable log; each implementer overrides the one it plays.
package app.consent;

public interface NavBarBinding {
    default Object create() {
        throw new UnsupportedOperationException("not a factory");
    }

    default void flush() {
    }
}
