package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for one download row. It has no observable fields and no variable setters.
 */
public abstract class DownloadItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout container;

  /**
   * Arguments are positional, starting with container. The two ImageButton and three TextView
   * parameters share types, so the compiler does not catch a wrong order.
   */
  public DownloadItemBinding(Object _bindingComponent, View _root,
      FrameLayout container, ImageButton playButton, ImageButton moreButton,
      ProgressBar progressBar, TextView dateText, TextView nameText, TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.dateText = dateText;
    this.moreButton = moreButton;
    this.nameText = nameText;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }
}
