/*
 * Keeps the root LinearLayout and the title TextView of a header layout, and getRoot returns that
 * root for the ViewBinding contract.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtTitle;

  public HeaderBinding(@NonNull LinearLayout root, @NonNull ImageView imgIcon,
      @NonNull TextView txtTitle, @NonNull TextView txtDescription,
      @NonNull TextView txtFooter, @NonNull TextView txtSubTitle) {
    this.root = root;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the LinearLayout stored by the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
