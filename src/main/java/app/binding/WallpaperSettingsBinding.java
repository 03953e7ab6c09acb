/*
 * Binds a wallpaper settings layout to a CategoryListAdapter placed on a RecyclerView. The
 * constructor locates views through mapBindings, wraps the toolbar's included layout in
 * ShortPopupBinding, and passes everything to WallpaperSettingsBaseBinding. setItems, or
 * setVariable with id 21, stores the adapter, sets bit 0x1 and requests a rebind. executeBindings
 * copies and clears the flags under the lock, then sets the adapter when bit 0x1 or the
 * full-rebind bit 0x2 is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melvevel.R;

public final class WallpaperSettingsBinding extends WallpaperSettingsBaseBinding {

    /**
     * Slots 2 to 9 come from ids. Slot 0 is the root and slot 1 is the RecyclerView found by tag,
     * so the array size passed to mapBindings is 10.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.btn_my_photos, 4);
        sViewsWithIds.put(R.id.btn_favorite, 5);
        sViewsWithIds.put(R.id.btn_change_daily, 6);
        sViewsWithIds.put(R.id.txt_change_daily, 7);
        sViewsWithIds.put(R.id.switch_change_daily, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public WallpaperSettingsBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private WallpaperSettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The toolbar slot holds an included layout, so it is wrapped with ShortPopupBinding.bind;
        // if mapBindings found no view there, null is passed instead. The other casts must match
        // the slots in sViewsWithIds.
        super(component, root, (android.widget.LinearLayout) bindings[6], (app.juky.squircleview.views.SquircleConstraintLayout) bindings[5], (app.juky.squircleview.views.SquircleConstraintLayout) bindings[4], (android.widget.ProgressBar) bindings[9], (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8], bindings[2] != null ? ShortPopupBinding.bind((View) bindings[2]) : null, (android.widget.TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The list comes from slot 1 and its lookup tag is cleared next.
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass sets the adapter even
        // before setItems runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 21 is accepted; other ids return false, and a value of the wrong type throws at
        // the cast.
        if (21 == variableId) {
            setItems((app.adapter.CategoryListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItems(@Nullable app.adapter.CategoryListAdapter Items) {
        // The adapter is stored before the bit is set, so the pass this triggers reads the new
        // value.
        this.adapter = Items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the same lock as the setter, so a concurrent
            // setItems leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.adapter.CategoryListAdapter items = adapter;
        // For example, the flags 0x2 from construction or 0x1 from setItems both give a nonzero
        // result with 0x3, so the list gets the current adapter, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(items);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
