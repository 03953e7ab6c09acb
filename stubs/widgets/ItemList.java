// Stand-in for a library list counter.
package widgets;

public final class ItemList {
    public static int count;

    private ItemList() {
    }
}
