/*
 * Holds the views of a list layout with a RelativeLayout root: two CardViews, a RecyclerView, a
 * TextView and two LinearLayouts. The constructor stores them unchanged, and getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView btnAllow;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TextView txtAllow;

  @NonNull
  public final LinearLayout viewEmpty;

  @NonNull
  public final LinearLayout viewPermission;

  public CardListBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnAllow,
      @NonNull CardView btnSave, @NonNull RecyclerView rvStatus,
      @NonNull TextView txtAllow, @NonNull LinearLayout viewEmpty,
      @NonNull LinearLayout viewPermission) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnSave = btnSave;
    this.rvStatus = rvStatus;
    this.txtAllow = txtAllow;
    this.viewEmpty = viewEmpty;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root instance that was given to the constructor.
    return rootView;
  }
}
