// Stand-in for an obfuscated androidx.recyclerview ItemTouchHelper.RecoverAnimation (e = holder, k = over, l = ended).
package androidx.recyclerview.widget;

public class v_2 {
    public final RecyclerView.ViewHolder e;
    public boolean k;
    public boolean l;

    public v_2(RecyclerView.ViewHolder holder) {
        this.e = holder;
    }
}
