/*
 * Binds a preferences layout. It maps the layout's views into a 22-slot array, hands fifteen of
 * them to SettingsBinding2 and keeps the two RecyclerViews itself. Their adapters come from
 * siteAdapter and presetAdapter. Each setter records a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and sets only the adapters
 * whose bit, or the invalidate-all bit, is on.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.adapter.ItemViewHolder;

import com.melvevel.R;

public final class PreferencesBinding extends SettingsBinding2  {

    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are not in this map; they are the
     * root and the two lists, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit 0: site adapter changed, bit 1: preset adapter changed, bit 2: all bindings invalidated.
    public long mDirtyFlags = -1;
    public final RecyclerView viewSitesList;
    public final RecyclerView viewPresetsList;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.btn_reset, 5);
        sViewsWithIds.put(R.id.tb1, 6);
        sViewsWithIds.put(R.id.img_light, 7);
        sViewsWithIds.put(R.id.txt_light, 8);
        sViewsWithIds.put(R.id.check1, 9);
        sViewsWithIds.put(R.id.tb2, 10);
        sViewsWithIds.put(R.id.img_dark, 11);
        sViewsWithIds.put(R.id.txt_dark, 12);
        sViewsWithIds.put(R.id.check2, 13);
        sViewsWithIds.put(R.id.tb3, 14);
        sViewsWithIds.put(R.id.img_auto, 15);
        sViewsWithIds.put(R.id.txt_auto, 16);
        sViewsWithIds.put(R.id.check3, 17);
        sViewsWithIds.put(R.id.progress, 18);
        sViewsWithIds.put(R.id.btn_albums, 19);
        sViewsWithIds.put(R.id.switch_night, 20);
        sViewsWithIds.put(R.id.banner_container, 21);
    }

    public PreferencesBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // Maps the views once and hands them to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }
    /**
     * Slot numbers follow sViewsWithIds: for example bindings[21] is banner_container and
     * bindings[4] is btn_back. Any change to the layout's ids must update both the map and these
     * casts.
     */
    private PreferencesBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView,  (android.widget.FrameLayout) bindings[21], (app.juky.squircleview.views.SquircleConstraintLayout) bindings[19], (android.widget.ImageButton) bindings[4], (app.juky.squircleview.views.SquircleConstraintLayout) bindings[5], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[7], (android.widget.ProgressBar) bindings[18], (com.google.android.material.switchmaterial.SwitchMaterial) bindings[20], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[8]
        );
        final android.widget.ImageView localBinding3 = (android.widget.ImageView) bindings[9];
        final android.widget.ImageView localBinding4 = (android.widget.ImageView) bindings[13];
        final android.widget.ImageView localBinding5 = (android.widget.ImageView) bindings[17];
        final android.widget.LinearLayout localBinding6 = (android.widget.LinearLayout) bindings[3];
        final androidx.constraintlayout.widget.ConstraintLayout localBinding0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views are mapped; setRootTag then ties the root view
        // to this binding.
        localBinding0.setTag(null);
        this.viewSitesList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.viewSitesList.setTag(null);
        this.viewPresetsList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.viewPresetsList.setTag(null);
        this.setRootTag(rootView);
        // Schedules the first pass, so both lists get their adapters even if neither setter is
        // ever called; in that case both receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 2 alone is enough, because both masks in executeBindings
                // include it.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including the initial -1 before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
            // Any id other than 4 or 22 returns false, telling the caller this binding has no such
            // variable. A value of the wrong type throws ClassCastException at the cast.
            if (4 == variableId) {
                setSiteAdapter((ItemViewHolder) variable);
            }
            else if (22 == variableId) {
                setPresetAdapter((CategoryAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
    @Override
    public void setSiteAdapter(@Nullable ItemViewHolder siteAdapter) {
        // The field is written before the flag, so a pass triggered by this call sees the new
        // adapter.
        this.siteAdapter = siteAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 4, the same id that setVariable routes to the site adapter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresetAdapter(@Nullable CategoryAdapter presetAdapter) {
        this.presetAdapter = presetAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a setter that runs after this point sets its bit
            // again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewHolder siteAdapter = this.siteAdapter;
        CategoryAdapter presetAdapter = this.presetAdapter;
        // Worked case: after only setSiteAdapter the snapshot is 1, so 1 & 5 sets the site list
        // and 1 & 6 is 0, leaving the preset list alone. After invalidateAll the snapshot is 4,
        // and both lists are set.
        if ((dirtyFlags & 0x5L) != 0) {
            viewSitesList.setAdapter(siteAdapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            viewPresetsList.setAdapter(presetAdapter);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
}
