/*
 * Base for a settings layout binding. It holds fifteen views (a banner, albums, back and reset
 * buttons, three rows with an icon and a label each, a progress bar and a night switch) and two
 * adapters. PreferencesBinding extends it, maps the views and implements the two setters with
 * dirty-flag bookkeeping.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.CategoryAdapter;
import app.adapter.ItemViewHolder;
import app.juky.squircleview.views.SquircleConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsBinding2 extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Public and non-final, so assigning it directly bypasses setSiteAdapter and schedules no
     * rebind.
     */
    public ItemViewHolder siteAdapter;
    public CategoryAdapter presetAdapter;
    public final FrameLayout bannerContainer;
    public final SquircleConstraintLayout btnAlbums;
    public final ImageButton btnBack;
    public final SquircleConstraintLayout btnReset;
    public final ImageView imgAuto;
    public final ImageView imgDark;
    public final ImageView imgLight;
    public final ProgressBar progress;
    public final SwitchMaterial switchNight;
    public final LinearLayout tb1;
    public final LinearLayout tb2;
    public final LinearLayout tb3;
    public final TextView txtAuto;
    public final TextView txtDark;
    public final TextView txtLight;

    public SettingsBinding2(Object bindingComponent, View root, FrameLayout bannerContainer,
            SquircleConstraintLayout btnAlbums, ImageButton btnBack, SquircleConstraintLayout btnReset,
            ImageView imgAuto, ImageView imgDark, ImageView imgLight, ProgressBar progress,
            SwitchMaterial switchNight, LinearLayout tb1, LinearLayout tb2, LinearLayout tb3,
            TextView txtAuto, TextView txtDark, TextView txtLight) {
        // Zero observable local fields, as LOCAL_FIELD_COUNT states.
        super(bindingComponent, root, 0);
        this.bannerContainer = bannerContainer;
        this.btnAlbums = btnAlbums;
        this.btnBack = btnBack;
        this.btnReset = btnReset;
        this.imgAuto = imgAuto;
        this.imgDark = imgDark;
        this.imgLight = imgLight;
        this.progress = progress;
        this.switchNight = switchNight;
        this.tb1 = tb1;
        this.tb2 = tb2;
        this.tb3 = tb3;
        this.txtAuto = txtAuto;
        this.txtDark = txtDark;
        this.txtLight = txtLight;
    }

    /**
     * PreferencesBinding's version writes the field, marks bit 0 dirty and requests a rebind that
     * sets the sites list adapter.
     */
    public abstract void setSiteAdapter(ItemViewHolder siteAdapter);

    /**
     * PreferencesBinding's version does the same for bit 1 and the presets list.
     */
    public abstract void setPresetAdapter(CategoryAdapter presetAdapter);
}
