/*
 * Concrete binding for the download row that resolves its eight views once through mapBindings and
 * then holds them. It binds no data, so executeBindings only clears the dirty flags. setVariable
 * accepts id 9 and rejects other ids. invalidateAll, hasPendingBindings and executeBindings all
 * share one flag word under the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

public final class DownloadItemBindingImpl extends DownloadItemBinding {
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  static {
    // Every view of interest has an id, so slots 1 to 7 all come from this map, and slot 0 is the
    // root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_date, 1);
    sViewsWithIds.put(R.id.txt_name, 2);
    sViewsWithIds.put(R.id.txt_status, 3);
    sViewsWithIds.put(R.id.img_play, 4);
    sViewsWithIds.put(R.id.img_more, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.banner_container, 7);
  }

  public DownloadItemBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Uses eight slots: the root plus the seven ids above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // Receives the views resolved once by mapBindings.
  private DownloadItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 7 goes to bannerContainer, 5 to imgMore and 4 to imgPlay. Slots 6, 1, 2 and 3 then go
    // to the progress bar and the date, name and status texts, matching the superclass order.
    super(bindingComponent, root, (FrameLayout) bindings[7], (ImageButton) bindings[5],
        (ImageButton) bindings[4], (ProgressBar) bindings[6], (TextView) bindings[1],
        (TextView) bindings[2], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and requests a rebind, so hasPendingBindings stays true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      // Because of the cast, a non-String value for id 9 throws ClassCastException; null passes.
      java.lang.String info = (java.lang.String) variable;
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no bound expressions, clearing the flags is the whole rebind, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
