// Stand-in for a library holder of a shared item list.
package lists;

import java.util.ArrayList;
import java.util.List;

public final class ItemStore {
    public static final List<Object> items = new ArrayList<>();

    private ItemStore() {
    }
}
