/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate by calling the function
 * and unboxing its result.
 */
package app.home2;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {

    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object t) {
       // If the function returns null, unboxing throws NullPointerException.
       return (Boolean) function.invoke(t);
    }
}
