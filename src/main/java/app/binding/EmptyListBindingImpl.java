/*
 * Concrete binding that resolves the list screen's views once and installs the WallpaperAdapter on
 * a RecyclerView kept in its own itemList field. setItems stores the adapter, sets dirty bit 0x1
 * and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the object lock and calls setAdapter when either bit is set. The toolbar is wrapped
 * by ShortPopupBinding.bind from its included root view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevel.R;

public final class EmptyListBindingImpl extends EmptyListBinding2 {
  /**
   * The toolbar, empty view, image and text map to slots 2 to 5. Slot 1, the RecyclerView, has no
   * entry and is found by its binding tag.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  /**
   * Declared here rather than in the superclass, so only code holding this concrete type can reach
   * the list directly.
   */
  public final RecyclerView itemList;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.view_empty, 3);
    sViewsWithIds.put(R.id.img_empty, 4);
    sViewsWithIds.put(R.id.txt_empty, 5);
  }

  public EmptyListBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Uses six slots: root, list, toolbar, empty view, image and text.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the views resolved once by mapBindings.
  private EmptyListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // If slot 2 was not found, toolbar is set to null rather than throwing.
    super(bindingComponent, root, (ImageView) bindings[4],
        bindings[2] != null ? ShortPopupBinding.bind((View) bindings[2]) : null,
        (TextView) bindings[5], (LinearLayout) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Assigned after super returns, because the superclass constructor has no parameter for the
    // list.
    this.itemList = (RecyclerView) bindings[1];
    this.itemList.setTag(null);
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
    // 2 is the same id that setItems passes to notifyPropertyChanged; other ids return false.
    if (2 == variableId) {
      setItems((app.adapter.WallpaperAdapter) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setItems(@Nullable app.adapter.WallpaperAdapter Items) {
    this.mItems = Items;
    synchronized(this) {
      // The OR keeps any pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
    app.adapter.WallpaperAdapter items = mItems;
    // The mask 0x3 covers both bits. After only setItems, 0x1 & 0x3 = 1, so the adapter is
    // applied. A null adapter is passed as is, and setAdapter(null) removes the list's current
    // adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      this.itemList.setAdapter(items);
    }
  }
}
