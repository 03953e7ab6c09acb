/*
 * Inflates the clear-history dialog layout and binds its ten required child views: two cards, five
 * radio buttons, their radio group and two text views. inflateClearHistory looks the children up
 * one by one in a fixed order and throws NullPointerException at the first one that is missing. As
 * a result, a binding is only built when every view is present; the constructor just stores the
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvevel.R;
import com.google.android.material.card.MaterialCardView;

import util.ViewLookup;

public final class ClearHistoryDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cancelCard;

  @NonNull
  public final MaterialCardView deleteCard;

  @NonNull
  public final RadioButton checkFirst;

  @NonNull
  public final RadioButton checkSecond;

  @NonNull
  public final RadioButton checkThird;

  @NonNull
  public final RadioButton checkFourth;

  @NonNull
  public final RadioButton checkFifth;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView titleText;

  public ClearHistoryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cancelCard, @NonNull MaterialCardView deleteCard,
      @NonNull RadioButton checkFirst, @NonNull RadioButton checkSecond,
      @NonNull RadioButton checkThird, @NonNull RadioButton checkFourth,
      @NonNull RadioButton checkFifth, @NonNull RadioGroup radioGroup,
      @NonNull TextView deleteText, @NonNull TextView titleText, int variant) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.deleteCard = deleteCard;
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.checkThird = checkThird;
    this.checkFourth = checkFourth;
    this.checkFifth = checkFifth;
    this.radioGroup = radioGroup;
    this.deleteText = deleteText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static ClearHistoryDialogBinding inflateClearHistory(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the root carries no parent layout params
    // and the caller must place it.
    View rootView = inflater.inflate(R.layout.dialog_clear_history_alert, null, false);
    // id always holds the view being looked up, so if any lookup returns null the exception below
    // names that view.
    int id = R.id.btn_cancel;
    // The cast throws ClassCastException if the layout holds a view of another type under this id.
    MaterialCardView cancelCard = (MaterialCardView) ViewLookup.findChildViewById(R.id.btn_cancel, rootView);
    if (cancelCard != null) {
      id = R.id.btn_delete;
      MaterialCardView deleteCard = (MaterialCardView) ViewLookup.findChildViewById(R.id.btn_delete, rootView);
      if (deleteCard != null) {
        id = R.id.check1;
        RadioButton checkFirst = (RadioButton) ViewLookup.findChildViewById(R.id.check1, rootView);
        if (checkFirst != null) {
          id = R.id.check2;
          RadioButton checkSecond = (RadioButton) ViewLookup.findChildViewById(R.id.check2, rootView);
          if (checkSecond != null) {
            id = R.id.check3;
            RadioButton checkThird = (RadioButton) ViewLookup.findChildViewById(R.id.check3, rootView);
            if (checkThird != null) {
              id = R.id.check4;
              RadioButton checkFourth = (RadioButton) ViewLookup.findChildViewById(R.id.check4, rootView);
              if (checkFourth != null) {
                id = R.id.check5;
                RadioButton checkFifth = (RadioButton) ViewLookup.findChildViewById(R.id.check5, rootView);
                if (checkFifth != null) {
                  id = R.id.radio_group;
                  // The radio group is looked up after its buttons, so this lookup order, not the
                  // layout nesting, decides which missing view is reported first.
                  RadioGroup radioGroup = (RadioGroup) ViewLookup.findChildViewById(R.id.radio_group, rootView);
                  if (radioGroup != null) {
                    id = R.id.txt_delete;
                    TextView deleteText = (TextView) ViewLookup.findChildViewById(R.id.txt_delete, rootView);
                    if (deleteText != null) {
                      id = R.id.txt_title;
                      TextView titleText = (TextView) ViewLookup.findChildViewById(R.id.txt_title, rootView);
                      if (titleText != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new ClearHistoryDialogBinding((LinearLayout) rootView, cancelCard, deleteCard,
                            checkFirst, checkSecond, checkThird, checkFourth, checkFifth, radioGroup,
                            deleteText, titleText, 0);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup failed. getResourceName turns the id into its full resource name
    // for the message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
