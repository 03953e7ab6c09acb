// Stand-in for Guava's ArrayListMultimap (under the code's name): value lists per key over a plain hash map.
package app.util3;

public class MenuSheet extends AbstractMultimap {
    public MenuSheet() {
        super(new BackingMap());
    }
}
