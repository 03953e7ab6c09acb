/*
 * Binds a layout whose only bound list is mboundView1, which receives the WallpaperAdapter2 given
 * to setFeedItems. The setter stores the adapter in the inherited viewModel field and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings applies the adapter when either bit is set. The
 * toolbar, empty-state and button views are found through VIEW_IDS and passed to the
 * ToolbarBindingBase constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperAdapter2;
import app.juky.squircleview.views.SquircleConstraintLayout;

import com.melvevel.R;

public final class EmptyListBinding extends ToolbarBindingBase {

    /**
     * Slots 0 and 1 are not listed here; they hold the root and the list, and 7 slots cover the
     * highest listed slot, 6.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final RecyclerView mboundView1;

    public EmptyListBinding(@NonNull View rootView, @NonNull DataBindingComponent component) {
        this(rootView, component, ViewDataBinding.mapBindings(component, rootView, 7, null, VIEW_IDS));
    }

    private EmptyListBinding(View rootView, DataBindingComponent component, Object[] bindings) {

        // If slot 2 is null, no ShortPopupBinding is built and null is passed as the header
        // binding.
        super(component, rootView, (SquircleConstraintLayout) bindings[3],
                (ImageView) bindings[5],
                (bindings[2] != null ? ShortPopupBinding.bind((View) bindings[2]) : null),
                (TextView) bindings[6],
                (LinearLayout) bindings[4]);

        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (RecyclerView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(rootView);
        // Replaces the -1 with 0x2 and schedules the first pass, which sets the list's adapter, or
        // null if none was given yet.
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.btn_add, 3);
        VIEW_IDS.put(R.id.view_empty, 4);
        VIEW_IDS.put(R.id.img_empty, 5);
        VIEW_IDS.put(R.id.txt_empty, 6);
    }


    @Override
    public final void setFeedItems(@Nullable WallpaperAdapter2 FeedItems) {
        this.viewModel = FeedItems;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a concurrent setter's bit survives
            // into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final WallpaperAdapter2 FeedItems = viewModel;
        // 0x3 covers the setter bit 0x1 and the invalidate bit 0x2, so either one rebinds the
        // list.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setAdapter(FeedItems);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2, the id setFeedItems notifies, is known; others return false without changing
        // anything.
        if (2 == variableId) {
            setFeedItems((WallpaperAdapter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the adapter is observed, so only setFeedItems or invalidateAll leads to a
        // rebind.
        return false;
    }

}
