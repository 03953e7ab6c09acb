/*
 * Concrete binding that resolves the progress bar and RecyclerView once and installs the
 * WallpaperCategoryAdapter on the list. setAdapter stores the adapter, sets dirty bit 0x1 and asks
 * for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock and calls setAdapter on the list when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevel.R;

public final class ProgressListBindingImpl extends ProgressListBinding {
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the progress bar is found by id, at slot 2; the RecyclerView at slot 1 is found by its
    // binding tag.
    sViewsWithIds.put(R.id.progress, 2);
  }

  public ProgressListBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Uses three slots: root, list and progress bar.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // Receives the views resolved once by mapBindings.
  private ProgressListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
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
    // 22 matches the id that setAdapter passes to notifyPropertyChanged; any other id returns
    // false.
    if (22 == variableId) {
      setAdapter((app.adapter.WallpaperCategoryAdapter) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setAdapter(@Nullable app.adapter.WallpaperCategoryAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // The OR keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.adapter.WallpaperCategoryAdapter adapter = mAdapter;
    // After only setAdapter, 0x1 & 0x3 = 1, so the list gets the adapter. After invalidateAll, 0x2
    // & 0x3 = 2, and the stored adapter, possibly null, is applied again.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(adapter);
    }
  }
}
