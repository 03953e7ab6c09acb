/*
 * Abstract binding for an item layout that holds an icon, an avatar and a label, plus a nullable
 * Boolean selected flag. A subclass supplies setSelected and decides how the flag reaches these
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class IconItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ImageView icon;

  public final ShapeableImageView avatar;

  public final TextView label;

  public Boolean mSelected;

  public IconItemBinding(Object _bindingComponent, View _root,
      ImageView icon, ShapeableImageView avatar, TextView label) {
    // Passes zero local observable fields, so this binding registers no field-change listeners.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.avatar = avatar;
    this.label = label;
  }

  public abstract void setSelected(Boolean selected);
}
