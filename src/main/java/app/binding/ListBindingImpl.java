/*
 * Binds an adapter variable to the RecyclerView of a list layout. setAdapter, or setVariable with
 * id 1, sets flag 0 and requests a rebind, and executeBindings then hands mAdapter to the
 * RecyclerView. invalidateAll sets flag 1, which also passes the 0x3 mask, so a new binding pushes
 * the current adapter (null at first) into the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchEngineAdapter;

import com.melvevel.R;

public final class ListBindingImpl extends ListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title has an id entry; slot 1, the RecyclerView, is mapped without one.
        sViewsWithIds.put(R.id.txt_title, 2);
    }
    // views
    public final RecyclerView mboundView1;

    public ListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        TextView titleView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 1, so the next executeBindings reapplies the adapter
                // even if setAdapter was never called.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((SearchEngineAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(SearchEngineAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Sets flag 0 under the lock shared with executeBindings, so the change is seen by the
            // current or the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Takes and clears the flags in one locked step; bits set after this wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchEngineAdapter adapter = mAdapter;
        // Example: setAdapter(a) sets 0x1, and 0x1 & 0x3 is nonzero, so the RecyclerView receives
        // a. Passing null clears the RecyclerView's adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setAdapter(adapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
