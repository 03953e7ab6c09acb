/*
 * Binds a paging layout to currentPage and recolors the back button from it: page 0 gets the
 * color_line_stroke tint and any other page gets black. setCurrentPage, or setVariable with id 11,
 * stores the value, sets bit 0x1 and requests a rebind. executeBindings snapshots the flags, picks
 * a color resource, resolves it through btnBack, and applies it as a background tint on API 21 and
 * later.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

public final class OnboardingBinding extends OnboardingBaseBinding  {

    /**
     * Slots 2 to 6 come from ids. Slot 1 is the back button, found by its tag, and slot 0 is the
     * root, so mapBindings gets an array size of 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_skip, 2);
        sViewsWithIds.put(R.id.intro_pager, 3);
        sViewsWithIds.put(R.id.indicator_container, 4);
        sViewsWithIds.put(R.id.ll_indicator, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }

    public OnboardingBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // btnNext comes from slot 6, btnBack from slot 1 and the indicator layout from
        // ll_indicator in slot 5, matching the superclass parameter order.
        super(component, root, (android.widget.ImageButton) bindings[6], (android.widget.ImageButton) bindings[1], (android.widget.Button) bindings[2], (androidx.viewpager.widget.ViewPager) bindings[3], (android.widget.LinearLayout) bindings[5]);
        // Clears the tag the back button was matched by.
        this.btnBack.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);

        // Sets the flags to 0x2, so the first pass tints the button even before any page is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Only id 11 is accepted; a non-Integer value throws ClassCastException at the cast.
        if (11 == variableId) {
            setCurrentPage((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCurrentPage(@Nullable Integer CurrentPage) {
        this.currentPage = CurrentPage;
        synchronized (this) {
            // Bit 0x1 records that the page changed; executeBindings reacts to it through the mask
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a concurrent setCurrentPage from being
            // lost; its bit is left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer currentPage = this.currentPage;
        boolean currentPageInt = false;
        int currentPageJavaLangObjectNullAndroidGraphicsColorColorXml = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into 0, so an unset page counts as the first page. For example,
            // currentPage 0 or null selects color_line_stroke, while 2 selects black.
            currentPageInt = (ViewDataBinding.safeUnbox(currentPage)) == (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (currentPageInt) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (currentPageInt) {
                    currentPageJavaLangObjectNullAndroidGraphicsColorColorXml = R.color.color_line_stroke;
                } else {
                    currentPageJavaLangObjectNullAndroidGraphicsColorColorXml = R.color.black;
                }
            }

            // Resolves the resource id to a color int using btnBack, so from here on the variable
            // holds a color, not an id.
            currentPageJavaLangObjectNullAndroidGraphicsColorColorXml = getColorFromResource(this.btnBack, currentPageJavaLangObjectNullAndroidGraphicsColorColorXml);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep the button's
            // existing background.
            if (getBuildSdkInt() >= 21) {
                // Wraps the single color in a ColorStateList that applies to every state.
                this.btnBack.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(currentPageJavaLangObjectNullAndroidGraphicsColorColorXml));
            }
        }
    }
    /**
     * All ones until invalidateAll in the constructor sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
