/*
 * Holds direct references to the views of a search bar layout rooted at a ConstraintLayout. These
 * are seven ImageButtons (back, clear, forward, refresh, scan, search engine and voice), an
 * AppCompatEditText for input, a logo ImageView, four LinearLayouts, a RecyclerView and two
 * TextViews. The constructor only assigns references, and getRoot returns the root to satisfy
 * ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding2 implements ViewBinding {
    
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final ImageButton btnSearchEngine;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final LinearLayout layoutC;

  @NonNull
  public final LinearLayout layoutD;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTagTitle;

  /**
   * Parameters are not in field order: imgLogo sits between btnForward and btnRefresh, and the
   * four layouts come last. Callers must follow this signature. Adjacent ImageButton arguments can
   * be swapped without a compile error but would attach the wrong buttons.
   */
  public SearchBarBinding2(@NonNull ConstraintLayout root, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClear, @NonNull ImageButton btnForward,
      @NonNull ImageView imgLogo, @NonNull ImageButton btnRefresh,
      @NonNull ImageButton btnScan, @NonNull ImageButton btnSearchEngine,
      @NonNull ImageButton btnVoice, @NonNull AppCompatEditText etSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTagTitle, @NonNull LinearLayout layoutA, @NonNull LinearLayout layoutB,
      @NonNull LinearLayout layoutC, @NonNull LinearLayout layoutD) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnForward = btnForward;
    this.imgLogo = imgLogo;
    this.btnRefresh = btnRefresh;
    this.btnScan = btnScan;
    this.btnSearchEngine = btnSearchEngine;
    this.btnVoice = btnVoice;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.txtSubtitle = txtSubtitle;
    this.txtTagTitle = txtTagTitle;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
  }

  /**
   * Returns the ConstraintLayout passed as root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
