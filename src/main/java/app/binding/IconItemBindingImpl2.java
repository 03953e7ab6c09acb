/*
 * Concrete binding for the icon cell. The constructor resolves three views through mapBindings and
 * passes two of them to the superclass. Its rebind step only clears the dirty flags, because no
 * expressions are bound. setVariable accepts id 5 with an Integer value and rejects other ids.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IconItemBindingImpl2 extends IconItemBinding2 {
  public static final SparseIntArray sViewsWithIds;
  /**
   * All bits are set at creation; the constructor's invalidateAll then sets the value to 0x2.
   */
  public long mDirtyFlags = -1L;

  static {
    // img_icon maps to slot 1 and img_checked to slot 2; slot 0 is the root RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_icon, 1);
    sViewsWithIds.put(R.id.img_checked, 2);
  }

  public IconItemBindingImpl2(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Uses three slots: the root plus the two ids above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // Receives the views resolved once by mapBindings.
  private IconItemBindingImpl2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[2], (ShapeableImageView) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Schedules a rebind pass, which ends in executeBindings.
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
    if (5 == variableId) {
      // Because of the cast, a non-Integer value throws ClassCastException, while null passes.
      java.lang.Integer drawableRes = (java.lang.Integer) variable;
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
      // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
