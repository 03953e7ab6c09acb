/*
 * Exposes one shared int array holding a single fixed value.
 */
package app.openad;

public abstract class StyleAttrs {
    public static final int[] attrs = new int[]{2130903463};
}
