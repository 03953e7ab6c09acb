/*
 * Binds a search screen. It maps six views, passes the edit text and an included toolbar binding
 * to EditTextBaseBinding, and keeps the RecyclerView. The list's adapter comes from the inherited
 * viewModel field. setInputModel stores the adapter, sets dirty bit 0 and requests a rebind.
 * executeBindings takes and clears the bits under the lock and sets the adapter when bit 0 or the
 * invalidate-all bit 1 is on.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.adapter.FilteredAdapter;

import com.melvevel.R;

public final class SearchBarBinding extends EditTextBaseBinding  {

    /**
     * Slots 2 to 5 come from these ids. Slot 0 is the root and slot 1 the list; the constructor
     * clears the tags of both.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit 0: adapter changed, bit 1: all bindings invalidated.
    public long mDirtyFlags = -1;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.view_search, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.et_search, 5);
    }

    public SearchBarBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // Maps the views once and hands them to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 2 holds the included toolbar layout. It is wrapped with ShortPopupBinding.bind only
        // when it was mapped; otherwise null is passed on.
        super(bindingComponent, rootView,  (androidx.appcompat.widget.AppCompatEditText) bindings[5], bindings[2] != null ? ShortPopupBinding.bind((View) bindings[2]) : null
        );
        final android.widget.ImageView localBinding1 = (android.widget.ImageView) bindings[4];
        final app.juky.squircleview.views.SquircleConstraintLayout localBinding2 = (app.juky.squircleview.views.SquircleConstraintLayout) bindings[3];
        final androidx.constraintlayout.widget.ConstraintLayout localBinding0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        localBinding0.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all bit, and mask 0x3 in executeBindings includes it, so
                // the adapter is set again.
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
            // Only id 14 is handled and others return false. A value that is not a FilteredAdapter
            // fails at the cast.
            if (14 == variableId) {
                setInputModel((FilteredAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
    @Override
    public void setInputModel(@Nullable FilteredAdapter inputModel) {
        this.viewModel = inputModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilteredAdapter viewModelGetter = viewModel;
        // Worked case: after setInputModel the snapshot is 1, and 1 & 3 is nonzero. After
        // invalidateAll it is 2, and 2 & 3 is also nonzero. Both paths set the adapter, which may
        // be null.
        if ((dirtyFlags & 0x3L) != 0) {
                this.recyclerView.setAdapter(viewModelGetter);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
