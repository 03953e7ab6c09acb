/*
 * View-binding holder for an edit dialog layout with two MaterialCardViews, back and clear
 * buttons, name and value inputs, a form layout, and error and hint texts. getRoot returns the
 * ConstraintLayout root. The class only holds references; it sets no listeners or values.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class EditDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPrimary;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText fieldNameInput;

  @NonNull
  public final EditText fieldValueInput;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  /**
   * The parameters interleave types (button, card, button, card), and the two EditTexts and two
   * TextViews each share a type. A mistake such as swapping fieldNameInput and fieldValueInput
   * would therefore compile and send input to the wrong field.
   */
  public EditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull MaterialCardView cardPrimary,
      @NonNull ImageButton clearButton, @NonNull MaterialCardView cardSecond,
      @NonNull LinearLayout formLayout, @NonNull EditText fieldNameInput,
      @NonNull EditText fieldValueInput, @NonNull TextView errorText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.cardPrimary = cardPrimary;
    this.cardSecond = cardSecond;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.fieldNameInput = fieldNameInput;
    this.fieldValueInput = fieldValueInput;
    this.formLayout = formLayout;
    this.errorText = errorText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object stored as rootView.
    return rootView;
  }
}
