// Stand-in for the Firebase Qualified key (qualifier annotation plus type).
package components;

import java.util.Objects;

public final class QualifiedType {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedType(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static QualifiedType of(Class<?> type) {
        // Firebase's Qualified uses an Unqualified marker here; this stub uses null.
        return new QualifiedType(null, type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedType && Objects.equals(((QualifiedType) o).qualifier, qualifier)
                && ((QualifiedType) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
