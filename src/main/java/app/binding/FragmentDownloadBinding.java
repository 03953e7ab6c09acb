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

  public FragmentDownloadBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.cardview.widget.CardView btnAllow, @NonNull androidx.recyclerview.widget.RecyclerView rvDownloaded, @NonNull androidx.recyclerview.widget.RecyclerView rvDownloading, @NonNull androidx.core.widget.NestedScrollView scroll, @NonNull android.widget.TextView tabDownloading, @NonNull android.widget.TextView tagDownloaded, @NonNull android.widget.TextView txtAllow, @NonNull android.widget.LinearLayout viewDownloaded, @NonNull android.widget.LinearLayout viewDownloading, @NonNull android.widget.LinearLayout viewEmpty, @NonNull android.widget.LinearLayout viewPermission) {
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
