// Stand-in for an obfuscated androidx.cardview CardView delegate (a = background drawable, b = the card; min size and shadow padding).
package androidx.cardview.widget;

import android.graphics.Rect;

public class a implements c_2 {
    public Object a;
    public CardView b;
    public final Rect shadowPadding = new Rect();
    public int minWidth;
    public int minHeight;

    public a(CardView card) {
        this.b = card;
    }

    public void a(int width, int height) {
        minWidth = width;
        minHeight = height;
        b.setMinimumWidth(width);
        b.setMinimumHeight(height);
    }

    public void b(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
