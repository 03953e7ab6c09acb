// Stand-in for Play services' remote creator: turns a binder into its interface (implementers name it convert or asInterface).
package remote;

public interface BinderConverter {
    default Object convert(Object binder) {
        return asInterface(binder);
    }

    default Object asInterface(Object binder) {
        return convert(binder);
    }
}
