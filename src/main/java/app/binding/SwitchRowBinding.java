/*
 * Holds a ConstraintLayout root, three icon and switch pairs for auto, dark and light, and the
 * binding of an included layout. There is no inflate or bind method, so the views are passed in
 * already found, and getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView autoIcon;

    @NonNull
    public final ImageView darkIcon;

    @NonNull
    public final ImageView lightIcon;

    @NonNull
    public final SwitchMaterial autoSwitch;

    @NonNull
    public final SwitchMaterial darkSwitch;

    @NonNull
    public final SwitchMaterial lightSwitch;

    /**
     * This is a nested binding rather than a view, so the included layout's views are reached
     * through include.
     */
    @NonNull
    public final ShortPopupBinding include;

    public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView autoIcon,
            @NonNull ImageView darkIcon, @NonNull ImageView lightIcon,
            @NonNull SwitchMaterial autoSwitch, @NonNull SwitchMaterial darkSwitch,
            @NonNull SwitchMaterial lightSwitch, @NonNull ShortPopupBinding include) {
        this.rootView = rootView;
        this.autoIcon = autoIcon;
        this.darkIcon = darkIcon;
        this.lightIcon = lightIcon;
        this.autoSwitch = autoSwitch;
        this.darkSwitch = darkSwitch;
        this.lightSwitch = lightSwitch;
        this.include = include;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
