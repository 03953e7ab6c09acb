/*
 * Holds typed references to the views of the startup-choice dialog. inflate builds dialog_startup
 * with no parent and passes its root to bind. bind casts that root to LinearLayout and hands it to
 * the private constructor, which resolves each field through find. The result is either a binding
 * whose every view field is non-null, or a NullPointerException naming the first absent id.
 * getRoot returns the same LinearLayout that was bound.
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
import com.google.android.material.card.MaterialCardView;
import com.melvevel.R;

/** View binding for layout dialog_startup (the startup and new-tab choice dialog). */
public final class DialogStartupBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView txtTitle;
  @NonNull public final RadioGroup radioGroup;
  @NonNull public final RadioButton checkContinue;
  @NonNull public final RadioButton checkInactivity;
  @NonNull public final RadioButton checkPrivateTab;
  @NonNull public final RadioButton checkForeground;
  @NonNull public final RadioButton checkBackground;
  @NonNull public final MaterialCardView btnCancel;
  @NonNull public final MaterialCardView btnSave;
  @NonNull public final TextView txtSave;

  /**
   * Fields are resolved in declaration order, so a layout lacking several ids reports only the
   * earliest one, for example txt_title before radio_group.
   */
  private DialogStartupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.txtTitle = find(rootView, R.id.txt_title);
    this.radioGroup = find(rootView, R.id.radio_group);
    this.checkContinue = find(rootView, R.id.check_continue);
    this.checkInactivity = find(rootView, R.id.check_inactivity);
    this.checkPrivateTab = find(rootView, R.id.check_private_tab);
    this.checkForeground = find(rootView, R.id.check_foreground);
    this.checkBackground = find(rootView, R.id.check_background);
    this.btnCancel = find(rootView, R.id.btn_cancel);
    this.btnSave = find(rootView, R.id.btn_save);
    this.txtSave = find(rootView, R.id.txt_save);
  }

  /**
   * The generic return lets each assignment in the constructor choose its own view type. A view of
   * another type fails with ClassCastException at that assignment, not inside find.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      // getResourceName turns the int id into its full resource name, so the message shows which
      // id is absent.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not applied against any
    // container.
    return bind(inflater.inflate(R.layout.dialog_startup, null, false));
  }

  @NonNull
  public static DialogStartupBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before any lookup runs.
    return new DialogStartupBinding((LinearLayout) rootView);
  }
}
