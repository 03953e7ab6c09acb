/*
 * Holds the views of a cover-flow layout: a ConstraintLayout root with a close button, a
 * RecyclerCoverFlow, a RecyclerView and a LinearLayout. The constructor stores them unchanged, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvevel.coverflow.RecyclerCoverFlow;

public final class CoverFlowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerCoverFlow coverFlow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  public CoverFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerCoverFlow coverFlow,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coverFlow = coverFlow;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
