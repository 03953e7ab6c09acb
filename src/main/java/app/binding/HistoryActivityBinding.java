/*
 * Data binding for the history screen. A static table assigns each child view ID a slot in the
 * array filled by ViewDataBinding.mapBindings, and the private constructor casts the slots for
 * HistoryActivityBindingBase. dirtyFlags marks a pending rebind: invalidateAll sets it and
 * requests one, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevel.R;

public final class HistoryActivityBinding extends HistoryActivityBindingBase {
    /**
     * Thirteen child IDs take slots 1 to 13; slot 0 is read as the root LinearLayout.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.view_toolbar, 1);
        sparseIntArray.put(R.id.btn_back, 2);
        sparseIntArray.put(R.id.txt_title, 3);
        sparseIntArray.put(R.id.btn_delete, 4);
        sparseIntArray.put(R.id.btn_short, 5);
        sparseIntArray.put(R.id.btn_search, 6);
        sparseIntArray.put(R.id.view_search, 7);
        sparseIntArray.put(R.id.btn_close, 8);
        sparseIntArray.put(R.id.et_search, 9);
        sparseIntArray.put(R.id.rv_list, 10);
        sparseIntArray.put(R.id.view_empty, 11);
        sparseIntArray.put(R.id.img_empty, 12);
        sparseIntArray.put(R.id.txt_empty, 13);
    }

    public HistoryActivityBinding(View view, DataBindingComponent dataBindingComponent) {
        // The slot count 14 must stay one more than the highest index in viewIdToIndex.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, viewIdToIndex));
    }

    // Receives the mapped views so they can be handed to the super constructor
    private HistoryActivityBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        // Slots are taken out of sequence to match the base constructor's parameter order. For
        // example, btn_back comes first from slot 2 and view_toolbar comes last from slot 1.
        super(dataBindingComponent, view, (ImageButton) mapBindings[2], (ImageView) mapBindings[8], (ImageButton) mapBindings[4], (ImageButton) mapBindings[6], (ImageButton) mapBindings[5], (AppCompatEditText) mapBindings[9], (ImageView) mapBindings[12], (RecyclerView) mapBindings[10], (TextView) mapBindings[13], (TextView) mapBindings[3], (LinearLayout) mapBindings[11], (LinearLayout) mapBindings[7], (LinearLayout) mapBindings[1]);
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
            // Any nonzero flag keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable ID is reported as handled, whatever the value.
        return true;
    }
}
