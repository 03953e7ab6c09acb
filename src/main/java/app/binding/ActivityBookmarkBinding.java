/*
 * Holds the bookmark screen's views as final fields so code reaches them without id lookups.
 * Creation goes through BookmarkBindingInflater, which returns a ready binding. The three-argument
 * inflate adds the attaching step on top of it. getRoot returns the ConstraintLayout that
 * everything else sits in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.callbacks.BookmarkBindingInflater;

/**
 * View binding for activity_bookmark: the toolbar, the search bar and the selection bar share the
 * top of the screen, above the bookmark list and the empty view.
 */
public final class ActivityBookmarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton btnAdd;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnCancel;
    /**
     * btnClose is the only control typed as an ImageView rather than an ImageButton. Changing its
     * type here must match the view that the inflater supplies.
     */
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageButton btnDelete;
    @NonNull
    public final ImageButton btnMore;
    @NonNull
    public final ImageButton btnSearch;
    @NonNull
    public final ImageButton btnShort;
    @NonNull
    public final AppCompatEditText etSearch;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView txtSelection;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final LinearLayout viewEmpty;
    @NonNull
    public final LinearLayout viewSearch;
    @NonNull
    public final LinearLayout viewSelection;
    @NonNull
    public final LinearLayout viewToolbar;

    /**
     * Only stores what it is given and checks nothing, so callers must pass views that have
     * already been found.
     */
    public ActivityBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnAdd,
            @NonNull ImageButton btnBack, @NonNull ImageButton btnCancel, @NonNull ImageView btnClose,
            @NonNull ImageButton btnDelete, @NonNull ImageButton btnMore, @NonNull ImageButton btnSearch,
            @NonNull ImageButton btnShort, @NonNull AppCompatEditText etSearch, @NonNull RecyclerView rvList,
            @NonNull TextView txtSelection, @NonNull TextView txtTitle, @NonNull LinearLayout viewEmpty,
            @NonNull LinearLayout viewSearch, @NonNull LinearLayout viewSelection,
            @NonNull LinearLayout viewToolbar) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.btnMore = btnMore;
        this.btnSearch = btnSearch;
        this.btnShort = btnShort;
        this.etSearch = etSearch;
        this.rvList = rvList;
        this.txtSelection = txtSelection;
        this.txtTitle = txtTitle;
        this.viewEmpty = viewEmpty;
        this.viewSearch = viewSearch;
        this.viewSelection = viewSelection;
        this.viewToolbar = viewToolbar;
    }

    /**
     * Returns the same root that was passed to the constructor, typed as ConstraintLayout so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks the views up through BookmarkBindingInflater, which names the first missing one. */
    @NonNull
    public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return BookmarkBindingInflater.INSTANCE.invoke(inflater);
    }

    /**
     * parent is not handed to the inflater, so it only decides where the root is added. With
     * attachToParent false or a null parent, the binding is returned unattached.
     */
    @NonNull
    public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        ActivityBookmarkBinding binding = inflate(inflater);
        // Both conditions are needed: a null parent is skipped even when attaching is asked for,
        // instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
