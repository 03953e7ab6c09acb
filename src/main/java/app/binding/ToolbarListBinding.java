/*
 * Concrete data binding for a screen with a toolbar include and a RecyclerView whose adapter is
 * bound. The public constructor maps 3 slots: the toolbar id takes slot 2 through viewIdMap, while
 * the root in slot 0 and the RecyclerView in slot 1 are found by their layout tags. setAdapter or
 * setVariable marks bit 1 and requests a rebind, and executeBindings then hands the adapter to the
 * RecyclerView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.MainCategoryAdapter;

import com.melvevel.R;

public final class ToolbarListBinding extends ListBinding2  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 2);
    }

    /**
     * Bit 1 means the adapter changed and bit 2 means all bindings are invalid; guarded by this.
     */
    public long dirtyFlags;

    public final RecyclerView recyclerView;

    public ToolbarListBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
        this.dirtyFlags = -1L;
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The toolbar include is wrapped with ShortPopupBinding.bind only when slot 2 was found;
        // otherwise the field stays null.
        super(bindingComponent, root, objects[2] != null ? ShortPopupBinding.bind((View) objects[2]) : null);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Slot 1 has no viewIdMap entry, so it comes from the view's layout tag, which is cleared
        // on the next line.
        this.recyclerView = (RecyclerView) objects[1];
        this.recyclerView.setTag(null);
    }

    @Override
    public void setAdapter(MainCategoryAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 3 is the property id that setVariable also accepts.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing the flags under the lock means a setAdapter call
            // during this pass schedules a new one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainCategoryAdapter adapter = this.adapter;
        // Mask 3 takes either bit, so after invalidateAll the current adapter, even null, is set
        // again.
        long adapterChanged = dirtyFlags & 3L;
        
        if (adapterChanged != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 3 are rejected; a value of another type throws ClassCastException.
        if (3 != variableId)
        return false;
        setAdapter((MainCategoryAdapter) variable);
        return true;
    }
}
