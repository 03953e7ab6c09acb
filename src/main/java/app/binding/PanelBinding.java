/*
 * Holds the views of a panel layout with a LinearLayout root: two MaterialCardViews, a FrameLayout
 * and two TextViews. The constructor stores them as passed, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  public PanelBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cardSecond, @NonNull FrameLayout frame,
      @NonNull TextView titleText, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.frame = frame;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always the instance given to the constructor, never a new lookup.
    return rootView;
  }
}
