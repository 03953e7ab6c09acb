/*
 * Declares the abstract data-binding type for the add-to-home-screen dialog. It holds the dialog's
 * two card buttons, two text inputs and two text views as final fields, which the constructor
 * fills once. It inflates its layout through DataBindingUtil, which builds the concrete binding
 * that the data-binding mapper registers for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

import com.google.android.material.card.MaterialCardView;

public abstract class AddDialogBaseBinding extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialCardView btnAdd;


  public final MaterialCardView cardCancel;


  public final EditText nameInput;

  public final EditText pathInput;


  public final TextView txtAdd;


  public final TextView addText;

  public AddDialogBaseBinding(Object bindingComponent, View root,
      @NonNull MaterialCardView btnAdd,
      @NonNull MaterialCardView cardCancel,
      @NonNull EditText nameInput,
      @NonNull EditText pathInput,
      @NonNull TextView txtAdd,
      @NonNull TextView addText
      ) {
    // The 0 is the number of observable local fields, so this binding tracks none.
    super(bindingComponent, root, 0);
    this.btnAdd = btnAdd;
    this.cardCancel = cardCancel;
    this.nameInput = nameInput;
    this.pathInput = pathInput;
    this.txtAdd = txtAdd;
    this.addText = addText;
  }

  /**
   * Inflates dialog_add_homescreen through the data-binding mapper.
   */
  @NonNull
  public static AddDialogBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The generic result is cast to this type, so if the mapper's binding for this layout does not
    // extend this class, a ClassCastException is thrown.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_add_homescreen, parent, attachToParent);
  }
}
