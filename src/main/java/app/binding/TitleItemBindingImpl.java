/*
 * Binds the title string to the caption text. Construction maps four view slots, clears the tags
 * on the root and caption, tags the root and calls invalidateAll, so the first executeBindings
 * writes the current title (null at first) into the caption. setTitle, or setVariable with id 17,
 * sets flag 0 and requests a rebind. executeBindings swaps out the flags under the lock and writes
 * the text when either flag is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.juky.squircleview.views.SquircleConstraintLayout;

import com.melvevel.R;

public final class TitleItemBindingImpl extends TitleItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id entries fill slots 2 and 3; slot 0 (the root) and slot 1 (the caption) are mapped
        // without them.
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.img_icon, 3);
    }

    public TitleItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon comes from slot 3 and the caption from slot 1, so the argument order does not
        // follow the slot numbers.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        SquircleConstraintLayout card = (SquircleConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 1, so the next pass rewrites the caption even if
                // setTitle was never called.
                mDirtyFlags = 0x2L;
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
        if (17 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Sets flag 0 under the lock shared with executeBindings, so the change is seen by
            // this or the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Example: setTitle("News") sets 0x1; 0x1 & 0x3 is nonzero and the caption shows News. A
        // null title clears the caption, and an unchanged title leaves the view untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.caption, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
