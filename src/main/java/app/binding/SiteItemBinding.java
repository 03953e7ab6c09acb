/*
 * Binds a list item layout of an icon, a name and a check image, with no bound variables. The
 * constructor maps four views and passes the three children to ImageTextBaseBinding. The
 * dirty-flag methods keep the usual rebind cycle, but executeBindings only clears the flags. Any
 * change to the views has to be made outside the binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

public final class SiteItemBinding extends ImageTextBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        // Slots 1 to 3 hold img_icon, txt_name and img_checked; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
        sViewsWithIds.put(R.id.img_checked, 3);
    }

    public SiteItemBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // Maps the views once and hands them to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }
    private SiteItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Argument order differs from slot order: img_checked from slot 3 comes first, then the
        // icon and the name.
        super(bindingComponent, rootView,  (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]
        );
        final android.widget.LinearLayout localBinding0 = (android.widget.LinearLayout) bindings[0];
        localBinding0.setTag(null);
        this.setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound. It only makes hasPendingBindings
                // report true until the next pass clears it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel){
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
