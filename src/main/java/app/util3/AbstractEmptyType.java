/*
 * Abstract class with no fields or methods, used only through subclasses.
 */
package app.util3;

public abstract class AbstractEmptyType {
}
