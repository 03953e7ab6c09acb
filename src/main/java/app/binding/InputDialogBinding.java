/*
 * Abstract data-binding holder for a site edit dialog. It holds title and body inputs, a body
 * card, a save card with its label, a confirm text and a separate banner slot. Its static inflate
 * builds it from dialog_edit_site through DataBindingUtil, which returns the generated subclass
 * typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

import com.google.android.material.card.MaterialCardView;

public abstract class InputDialogBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final EditText bodyInput;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final MaterialCardView btnSave;

  @NonNull
  public final MaterialCardView cardBody;

  @NonNull
  public final TextView confirmText;

  /**
   * This FrameLayout (the banner slot) is passed separately from _root. getRoot returns the _root
   * view.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final EditText titleInput;

  /**
   * The parameters are positional, and the two MaterialCardViews, two EditTexts and two TextViews
   * each share a type. So cardBody and btnSave, titleInput and bodyInput, or txtSave and
   * confirmText can be swapped without a compile error.
   */
  public InputDialogBinding(Object _bindingComponent, View _root,
      FrameLayout bannerContainer, MaterialCardView cardBody, MaterialCardView btnSave, EditText titleInput,
      EditText bodyInput, TextView txtSave, TextView confirmText) {
    // Passes zero observable local fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.bannerContainer = bannerContainer;
    this.cardBody = cardBody;
    this.btnSave = btnSave;
    this.titleInput = titleInput;
    this.bodyInput = bodyInput;
    this.txtSave = txtSave;
    this.confirmText = confirmText;
  }

  /**
   * Inflates dialog_edit_site through the data-binding mapper.
   */
  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the inflated view is added to parent. When it is false, parent
    // only supplies layout parameters and may be null.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_edit_site, parent, attachToParent);
  }
}
