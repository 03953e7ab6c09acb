/*
 * Data binding for one history list row. The static table gives the row's six child IDs slots 1 to
 * 6 in the mapBindings array, and the private constructor casts them for HistoryItemBindingBase.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only clears
 * that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

public final class HistoryItemBinding extends HistoryItemBindingBase {
    /**
     * Slot 0 is read as the root LinearLayout, so 7 slots are requested for six children.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.txt_date, 1);
        sparseIntArray.put(R.id.img_icon, 2);
        sparseIntArray.put(R.id.img_check, 3);
        sparseIntArray.put(R.id.txt_name, 4);
        sparseIntArray.put(R.id.txt_url, 5);
        sparseIntArray.put(R.id.img_more, 6);
    }

    public HistoryItemBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdToIndex));
    }

    // Receives the mapped views so they can be handed to the super constructor
    private HistoryItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        // Slots are read in the base constructor's order: img_check (3), img_icon (2), img_more
        // (6), then txt_date (1), txt_name (4) and txt_url (5).
        super(dataBindingComponent, view, (ImageView) mapBindings[3], (ImageView) mapBindings[2], (ImageView) mapBindings[6], (TextView) mapBindings[1], (TextView) mapBindings[4], (TextView) mapBindings[5]);
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings sets it back
            // to 0.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean res = false;
        // Only variable ID 9 is reported as handled, and its value must be a String or the cast
        // throws; other IDs return false.
        if (9 == variableId) {
            String getDel = (java.lang.String) value;
            res = true;
        }
        return res;
    }
}
