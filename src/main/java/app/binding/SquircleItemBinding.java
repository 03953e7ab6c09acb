/*
 * Abstract data-binding holder for a squircle-shaped card cell with an icon, a title and an add
 * button inside a SquircleConstraintLayout; it declares no data variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.juky.squircleview.views.SquircleConstraintLayout;

public abstract class SquircleItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final SquircleConstraintLayout cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is icon, card, add button, title; fields are assigned by name rather than
   * in this order.
   */
  public SquircleItemBinding(Object _bindingComponent, View _root,
      ImageView iconView, SquircleConstraintLayout cardView, AppCompatImageView addButton,
      TextView titleText) {
    // Passes no observable local fields.
    super(_bindingComponent, _root, 0);
    this.addButton = addButton;
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleText = titleText;
  }
}
