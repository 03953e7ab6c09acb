/*
 * Binds a LinearLayout holding one RecyclerView to a SearchEngineAdapter. setItems, or setVariable
 * with id 1, stores the adapter, sets bit 0x1 and requests a rebind. executeBindings puts the
 * adapter on the list when that bit or the full-rebind bit 0x2 is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchEngineAdapter;

public final class RecyclerBinding extends RecyclerBaseBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map is passed: the root in slot 0 and the list in slot 1 are both found by tag, so
        // the array size is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass sets the adapter, even a
        // null one.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false, and a non-SearchEngineAdapter value
        // throws at the cast.
        if (1 == variableId) {
            setItems((SearchEngineAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItems(@Nullable SearchEngineAdapter Items) {
        // The adapter is stored before the bit is set, so a pass triggered by this bit reads the
        // new value.
        this.adapter = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the setters' lock, so a set during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchEngineAdapter items = adapter;
        // For example, after setItems the flags are 0x1, and 0x1 & 0x3 is nonzero, so the list
        // gets the adapter, which may be null.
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
