// Stand-in for Guava TypeResolver.TypeTable: resolves type variables from a mapping.
package reflection;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public class TypeMappings {
    public final int kind;
    public final Map<TypeVariable<?>, Type> mappings = new HashMap<>();

    public TypeMappings(int kind) {
        this.kind = kind;
    }

    /** The type mapped to variable, or the variable itself. */
    public Type resolve(TypeVariable<?> variable, Object guard) {
        Type t = mappings.get(variable);
        return t != null ? t : variable;
    }
}
