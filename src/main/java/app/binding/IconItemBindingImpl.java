/*
 * Binds the selected flag to the visibility of the item's icon. The public constructor maps the
 * layout into four view slots, and the private one casts them into the base fields and calls
 * invalidateAll to schedule the first pass. setSelected, or setVariable with id 10, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the object's
 * lock and shows the icon only when selected unboxes to true.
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
import com.melvevel.model.SearchEngine;
import com.google.android.material.imageview.ShapeableImageView;

public final class IconItemBindingImpl extends IconItemBinding  {

    /**
     * Maps view ids to slot indexes: img_icon fills slot 2, which becomes avatar, and txt_name
     * fills slot 3, which becomes label. Slots 0 and 1 have no id entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
    }

    public IconItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Asks mapBindings for 4 slots; slot 0 is the root LinearLayout and slot 1 becomes the
        // icon field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private IconItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags on the icon and the root once the views are mapped, so these views carry
        // no binding tag afterward.
        this.icon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing: 0x4 alone means rebind everything, and the 0x5
                // mask in executeBindings includes it, so the icon visibility is recomputed on the
                // next pass.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 routes to setSelected; id 6 is cast and accepted but changes no state; any other
        // id returns false so the caller knows it was not handled. A value of the wrong type
        // throws ClassCastException at the cast.
        if (10 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            // the engine variable is accepted but not bound to any view
            SearchEngine engine = (SearchEngine) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Sets flag 0 under the same lock executeBindings uses to swap the flags out, so a set
            // that races a rebind is either seen by that pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; any bit set after this waits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        int selectedSafeUnboxSelectedViewVISIBLEViewINVISIBLE = 0;

        // 0x5 covers flag 0 (selected changed) and flag 2 (full invalidate).
        if ((dirtyFlags & 0x5L) != 0) {


                // read safeUnbox(selected)
                boolean selected_unboxed = ViewDataBinding.safeUnbox(selected);
                if((dirtyFlags & 0x5L) != 0) {
                    if(selected_unboxed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // safeUnbox turns null into false, so a null selected hides the icon. Example:
                // setSelected(true) sets 0x1, 0x1 & 0x5 is nonzero, and the icon becomes VISIBLE.
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                if(selected_unboxed) {
                    selectedSafeUnboxSelectedViewVISIBLEViewINVISIBLE = View.VISIBLE;
                } else {
                    selectedSafeUnboxSelectedViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.icon.setVisibility(selectedSafeUnboxSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): selected ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): selected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
