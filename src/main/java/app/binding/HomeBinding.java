/*
 * Binds a home layout to two adapters. settingsState, a DefaultSitesAdapter, is set through id 20
 * and bit 0x1 and goes on mboundView1. pageState, a DefaultSiteAdapter, is set through id 15 and
 * bit 0x2 and goes on rvDefault. invalidateAll uses bit 0x4, which both lists react to. Views are
 * located once by mapBindings, passed to PageSettingsBinding by slot, and tagged views have their
 * tags cleared. Each setter stores its value, marks its own bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then updates only the lists whose
 * bits are set, so changing one adapter leaves the other list untouched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.adapter.DefaultSiteAdapter;
import app.adapter.DefaultSitesAdapter;

import com.melvevel.R;

public final class HomeBinding extends PageSettingsBinding {

    /**
     * Slots 3 to 29 come from ids. Slot 0 is the root, and slots 1 and 2 are the two RecyclerViews
     * found by tag, so 30 is the array size passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_wallpaper, 3);
        sViewsWithIds.put(R.id.main_view, 4);
        sViewsWithIds.put(R.id.view_status, 5);
        sViewsWithIds.put(R.id.view_main, 6);
        sViewsWithIds.put(R.id.btn_speed, 7);
        sViewsWithIds.put(R.id.txt_speed, 8);
        sViewsWithIds.put(R.id.img_icon, 9);
        sViewsWithIds.put(R.id.view_expand_info, 10);
        sViewsWithIds.put(R.id.img_upload, 11);
        sViewsWithIds.put(R.id.txt_upload, 12);
        sViewsWithIds.put(R.id.img_download, 13);
        sViewsWithIds.put(R.id.txt_download, 14);
        sViewsWithIds.put(R.id.img_down, 15);
        sViewsWithIds.put(R.id.btn_appearance, 16);
        sViewsWithIds.put(R.id.view_capture_thumb, 17);
        sViewsWithIds.put(R.id.view_search, 18);
        sViewsWithIds.put(R.id.btn_search_engine, 19);
        sViewsWithIds.put(R.id.et_search, 20);
        sViewsWithIds.put(R.id.btn_scan, 21);
        sViewsWithIds.put(R.id.btn_microphone, 22);
        sViewsWithIds.put(R.id.most_visited_view, 23);
        sViewsWithIds.put(R.id.tag_most_visited, 24);
        sViewsWithIds.put(R.id.btn_clear, 25);
        sViewsWithIds.put(R.id.view_private, 26);
        sViewsWithIds.put(R.id.img_private, 27);
        sViewsWithIds.put(R.id.txt_private_title, 28);
        sViewsWithIds.put(R.id.txt_private_subtitle, 29);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public HomeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 30 is one more than the highest slot, 29; adding an id with a higher slot means raising
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls the view from the slot its id was given, in the order the superclass
        // constructor expects. Swapping two arguments of the same type compiles but miswires the
        // views.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The settings list sits in slot 2, separate from the RecyclerView in slot 1 that was
        // handed to the superclass.
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView1.setTag(null);
        // Clears the lookup tag on the superclass's list as well.
        this.rvDefault.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings sets both
        // adapters.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-everything bit; both masks in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 selects the settings adapter and id 15 the page adapter; any other id returns
        // false. A value of the wrong type for either id throws ClassCastException at the cast.
        if (20 == variableId) {
            setSettingsState((DefaultSitesAdapter) variable);
        }
        else if (15 == variableId) {
            setPageState((DefaultSiteAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSettingsState(@Nullable DefaultSitesAdapter SettingsState) {
        this.mSettingsState = SettingsState;
        synchronized(this) {
            // Bit 0x1 marks only the settings list for update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setPageState(@Nullable DefaultSiteAdapter PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            // Bit 0x2 marks only the page list for update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically with respect to the setters, so a
            // concurrent set leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DefaultSitesAdapter settingsState = mSettingsState;
        DefaultSiteAdapter pageState = mPageState;
        // 0x5 is the settings bit plus the full-rebind bit. For example, after only setPageState
        // the flags are 0x2: 0x2 & 0x5 is zero, so mboundView1 is left alone, while 0x2 & 0x6 is
        // nonzero and rvDefault gets the page adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setAdapter(settingsState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rvDefault.setAdapter(pageState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsState
        flag 1 (0x2L): pageState
        flag 2 (0x4L): null
    flag mapping end*/
}
