// Stand-in for an obfuscated Guava Types helper (d = parameterized type, b = generic array type).
package com.google.common.reflect;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Unlike Guava, d skips the argument-count check and b wraps wildcard components unchanged.
 */
public final class x_2 {
    private x_2() {
    }

    public static Type d(Type owner, Class<?> raw, Type[] args) {
        Type[] copy = args.clone();
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return copy.clone();
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type getOwnerType() {
                return owner;
            }
        };
    }

    public static Type b(Type component) {
        if (component instanceof Class) {
            return java.lang.reflect.Array.newInstance((Class<?>) component, 0).getClass();
        }
        return (GenericArrayType) () -> component;
    }
}
