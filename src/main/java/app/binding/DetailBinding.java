/*
 * Binds a detail layout to one variable, a SiteDataAdapter held as the dialog state, and places it
 * on a RecyclerView when bindings run. The public constructor lets mapBindings find views through
 * sViewsWithIds and hands them to DialogBinding. The private constructor clears lookup tags and
 * marks everything dirty. setDialogState, or setVariable with id 15, records the adapter, sets bit
 * 0x1 and requests a rebind. executeBindings then snapshots and clears the bits under the lock,
 * and sets the adapter if bit 0x1 or 0x2 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.adapter.SiteDataAdapter;

import com.melvevel.R;

public final class DetailBinding extends DialogBinding {

    /**
     * Maps layout ids to slots in the array mapBindings returns. Slot 0 is the root and slot 1 is
     * the RecyclerView, found by its tag, which is why id entries start at 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_main_bg, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.btn_info, 5);
        sViewsWithIds.put(R.id.img_background, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
        sViewsWithIds.put(R.id.guideline8, 8);
        sViewsWithIds.put(R.id.txt_name, 9);
        sViewsWithIds.put(R.id.txt_tag, 10);
        sViewsWithIds.put(R.id.txt_description, 11);
        sViewsWithIds.put(R.id.banner_container, 12);
    }

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public DetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 must stay one above the highest slot in sViewsWithIds (12), or bindings[12] would be
        // out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass by slot, so each index must match the slot given in
        // sViewsWithIds; for example banner_container is slot 12 and goes first, as a FrameLayout.
        super(bindingComponent, root
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Clears the tag the list was matched by during mapBindings.
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones and replaces it with 0x2,
        // so the first executeBindings still sets the adapter.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the rebind-everything bit; executeBindings tests it together with 0x1 through
            // the mask 0x3.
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
        // Only id 15 is handled; any other id returns false so the caller knows this layout has no
        // such variable. A value that is not a SiteDataAdapter throws ClassCastException at the
        // cast.
        if (15 == variableId) {
            setDialogState((SiteDataAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDialogState(@Nullable SiteDataAdapter DialogState) {
        // The field is written before the flag is set, so executeBindings, which reads
        // mDialogState after taking the flags, sees the new adapter.
        this.mDialogState = DialogState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a set arriving
        // during this pass leaves a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SiteDataAdapter dialogState = mDialogState;
        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the adapter is set even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setAdapter(dialogState);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
