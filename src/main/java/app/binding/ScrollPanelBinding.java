/*
 * Groups the views of a panel: a card wrapper, two RecyclerViews inside a NestedScrollView,
 * default and empty states, and header and footer sections. There is no inflate or bind method
 * here, so whoever creates it must find the views and pass them in. getRoot exposes the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cardWrapper;

    @NonNull
    public final RecyclerView options;

    @NonNull
    public final RecyclerView positions;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView defaultSubtitle;

    @NonNull
    public final TextView defaultTitle;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final LinearLayout defaultContent;

    @NonNull
    public final LinearLayout emptyContent;

    @NonNull
    public final LinearLayout headerContent;

    @NonNull
    public final LinearLayout footerContent;

    public ScrollPanelBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardWrapper,
            @NonNull RecyclerView options, @NonNull RecyclerView positions,
            @NonNull NestedScrollView scrollContainer, @NonNull TextView defaultSubtitle,
            @NonNull TextView defaultTitle, @NonNull TextView emptyMessage,
            @NonNull LinearLayout defaultContent, @NonNull LinearLayout emptyContent,
            @NonNull LinearLayout headerContent, @NonNull LinearLayout footerContent) {
        this.rootView = rootView;
        this.cardWrapper = cardWrapper;
        this.options = options;
        this.positions = positions;
        this.scrollContainer = scrollContainer;
        this.defaultSubtitle = defaultSubtitle;
        this.defaultTitle = defaultTitle;
        this.emptyMessage = emptyMessage;
        this.defaultContent = defaultContent;
        this.emptyContent = emptyContent;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The ViewBinding root is the constructor's rootView argument, returned without any new
        // lookup.
        return rootView;
    }
}
