/*
 * Binds a layout with two RecyclerViews, giving the TopSiteAdapter to mboundView1 and the
 * SiteCategoryAdapter to mboundView2. Each setter stores its adapter in an inherited field, sets
 * its own dirty bit and requests a rebind. executeBindings later takes and clears the bits and
 * calls setAdapter only on lists whose bit, or the invalidate bit 0x4, is set. The other views are
 * found by id through VIEW_IDS and handed to the SettingsPanelBinding constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.SiteCategoryAdapter;
import app.home.adapter.TopSiteAdapter;
import app.juky.squircleview.views.SquircleConstraintLayout;

import com.melvevel.R;

public final class DualListBinding extends SettingsPanelBinding {

    /**
     * Maps a layout id to a slot in the array mapBindings fills. Slots 0 to 2 are not listed, so
     * they hold the root and the two lists; 12 slots are asked for, one past the highest listed
     * slot.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final RecyclerView mboundView1;
    @NonNull
    public final RecyclerView mboundView2;

    public DualListBinding(@NonNull View rootView, @NonNull DataBindingComponent component) {
        this(rootView, component, ViewDataBinding.mapBindings(component, rootView, 12, null, VIEW_IDS));
    }

    private DualListBinding(View rootView, DataBindingComponent component, Object[] bindings) {

        // A missing toolbar in slot 3 yields a null header binding rather than a failure.
        super(component, rootView, (SquircleConstraintLayout) bindings[4],
                (SquircleConstraintLayout) bindings[9],
                (ProgressBar) bindings[6],
                (bindings[3] != null ? ShortPopupBinding.bind((View) bindings[3]) : null),
                (LinearLayout) bindings[7]);

        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (RecyclerView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (RecyclerView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(rootView);
        // Overwrites the -1 with 0x4 and schedules the first pass, so both lists are set even if
        // no setter is ever called.
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.btn_add, 4);
        VIEW_IDS.put(R.id.textView, 5);
        VIEW_IDS.put(R.id.progress, 6);
        VIEW_IDS.put(R.id.view_content, 7);
        VIEW_IDS.put(R.id.tag_top, 8);
        VIEW_IDS.put(R.id.btn_more, 9);
        VIEW_IDS.put(R.id.textView2, 10);
        VIEW_IDS.put(R.id.imageView3, 11);
    }


    @Override
    public final void setSettings(@Nullable SiteCategoryAdapter Settings) {
        this.mSettings = Settings;
        synchronized (this) {
            // Bit 0x1 appears only in the 0x5 mask, so this change rebinds mboundView2 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setStatus(@Nullable TopSiteAdapter Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass sets its
            // bit again and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final SiteCategoryAdapter Settings = mSettings;
        final TopSiteAdapter Status = mStatus;

        // 0x6 is Status's bit 0x2 plus 0x4. For example, after only setSettings the flags are 0x1;
        // 0x1 & 0x6 is 0, so mboundView1 is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            mboundView1.setAdapter(Status);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            mboundView2.setAdapter(Settings);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 18 are the ids the two setters notify; any other id returns false.
        if (3 == variableId) {
            setSettings((SiteCategoryAdapter) variable);
        } else if (18 == variableId) {
            setStatus((TopSiteAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside an adapter never cause a rebind;
        // only the setters do.
        return false;
    }

}
