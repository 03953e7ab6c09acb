package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.adapter.SiteDataAdapter;

/**
 * Abstract base for the dialog layout. It has no observable fields, matching the 0 passed to
 * super.
 */
public abstract class DialogBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Set through setSiteDataAdapter. Assigning the field directly schedules nothing.
     */
    public SiteDataAdapter siteDataAdapter;
    public final FrameLayout frameLayout;
    public final ImageButton imageButton;
    public final ImageButton imageButton2;
    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final ConstraintLayout constraintLayout2;

    /**
     * Views are positional. The ImageButtons, TextViews and ConstraintLayouts each share a type,
     * so a reorder compiles but binds the wrong view.
     */
    public DialogBinding(Object bindingComponent, View root, FrameLayout frameLayout, ImageButton imageButton,
            ImageButton imageButton2, ImageView imageView, ConstraintLayout constraintLayout, TextView textView,
            TextView textView2, TextView textView3, ConstraintLayout constraintLayout2) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.imageButton = imageButton;
        this.imageButton2 = imageButton2;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.constraintLayout2 = constraintLayout2;
    }

    public abstract void setSiteDataAdapter(SiteDataAdapter siteDataAdapter);
}
