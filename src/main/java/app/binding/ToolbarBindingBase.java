/*
 * Abstract data-binding base that holds a SquircleConstraintLayout, an ImageView, an included
 * ShortPopupBinding, a TextView and a LinearLayout. It also has a viewModel slot that subclasses
 * fill through setFeedItems. The static inflate returns whatever binding DataBindingUtil produces
 * for its layout, typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

import app.adapter.WallpaperAdapter2;
import app.juky.squircleview.views.SquircleConstraintLayout;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public WallpaperAdapter2 viewModel;
    @NonNull
    public final SquircleConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ShortPopupBinding headerBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout emptyContainer;


    public ToolbarBindingBase(Object localFieldId, View rootView, SquircleConstraintLayout rootLayout, ImageView imageView, ShortPopupBinding headerBinding, TextView titleText, LinearLayout emptyContainer) {

        // The first argument goes to ViewDataBinding as its binding component; 0 means no observed
        // local fields.
        super(localFieldId, rootView, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.emptyContainer = emptyContainer;
    }


    public abstract void setFeedItems(@Nullable WallpaperAdapter2 Items);


    /**
     * Inflates activity_album through the data-binding mapper.
     */
    @NonNull
    public static ToolbarBindingBase inflate(@NonNull LayoutInflater inflater) {
        // The result type is inferred as ToolbarBindingBase, so the binding generated for this
        // layout must extend it, or the assignment throws ClassCastException. With no parent, the
        // root's layout params are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.activity_album, null, false);
    }
}
