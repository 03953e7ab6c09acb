/*
 * Declares an abstract class that adds no fields or methods of its own.
 */
package app.util3;

public abstract class AbstractMarker2 {
}
