package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Data-binding base for the input dialog, with no observable fields or variables.
 */
public abstract class InputDialogBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final EditText bodyInput;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final MaterialCardView cardBody;

  @NonNull
  public final MaterialCardView cardTitle;

  @NonNull
  public final TextView confirmText;

  /**
   * This FrameLayout is passed separately from _root. getRoot returns the _root view, not this
   * field.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText titleInput;

  /**
   * Arguments are positional. The two EditText and two TextView parameters share types, so a swap
   * still compiles.
   */
  public InputDialogBinding(Object _bindingComponent, View _root,
      FrameLayout root, MaterialCardView cardTitle, MaterialCardView cardBody, EditText titleInput,
      EditText bodyInput, TextView cancelText, TextView confirmText) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.cardTitle = cardTitle;
    this.cardBody = cardBody;
    this.titleInput = titleInput;
    this.bodyInput = bodyInput;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }
}
