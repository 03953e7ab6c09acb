// Stand-in for an obfuscated androidx.cardview CardViewImpl interface.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;

public interface d_2 {
    ColorStateList C(c_2 cardDelegate);

    void K(c_2 cardDelegate, ColorStateList color);

    float G(c_2 cardDelegate);

    float H(c_2 cardDelegate);

    float o(c_2 cardDelegate);

    void I(a card, Context context, ColorStateList color, float radius, float elevation, float maxElevation);

    void s(c_2 cardDelegate);

    void k(c_2 cardDelegate, float radius);

    void t(c_2 cardDelegate, float elevation);

    float m(c_2 cardDelegate);

    void F(c_2 cardDelegate);

    void J(c_2 cardDelegate);

    void L(c_2 cardDelegate, float maxElevation);

    float z(c_2 cardDelegate);
}
