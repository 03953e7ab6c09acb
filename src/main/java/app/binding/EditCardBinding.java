/*
 * View-binding holder for a card-style edit layout. It keeps the ConstraintLayout root, two cards,
 * a content layout, a footer layout, an input field and three text views, and getRoot hands back
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAction;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter order differs from field order: footerLayout comes last although its field is
   * declared before the texts. The three TextViews share a type, so a swap among them still
   * compiles.
   */
  public EditCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardAction,
      @NonNull CardView cardIcon, @NonNull LinearLayout contentLayout,
      @NonNull EditText inputField, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView statusText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.cardAction = cardAction;
    this.cardIcon = cardIcon;
    this.contentLayout = contentLayout;
    this.inputField = inputField;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, the top view of this layout for ViewBinding callers.
    return rootView;
  }
}
