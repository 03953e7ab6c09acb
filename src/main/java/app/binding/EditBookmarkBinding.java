/*
 * Data binding for an edit-bookmark dialog. A static table maps each child view ID to a slot in
 * the array that ViewDataBinding.mapBindings fills, and the private constructor casts those slots
 * to typed views for InputDialogBinding. dirtyFlags only tracks whether a rebind is pending:
 * invalidateAll sets it nonzero and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;
import com.google.android.material.card.MaterialCardView;

import app.adapter.CategoryAdapter;

public final class EditBookmarkBinding extends InputDialogBinding {
    /**
     * Children take slots 1 to 7; slot 0 is read as the root LinearLayout, which is why 8 slots
     * are requested.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll overwrites it.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.txt_title, 1);
        sparseIntArray.put(R.id.et_name, 2);
        sparseIntArray.put(R.id.et_url, 3);
        sparseIntArray.put(R.id.btn_cancel, 4);
        sparseIntArray.put(R.id.btn_save, 5);
        sparseIntArray.put(R.id.txt_save, 6);
        sparseIntArray.put(R.id.banner_container, 7);
    }

    public EditBookmarkBinding(View view, DataBindingComponent dataBindingComponent) {
        // The slot count 8 must stay one more than the highest index in viewIdToIndex, 7.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdToIndex));
    }

    // Receives the mapped views so they can be handed to the super constructor
    private EditBookmarkBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        // Arguments follow the superclass parameter order rather than slot numbers:
        // banner_container from slot 7 comes first, then btn_cancel (4) and btn_save (5).
        super(dataBindingComponent, view, (FrameLayout) mapBindings[7], (MaterialCardView) mapBindings[4], (MaterialCardView) mapBindings[5], (EditText) mapBindings[2], (EditText) mapBindings[3], (TextView) mapBindings[6], (TextView) mapBindings[1]);
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean res = false;
        // Only variable ID 22 is reported as handled, and its value must be a CategoryAdapter or
        // the cast throws; any other ID returns false.
        if (22 == variableId) {
            CategoryAdapter itemAdapter = (CategoryAdapter) value;
            res = true;
        }
        return res;
    }
}
