/*
 * Turns the count variable into the text of txtTabCount and exposes view mapping to outside
 * callers. Unlike the other implementations here, it receives its views already cast through a
 * public constructor. The mapping is done outside the class instead: mapViews lets other code
 * reach mapBindings, and setRootTag is made public for the same reason. setCount sets flag 0 and
 * requests a rebind, and executeBindings later writes the count's string form to the text view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvevel.R;
import com.melvevel.view.NonScrollableViewPager;

public final class MainActivityBindingImpl extends MainActivityBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Id entries fill slots 2 to 14; slot 2's view has no matching field in this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_splash, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.constraint_main, 4);
        sViewsWithIds.put(R.id.fragment_pager, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.btn_exit, 7);
        sViewsWithIds.put(R.id.bottom_menu, 8);
        sViewsWithIds.put(R.id.tab_home, 9);
        sViewsWithIds.put(R.id.tab_search, 10);
        sViewsWithIds.put(R.id.tab_game, 11);
        sViewsWithIds.put(R.id.tab_tabs, 12);
        sViewsWithIds.put(R.id.tab_x, 13);
        sViewsWithIds.put(R.id.view_loading, 14);
    }

    /**
     * Only stores the views: it neither tags the root nor calls invalidateAll. Nothing is bound
     * until setCount or invalidateAll requests a rebind.
     */
    public MainActivityBindingImpl(Object bindingComponent, View root, ConstraintLayout bottomMenu,
            ImageButton btnExit, ConstraintLayout constraintMain, FrameLayout fragmentContainer,
            NonScrollableViewPager fragmentPager, ConstraintLayout rootLayout, ImageButton tabGame,
            ImageButton tabHome, ImageButton tabSearch, ImageButton tabTabs, ImageButton tabX,
            TextView txtTabCount, View view2, LinearLayout viewLoading) {
        super(bindingComponent, root, bottomMenu, btnExit, constraintMain, fragmentContainer, fragmentPager, rootLayout,
                tabGame, tabHome, tabSearch, tabTabs, tabX, txtTabCount, view2, viewLoading);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone; with the 0x3 mask in executeBindings, this re-sends the
                // current count text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Collects the layout's views into binding slots for DataBinderMapperImpl, which cannot reach
     * the protected ViewDataBinding.mapBindings itself.
     */
    public static Object[] mapViews(androidx.databinding.DataBindingComponent component, View root,
            int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Forwards to the protected static mapBindings; count is the number of slots, and
        // viewsWithIds maps view ids to slot indexes.
        return mapBindings(component, root, count, includes, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        // Widens visibility to public; the behavior is the superclass's.
        super.setRootTag(view);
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
        // Id 16 routes to setCount; a value that is not an Integer throws ClassCastException, and
        // any other id returns false.
        if (16 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Sets flag 0 under the lock shared with executeBindings, so the change is seen by
            // this or the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // Takes and clears the flags in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        java.lang.String countToString = null;

        // Example: setCount(3) sets 0x1; 0x1 & 0x3 is nonzero, countToString becomes "3", and
        // txtTabCount shows 3.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null count leaves the text null, which clears txtTabCount.
                if (count != null) {
                    // read count.toString()
                    countToString = count.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter's setText skips the write when the new text equals the current one,
            // which avoids needless text updates.
            TextViewBindingAdapter.setText(this.txtTabCount, countToString);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
