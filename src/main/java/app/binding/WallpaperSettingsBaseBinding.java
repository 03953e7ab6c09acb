/*
 * Declares the views shared with WallpaperSettingsBinding: a daily-change row with its TextView
 * and SwitchMaterial, two SquircleConstraintLayout buttons, a ProgressBar and a nested
 * ShortPopupBinding toolbar. It also holds the CategoryListAdapter variable, which the subclass
 * sets through setItems and places on its list.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter.CategoryListAdapter;
import app.juky.squircleview.views.SquircleConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class WallpaperSettingsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final LinearLayout btnChangeDaily;
    @NonNull
    public final SquircleConstraintLayout btnFavorite;
    @NonNull
    public final SquircleConstraintLayout btnMyPhotos;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwitchMaterial switchChangeDaily;
    /**
     * A nested binding rather than a view; its views are reached through it.
     */
    @NonNull
    public final ShortPopupBinding toolbar;
    @NonNull
    public final TextView txtChangeDaily;

    public abstract void setItems(@Nullable CategoryListAdapter item);

    /**
     * The views arrive in this parameter order, which WallpaperSettingsBinding follows when it
     * pulls them from its slots.
     */
    public WallpaperSettingsBaseBinding(Object _bindingComponent, View _root, LinearLayout btnChangeDaily,
                                           SquircleConstraintLayout btnFavorite, SquircleConstraintLayout btnMyPhotos,
                                           ProgressBar progressBar, SwitchMaterial switchChangeDaily, ShortPopupBinding toolbar,
                                           TextView txtChangeDaily) {
        // 0 tells ViewDataBinding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.btnChangeDaily = btnChangeDaily;
        this.btnFavorite = btnFavorite;
        this.btnMyPhotos = btnMyPhotos;
        this.progressBar = progressBar;
        this.switchChangeDaily = switchChangeDaily;
        this.toolbar = toolbar;
        this.txtChangeDaily = txtChangeDaily;
    }

    /**
     * Written by the subclass's setItems and read during executeBindings.
     */
    public CategoryListAdapter adapter;
}
