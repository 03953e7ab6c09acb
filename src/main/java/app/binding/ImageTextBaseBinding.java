/*
 * Abstract data-binding base that only keeps three views, two ImageViews and a TextView, supplied
 * by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {


    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView labelText;


    public ImageTextBaseBinding(Object localFieldId, View rootView, ImageView iconView, ImageView arrowView, TextView labelText) {

        // The first argument goes to ViewDataBinding as its binding component; the trailing 0
        // declares no observed local fields.
        super(localFieldId, rootView, 0);
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.labelText = labelText;
    }

}
