// Stand-in for an obfuscated Guava TypeResolver guard (the variable being resolved and its table).
package com.google.common.reflect;

import java.lang.reflect.TypeVariable;

public class c_2 {
    public final TypeVariable<?> variable;
    public final Object table;

    public c_2(TypeVariable<?> variable, Object table) {
        this.variable = variable;
        this.table = table;
    }
}
