/*
 * Abstract data-binding holder for a list screen with an empty state. It holds the empty image,
 * text and container, an included toolbar binding, and a WallpaperAdapter variable that the
 * subclass applies to a list when setItems is called.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter.WallpaperAdapter;

public abstract class EmptyListBinding2 extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView emptyText;

  /**
   * Nested binding for an included toolbar layout; the subclass builds it from the included root
   * view.
   */
  @NonNull
  public final ShortPopupBinding toolbar;

  /**
   * Holds the latest adapter given to setItems; null is allowed.
   */
  public WallpaperAdapter mItems;

  public EmptyListBinding2(Object _bindingComponent, View _root,
      ImageView emptyImage, ShortPopupBinding toolbar, TextView emptyText, LinearLayout emptyView) {
    super(_bindingComponent, _root, 0);
    this.emptyImage = emptyImage;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
  }

  public abstract void setItems(@Nullable WallpaperAdapter items);
}
