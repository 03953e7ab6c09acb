package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.juky.squircleview.views.SquircleConstraintLayout;

import com.melvevel.R;

/**
 * Views of one speed-dial site tile: item_main_category, item_site_cat_home and item_site_data.
 * The category tile has a background image and no add button; the site tiles the other way round.
 */
public final class SiteTileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /** The row's root, under the name the category adapter uses. */
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final SquircleConstraintLayout main;
    /** Null on the site tiles. */
    public final ImageView imgBackground;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtCount;
    /** Null on the category tile. */
    public final ImageView btnAdd;

    private SiteTileBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.constraintRoot = rootView;
        this.main = rootView.findViewById(R.id.main);
        this.imgBackground = rootView.findViewById(R.id.img_background);
        this.imgIcon = rootView.findViewById(R.id.img_icon);
        this.txtName = rootView.findViewById(R.id.txt_name);
        this.txtCount = rootView.findViewById(R.id.txt_count);
        this.btnAdd = rootView.findViewById(R.id.btn_add);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteTileBinding bind(@NonNull View rootView) {
        return new SiteTileBinding((ConstraintLayout) rootView);
    }
}
