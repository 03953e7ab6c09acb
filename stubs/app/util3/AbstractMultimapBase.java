// Stand-in for Guava's package-private AbstractMultimap (type only: the supertype of AbstractMultimap).
package app.util3;

public abstract class AbstractMultimapBase {
}
