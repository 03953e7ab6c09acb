package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.RootViewProvider;

/**
 * Plain view holder: every field is final, set once in the constructor and never checked for null.
 */
public final class ItemDetailBinding implements RootViewProvider {

    public final ConstraintLayout root;

    public final FrameLayout frame;

    public final CardView card;

    public final ImageView imageStart;

    public final ImageView imageEnd;

    /**
     * Nested binding for an included toolbar, exposed as its own binding rather than a raw view.
     */
    public final ShortPopupBinding header;

    public final TextView title;

    public final TextView subtitle;

    public final TextView caption;

    public final TextView meta;

    public final TextView price;

    public final TextView rating;

    public final TextView date;

    public final TextView status;

    /**
     * Argument order must match the field list. Views of the same type, such as the TextViews, can
     * be swapped silently.
     */
    public ItemDetailBinding(ConstraintLayout root, FrameLayout frame, CardView card, ImageView imageStart, ImageView imageEnd, ShortPopupBinding header, TextView title, TextView subtitle, TextView caption, TextView meta, TextView price, TextView rating, TextView date, TextView status) {
        this.root = root;
        this.frame = frame;
        this.card = card;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.meta = meta;
        this.price = price;
        this.rating = rating;
        this.date = date;
        this.status = status;
    }

    /**
     * Returns root, the ConstraintLayout that wraps frame and card.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
