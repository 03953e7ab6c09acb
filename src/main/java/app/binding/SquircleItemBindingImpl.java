/*
 * Concrete binding for the squircle card cell that resolves its five views once through
 * mapBindings and holds them. No expressions are bound, so the flag word uses only bit 0x1, which
 * invalidateAll sets. executeBindings just clears the flags, and hasPendingBindings reports
 * whether that has happened since the last invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.juky.squircleview.views.SquircleConstraintLayout;

import com.melvevel.R;

public final class SquircleItemBindingImpl extends SquircleItemBinding {
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  static {
    // card, img_icon, btn_add and txt_title map to slots 1 to 4; slot 0 is the root
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.img_icon, 2);
    sViewsWithIds.put(R.id.btn_add, 3);
    sViewsWithIds.put(R.id.txt_title, 4);
  }

  public SquircleItemBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Uses five slots: the root plus the four ids above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the views resolved once by mapBindings.
  private SquircleItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[3], (SquircleConstraintLayout) bindings[1],
        (AppCompatImageView) bindings[2], (TextView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 exists here, since the layout has no variables that need their own bit.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing is the whole rebind, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}
