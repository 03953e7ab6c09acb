/*
 * Abstract data-binding holder for one download list row. It keeps the row's date, name and status
 * texts, the play and more buttons, a progress bar and a banner slot. The static inflate builds it
 * from item_download through DataBindingUtil, whose generic return gives back the generated
 * subclass typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

public abstract class DownloadItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final ImageButton imgPlay;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageButton imgMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Arguments are positional, starting with bannerContainer. The two ImageButton and three TextView
   * parameters share types, so the compiler does not catch a wrong order.
   */
  public DownloadItemBinding(Object _bindingComponent, View _root,
      FrameLayout bannerContainer, ImageButton imgMore, ImageButton imgPlay,
      ProgressBar progressBar, TextView txtDate, TextView nameText, TextView statusText) {
    // Passes zero observable local fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.bannerContainer = bannerContainer;
    this.txtDate = txtDate;
    this.imgPlay = imgPlay;
    this.nameText = nameText;
    this.imgMore = imgMore;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return DataBindingUtil.inflate(inflater, R.layout.item_download, root, attachToRoot);
  }
}
