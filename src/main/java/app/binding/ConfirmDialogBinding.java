/*
 * Abstract data-binding holder for a two-button confirm layout. It keeps the no and yes buttons, a
 * message text and a title text, plus a DownloadItem variable that a subclass shows when
 * setContent is called.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.db.DownloadItem;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last item given to setContent; it may be null.
   */
  public DownloadItem mContent;

  public ConfirmDialogBinding(Object _bindingComponent, View _root,
      Button noButton, Button yesButton, TextView messageText, TextView titleText) {
    // Passes zero observable local fields, matching LOCAL_FIELD_COUNT, so the base class watches
    // nothing here.
    super(_bindingComponent, _root, 0);
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public abstract void setContent(@Nullable DownloadItem content);
}
