/*
 * Holds direct references to the views of a layout rooted at a ConstraintLayout, so callers can
 * reach them without repeated lookups. These are a close and a menu button, two MaterialCardView
 * cards with a LinearLayout each, a RecyclerView and a title. The constructor only assigns
 * references, and getRoot hands back the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardLayoutBinding implements ViewBinding {
    
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialCardView cardBottom;

  @NonNull
  public final MaterialCardView cardTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitle;

  /**
   * layoutTop comes last in this parameter list, after txtTitle, unlike the field order, so
   * callers must pass it in that position.
   */
  public CardLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnMenu, @NonNull MaterialCardView cardBottom,
      @NonNull MaterialCardView cardTop, @NonNull LinearLayout layoutBottom,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtTitle,
      @NonNull LinearLayout layoutTop) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnMenu = btnMenu;
    this.cardBottom = cardBottom;
    this.cardTop = cardTop;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
    this.layoutTop = layoutTop;
  }

  /**
   * Returns the same root passed in, which satisfies the ViewBinding contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
