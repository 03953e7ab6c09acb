/*
 * Immutable holder for a required encoding name. Equality and hashing depend on the name alone, so
 * two instances with the same name are interchangeable as map keys.
 */
package events;

import helpers.WindowUtils;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("name is null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return WindowUtils.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
