/*
 * Holds the views of a card list layout: a RelativeLayout root with a CardView, a RecyclerView, a
 * TextView and two LinearLayout panels. The constructor stores them unchanged, and getRoot returns
 * the root.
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

public final class ListCardBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  public ListCardBinding2(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel) {
    this.rootView = rootView;
    this.card = card;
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
