// Stand-in for an obfuscated androidx.recyclerview ItemTouchHelper (r = recycler view, p = recover animations, m = callback).
package androidx.recyclerview.widget;

import java.util.ArrayList;

public class y_2 {
    public RecyclerView r;
    public final ArrayList<Object> p = new ArrayList<>();
    public Object m;

    public y_2(Object callback) {
        this.m = callback;
    }
}
