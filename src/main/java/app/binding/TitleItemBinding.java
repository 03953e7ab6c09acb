/*
 * Abstract binding for an item with an icon and a caption, carrying a nullable String title that a
 * subclass's setTitle stores and binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ImageView icon;

  public final TextView caption;

  public String mTitle;

  public TitleItemBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView caption) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.caption = caption;
  }

  public abstract void setTitle(String title);
}
