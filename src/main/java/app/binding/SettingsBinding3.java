/*
 * Holds the views of a settings layout: a ConstraintLayout root, a FrameLayout, four LinearLayout
 * rows, a ShapeableImageView, three TextViews and the binding of an included layout. The
 * constructor only stores the references, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class SettingsBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final LinearLayout rowFourth;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * A nested binding object for an included layout rather than a view, so the views inside that
   * include are reached through it, not through this class's own fields.
   */
  @NonNull
  public final ShortPopupBinding includedItem;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  /**
   * Arguments are stored as passed, with no null checks.
   */
  public SettingsBinding3(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowSecond,
      @NonNull LinearLayout rowThird, @NonNull LinearLayout rowFourth,
      @NonNull ShapeableImageView avatar, @NonNull ShortPopupBinding includedItem,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView labelThird) {
    this.rootView = rootView;
    this.frame = frame;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.avatar = avatar;
    this.includedItem = includedItem;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
