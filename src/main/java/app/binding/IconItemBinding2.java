/*
 * Abstract data-binding holder for an icon cell that keeps an ImageView and a ShapeableImageView
 * over a root view; it declares no data variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class IconItemBinding2 extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShapeableImageView checkIcon;

  public IconItemBinding2(Object _bindingComponent, View _root,
      ImageView iconView, ShapeableImageView checkIcon) {
    // Passes zero observable local fields, as LOCAL_FIELD_COUNT states.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.checkIcon = checkIcon;
  }
}
