/*
 * Declares the views of a dialog-style layout and one bound state object. The views are a banner
 * container, back and info buttons, a background image, a toolbar and three text views. Because
 * the class is abstract, a subclass must pass every view into the constructor and implement
 * setDialogState to store the state and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.adapter.SiteDataAdapter;

public abstract class DialogBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Set through setDialogState. Assigning the field directly schedules nothing.
     */
    protected SiteDataAdapter mDialogState;
    public final FrameLayout bannerContainer;
    public final ImageButton btnBack;
    public final ImageButton btnInfo;
    public final ImageView imgBackground;
    public final ConstraintLayout toolbar;
    public final TextView txtDescription;
    public final TextView txtName;
    public final TextView txtTag;
    public final ConstraintLayout viewMainBg;

    public DialogBinding(Object bindingComponent, View root, FrameLayout bannerContainer, ImageButton btnBack,
            ImageButton btnInfo, ImageView imgBackground, ConstraintLayout toolbar, TextView txtDescription,
            TextView txtName, TextView txtTag, ConstraintLayout viewMainBg) {
        // The zero matches LOCAL_FIELD_COUNT, so no observable-field listeners are registered for
        // this layout.
        super(bindingComponent, root, 0);
        this.bannerContainer = bannerContainer;
        this.btnBack = btnBack;
        this.btnInfo = btnInfo;
        this.imgBackground = imgBackground;
        this.toolbar = toolbar;
        this.txtDescription = txtDescription;
        this.txtName = txtName;
        this.txtTag = txtTag;
        this.viewMainBg = viewMainBg;
    }

    /**
     * Subclasses own the rebind logic for the state, so callers pass the SiteDataAdapter here
     * rather than writing the field.
     */
    public abstract void setDialogState(SiteDataAdapter dialogState);
}
