// Stand-in for an obfuscated androidx.cardview CardView delegate holder (a = its background drawable).
package androidx.cardview.widget;

public class a implements c_2 {
    public Object a;
}
