/*
 * View-binding holder for a detail row. It exposes a ConstraintLayout root, a container, a divider
 * and four text views, and getRoot returns the root for the caller to attach.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView sizeText;

  /**
   * The parameters follow a fixed positional order in which several TextView and ImageView
   * arguments share a type, so swapped arguments still compile. Each field is assigned from its
   * named parameter.
   */
  public DetailBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull ImageView iconImage,
      @NonNull ImageButton actionButton, @NonNull ImageView previewImage,
      @NonNull ImageView badgeImage, @NonNull TextView dateText, @NonNull TextView headerText,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull TextView sizeText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.dateText = dateText;
    this.divider = divider;
    this.nameText = nameText;
    this.statusText = statusText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed as rootView, which serves as the layout's top view for
    // ViewBinding callers.
    return rootView;
  }
}
