/*
 * Holds the views of the video-download screen: a link input, a download card with its label, a
 * file-picker row with its path label, and a permission prompt. The public constructor stores each
 * argument as given and does no lookups, so the calling code ties each field to a view in the
 * layout. getRoot returns the ConstraintLayout root typed as View.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the layout that FragmentVideoDownloaderBinding's inflater builds; getRoot returns the root. */
public final class FragmentVideoDownloaderBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView btnAllow;

  @NonNull
  public final androidx.cardview.widget.CardView btnDownload;

  @NonNull
  public final android.widget.LinearLayout btnSelectFile;

  @NonNull
  public final android.widget.EditText inputLink;

  @NonNull
  public final android.widget.TextView txtAllow;

  @NonNull
  public final android.widget.TextView txtDownload;

  @NonNull
  public final android.widget.TextView txtPath;

  @NonNull
  public final android.widget.LinearLayout viewPermission;

  /**
   * Parameters of the same type sit side by side: btnAllow and btnDownload are CardViews, and
   * txtAllow, txtDownload and txtPath are TextViews. A swapped argument compiles and only shows up
   * when the wrong view reacts.
   */
  public FragmentVideoDownloaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.cardview.widget.CardView btnAllow, @NonNull androidx.cardview.widget.CardView btnDownload, @NonNull android.widget.LinearLayout btnSelectFile, @NonNull android.widget.EditText inputLink, @NonNull android.widget.TextView txtAllow, @NonNull android.widget.TextView txtDownload, @NonNull android.widget.TextView txtPath, @NonNull android.widget.LinearLayout viewPermission) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDownload = btnDownload;
    this.btnSelectFile = btnSelectFile;
    this.inputLink = inputLink;
    this.txtAllow = txtAllow;
    this.txtDownload = txtDownload;
    this.txtPath = txtPath;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
