/*
 * Holds the views of the saved-status screen: a RelativeLayout root, a list of statuses, an
 * empty-state view, and a permission prompt with its allow card and text. The public constructor
 * only stores the views it is given, in parameter order, and does no lookups. getRoot returns the
 * root typed as View.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the layout that FragmentSavedStatusBinding's inflater builds; getRoot returns the root. */
public final class FragmentSavedStatusBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView btnAllow;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStatus;

  @NonNull
  public final android.widget.TextView txtAllow;

  @NonNull
  public final android.widget.LinearLayout viewEmpty;

  @NonNull
  public final android.widget.LinearLayout viewPermission;

  /**
   * viewEmpty and viewPermission are both LinearLayouts, so swapping them at a call site compiles
   * and only shows up when the wrong panel toggles.
   */
  public FragmentSavedStatusBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull androidx.cardview.widget.CardView btnAllow, @NonNull androidx.recyclerview.widget.RecyclerView rvStatus, @NonNull android.widget.TextView txtAllow, @NonNull android.widget.LinearLayout viewEmpty, @NonNull android.widget.LinearLayout viewPermission) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.rvStatus = rvStatus;
    this.txtAllow = txtAllow;
    this.viewEmpty = viewEmpty;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
