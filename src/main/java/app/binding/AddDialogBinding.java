/*
 * Concrete binding for the add dialog, with no bound expressions. The public constructor has
 * mapBindings collect the root and the mapped views into a 7-slot array using viewIdMap. The
 * private constructor then casts those slots into the base fields. After that, the dirty flags are
 * set, the binding is stored as the root's tag, and invalidateAll schedules a first rebind.
 * executeBindings only clears the flags, so views are never written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;
import com.google.android.material.card.MaterialCardView;

import app.adapter.CategoryAdapter;

public final class AddDialogBinding extends AddDialogBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot indices for mapBindings. They must stay unique and below the slot count of 7. Slot
        // 0 is the root and is found by tag.
        viewIdMap.put(R.id.txt_title, 1);
        viewIdMap.put(R.id.et_name, 2);
        viewIdMap.put(R.id.btn_cancel, 3);
        viewIdMap.put(R.id.btn_add, 4);
        viewIdMap.put(R.id.txt_add, 5);
        viewIdMap.put(R.id.et_url, 6);
    }

    /**
     * Bit mask of pending changes, guarded by this; any nonzero value makes hasPendingBindings
     * report true.
     */
    public long dirtyFlags;

    public AddDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
        // All bits are set here until invalidateAll, called right after, replaces the mask with 2.
        this.dirtyFlags = -1L;
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    private AddDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 4 fills btnAdd and slot 3 fills cardCancel. Each cast throws if the view type in
        // the layout changes.
        super(bindingComponent, root, (MaterialCardView) objects[4], (MaterialCardView) objects[3], (EditText) objects[2], (EditText) objects[6], (TextView) objects[5], (TextView) objects[1]);
        ((LinearLayout) objects[0]).setTag(null);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a pass only marks the binding clean.
            this.dirtyFlags = 0L;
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
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is accepted; the cast throws ClassCastException for a value that is
        // not a CategoryAdapter.
        if (22 != variableId)
        return false;
        CategoryAdapter adapter = (CategoryAdapter) variable;
        return true;
    }
}
