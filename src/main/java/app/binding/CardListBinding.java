package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a card list layout's two cards, list, title and side panels. All fields are final and
 * non-null, and getRoot returns the RelativeLayout root.
 */
public final class CardListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  /**
   * Arguments are stored as given, with no checks. Callers must pass views from a single inflated
   * layout.
   */
  public CardListBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardFirst,
      @NonNull CardView cardSecond, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
