/*
 * Binds a layout whose only bound view is the inherited list, which receives the
 * WallpaperCategoryAdapter2 given to setModel. The setter stores it in the inherited mModel, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings sets the adapter when
 * either bit is set. Cards, progress bar and text are found through VIEW_IDS and passed to the
 * ListCardBinding constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperCategoryAdapter2;

import com.melvevel.R;
import com.google.android.material.card.MaterialCardView;

public final class SetupCardBinding extends ListCardBinding {

    /**
     * Slots 0 and 1 are unlisted and hold the root and the list; 6 slots cover the highest listed
     * slot, 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    public SetupCardBinding(@NonNull View rootView, @NonNull DataBindingComponent component) {
        this(rootView, component, ViewDataBinding.mapBindings(component, rootView, 6, null, VIEW_IDS));
    }

    private SetupCardBinding(View rootView, DataBindingComponent component, Object[] bindings) {

        // Slot 1 becomes the inherited list, which the constructor and executeBindings then use.
        super(component, rootView, (MaterialCardView) bindings[3],
                (MaterialCardView) bindings[4],
                (ProgressBar) bindings[2], (RecyclerView) bindings[1],
                (TextView) bindings[5]);

        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        list.setTag(null);
        setRootTag(rootView);
        // Replaces the -1 with 0x2, so the first pass sets the list's adapter, or null if setModel
        // has not run.
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.progress, 2);
        VIEW_IDS.put(R.id.btn_cancel, 3);
        VIEW_IDS.put(R.id.btn_next, 4);
        VIEW_IDS.put(R.id.txt_set, 5);
    }


    @Override
    public final void setModel(@Nullable WallpaperCategoryAdapter2 model) {

        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final WallpaperCategoryAdapter2 model = mModel;
        // 0x3 joins the setter bit 0x1 and the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            list.setAdapter(model);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 22, the id setModel notifies, is known; others return false.
        if (22 == variableId) {
            setModel((WallpaperCategoryAdapter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the adapter are not observed; only setModel or invalidateAll leads to a
        // rebind.
        return false;
    }

}
