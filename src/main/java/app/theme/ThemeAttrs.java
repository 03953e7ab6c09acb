package app.theme;

/**
 * Keep these values in ascending order; callers may read results by position, so inserting or
 * reordering shifts those indexes.
 */
public abstract class ThemeAttrs {
    // Styleable attribute ids: framework attributes first, then the app's own attributes.
    public static final int[] attrIds = {
            16842948,
            16842987,
            16842993,
            2130903526,
            2130903527,
            2130903528,
            2130903529,
            2130903530,
            2130903688,
            2130904025,
            2130904087,
            2130904120
    };
}
