/*
 * Holds the views of the downloads screen: separate lists and containers for in-progress and
 * finished downloads with their headers, a scroll container, an empty-state view, and a permission
 * prompt with its card and text. Unlike the dialog bindings, this class does no lookups. Its
 * public constructor only stores the views it is given, so the code that constructs it decides
 * which view each field refers to. getRoot returns the ConstraintLayout passed as the first
 * argument.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the layout that FragmentDownloadBinding's inflater builds; getRoot returns the root. */
public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView btnAllow;

  /**
   * rvDownloaded and rvDownloading are both RecyclerViews and sit next to each other in the
   * parameter list, so passing them in swapped order compiles without error.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDownloaded;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDownloading;

  @NonNull
  public final androidx.core.widget.NestedScrollView scroll;

  @NonNull
  public final android.widget.TextView tabDownloading;

  @NonNull
  public final android.widget.TextView tagDownloaded;

  @NonNull
  public final android.widget.TextView txtAllow;

  @NonNull
  public final android.widget.LinearLayout viewDownloaded;

  @NonNull
  public final android.widget.LinearLayout viewDownloading;

  @NonNull
  public final android.widget.LinearLayout viewEmpty;

  @NonNull
  public final android.widget.LinearLayout viewPermission;

  // The parameters carry no @NonNull: the inflater checks every view before calling.
  public FragmentDownloadBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.cardview.widget.CardView btnAllow, androidx.recyclerview.widget.RecyclerView rvDownloaded, androidx.recyclerview.widget.RecyclerView rvDownloading, androidx.core.widget.NestedScrollView scroll, android.widget.TextView tabDownloading, android.widget.TextView tagDownloaded, android.widget.TextView txtAllow, android.widget.LinearLayout viewDownloaded, android.widget.LinearLayout viewDownloading, android.widget.LinearLayout viewEmpty, android.widget.LinearLayout viewPermission) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.rvDownloaded = rvDownloaded;
    this.rvDownloading = rvDownloading;
    this.scroll = scroll;
    this.tabDownloading = tabDownloading;
    this.tagDownloaded = tagDownloaded;
    this.txtAllow = txtAllow;
    this.viewDownloaded = viewDownloaded;
    this.viewDownloading = viewDownloading;
    this.viewEmpty = viewEmpty;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
