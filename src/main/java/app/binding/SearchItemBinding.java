/*
 * Holds the views of a search item layout: a container, an icon, three text views and a nested
 * ShortPopupBinding header, all fixed at construction. getRoot returns the ConstraintLayout root,
 * which is all RootViewProvider asks for; there is no variable or rebind state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.RootViewProvider;

public final class SearchItemBinding implements RootViewProvider {

    public final ConstraintLayout root;

    public final LinearLayout container;

    public final ImageView icon;

    public final ShortPopupBinding header;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail;

    public SearchItemBinding(ConstraintLayout root, LinearLayout container, ImageView icon, ShortPopupBinding header, TextView title, TextView subtitle, TextView detail) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
