package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for the add dialog binding. Subclasses pass in the five views, and the super call declares
 * zero observed local fields.
 */
public abstract class AddDialogBaseBinding extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialCardView cardAdd;


  public final MaterialCardView cardCancel;


  public final EditText nameInput;


  public final TextView titleText;


  public final TextView addText;

  public AddDialogBaseBinding(Object bindingComponent, View root,
      @NonNull MaterialCardView cardAdd,
      @NonNull MaterialCardView cardCancel,
      @NonNull EditText nameInput,
      @NonNull TextView titleText,
      @NonNull TextView addText
      ) {
    super(bindingComponent, root, 0);
    this.cardAdd = cardAdd;
    this.cardCancel = cardCancel;
    this.nameInput = nameInput;
    this.titleText = titleText;
    this.addText = addText;
  }
}
