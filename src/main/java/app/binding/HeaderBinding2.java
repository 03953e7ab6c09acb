/*
 * View-binding holder for a header layout: a ConstraintLayout root with three row layouts, a logo
 * image and an included toolbar binding. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final ShortPopupBinding toolbar;

  /**
   * Rows are passed bottom, middle, top, then the logo and the toolbar. The three LinearLayouts
   * share a type, so swapping them still compiles.
   */
  public HeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomRow,
      @NonNull LinearLayout middleRow, @NonNull LinearLayout topRow, @NonNull ImageView logo,
      @NonNull ShortPopupBinding toolbar) {
    this.rootView = rootView;
    this.bottomRow = bottomRow;
    this.middleRow = middleRow;
    this.logo = logo;
    this.topRow = topRow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
