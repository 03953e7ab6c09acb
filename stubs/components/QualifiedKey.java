// Stand-in for the Firebase Qualified/Dependency key (of a class).
package components;

public final class QualifiedKey {
    public final Class<?> type;

    private QualifiedKey(Class<?> type) {
        this.type = type;
    }

    public static QualifiedKey of(Class<?> type) {
        return new QualifiedKey(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedKey && ((QualifiedKey) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
