/*
 * Holds direct references to the views of an item detail layout, so callers reach them by field
 * instead of looking them up by id. It keeps no variables or dirty state: the constructor stores
 * the views as given, and getRoot returns the root ConstraintLayout to satisfy RootViewProvider.
 * The header field is itself a ShortPopupBinding, so that part's views are reached through it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.RootViewProvider;

public final class ItemDetailBinding implements RootViewProvider {

    public final ConstraintLayout root;

    public final FrameLayout bannerContainer;

    public final CardView cardBlock;

    public final ImageView imgBlock;

    public final ImageView imgIcon;

    public final ShortPopupBinding header;

    public final TextView title;

    public final TextView subtitle;

    public final TextView txtCount;

    public final TextView txtEnable;

    public final TextView txtEnableMess;

    public final TextView txtLabel;

    public final TextView date;

    public final TextView status;

    /**
     * Stores each argument exactly as passed, without null checks; many parameters share a type,
     * so swapped arguments still compile.
     */
    public ItemDetailBinding(ConstraintLayout root, FrameLayout bannerContainer, CardView cardBlock, ImageView imgBlock, ImageView imgIcon, ShortPopupBinding header, TextView title, TextView subtitle, TextView txtCount, TextView txtEnable, TextView txtEnableMess, TextView txtLabel, TextView date, TextView status) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.cardBlock = cardBlock;
        this.imgBlock = imgBlock;
        this.imgIcon = imgIcon;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.txtCount = txtCount;
        this.txtEnable = txtEnable;
        this.txtEnableMess = txtEnableMess;
        this.txtLabel = txtLabel;
        this.date = date;
        this.status = status;
    }

    /**
     * Returns root, the ConstraintLayout that wraps bannerContainer and cardBlock.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
