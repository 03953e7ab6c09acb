// Stand-in for an obfuscated Guava Types.WildcardTypeImpl.
package com.google.common.reflect;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Unlike Guava's, equality here is identity, not bounds.
 */
public class w_2 implements WildcardType {
    private final Type[] lower;
    private final Type[] upper;

    public w_2(Type[] lower, Type[] upper) {
        this.lower = lower.clone();
        this.upper = upper.clone();
    }

    @Override
    public Type[] getUpperBounds() {
        return upper.clone();
    }

    @Override
    public Type[] getLowerBounds() {
        return lower.clone();
    }
}
