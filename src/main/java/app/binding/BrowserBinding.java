/*
 * Concrete binding for the browser screen that shows the selected index as title text. The public
 * constructor has mapBindings fill 23 slots. The ids in viewIdMap take slots 3 to 22, while slots
 * 0 to 2 have no map entry and are located through their layout tags, which are then cleared.
 * bindFindPage wraps the find-page include in slot 3 into an ItemBinding. setSelectedIndex or
 * setVariable marks bit 1 dirty and requests a rebind, and executeBindings then copies the index
 * into txtTitle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvevel.R;
import com.melvevel.view.WebViewEx;
import com.google.android.material.imageview.ShapeableImageView;

import util.ViewLookup;

public final class BrowserBinding extends WebBrowserBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar_findpage, 3);
        viewIdMap.put(R.id.view_browse, 4);
        viewIdMap.put(R.id.toolbar_search, 5);
        viewIdMap.put(R.id.btn_search_engine, 6);
        viewIdMap.put(R.id.et_search, 7);
        viewIdMap.put(R.id.btn_secure, 8);
        viewIdMap.put(R.id.btn_reload, 9);
        viewIdMap.put(R.id.btn_copy, 10);
        viewIdMap.put(R.id.btn_more, 11);
        viewIdMap.put(R.id.progressBar, 12);
        viewIdMap.put(R.id.refresh_layout, 13);
        viewIdMap.put(R.id.web_view, 14);
        viewIdMap.put(R.id.btn_exit, 15);
        viewIdMap.put(R.id.bottom_menu, 16);
        viewIdMap.put(R.id.tab_back, 17);
        viewIdMap.put(R.id.tab_next, 18);
        viewIdMap.put(R.id.tab_home, 19);
        viewIdMap.put(R.id.tab_tabs, 20);
        viewIdMap.put(R.id.tab_x, 21);
        viewIdMap.put(R.id.fullscreenContainer, 22);
    }

    /**
     * Bit 1 means selectedIndex changed and bit 2 means everything is invalid; access is
     * synchronized on this.
     */
    public long dirtyFlags;

    public BrowserBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
        this.dirtyFlags = -1L;
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    private BrowserBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each cast throws ClassCastException if the view in that slot has another type. A null
        // slot passes its cast, but a non-null slot 3 must hold the complete find-page include.
        super(bindingComponent, root, (ImageButton) objects[10], (ImageButton) objects[15], (ImageButton) objects[11], (ImageButton) objects[9], (ShapeableImageView) objects[6], (ImageButton) objects[8], (AppCompatEditText) objects[7], (FrameLayout) objects[22], (ProgressBar) objects[12], (SwipeRefreshLayout) objects[13], (ImageButton) objects[17], (ImageButton) objects[19], (ImageButton) objects[18], (ImageButton) objects[20], (ImageButton) objects[21], (ConstraintLayout) objects[1], bindFindPage(objects[3]), (LinearLayout) objects[5], (TextView) objects[2], (LinearLayout) objects[4], (WebViewEx) objects[14]);
        ((RelativeLayout) objects[0]).setTag(null);
        this.toolbarLayout.setTag(null);
        this.txtTitle.setTag(null);
    }
    
    /**
     * Returns null when slot 3 is null. Otherwise it looks up the four required children in order
     * and builds an ItemBinding of kind 7, which getRoot treats as a LinearLayout. btnClose,
     * btnDown and btnUp fill first to third, the query field goes into fourth, and the root fills
     * fifth as well.
     */
    private static ItemBinding bindFindPage(Object findPage) {
        if (findPage != null) {
            View view = (View) findPage;
            // id is moved to each view just before its lookup, so on failure it names the first
            // missing child.
            int id = R.id.btn_close;
            ImageButton btnClose = (ImageButton) ViewLookup.findChildViewById(R.id.btn_close, view);
            if (btnClose != null) {
                id = R.id.btn_down;
                ImageButton btnDown = (ImageButton) ViewLookup.findChildViewById(R.id.btn_down, view);
                if (btnDown != null) {
                    id = R.id.btn_up;
                    ImageButton btnUp = (ImageButton) ViewLookup.findChildViewById(R.id.btn_up, view);
                    if (btnUp != null) {
                        id = R.id.search_query;
                        EditText searchQuery = (EditText) ViewLookup.findChildViewById(R.id.search_query, view);
                        if (searchQuery != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            return new ItemBinding(linearLayout, btnClose, btnDown, btnUp, searchQuery, linearLayout, 7);
                        }
                    }
                }
            }
            String missingId = view.getResources().getResourceName(id);
            // Reached only when a lookup returned null; the message carries that child's full
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return null;
        }
    }

    @Override
    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            // Bit 1 records that selectedIndex changed; the OR keeps any bits already pending.
            this.dirtyFlags |= 1L;
        }

        // 16 is the same property id that setVariable accepts for this variable.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change made during the writes
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer selectedIndex = this.selectedIndex;
        // Mask 3 covers bit 1 from setSelectedIndex and bit 2 from invalidateAll. For example,
        // after setSelectedIndex(4) the flags are 1, so txtTitle receives "4"; with a null index
        // it receives null.
        long textChanged = dirtyFlags & 3L;
        String selectedIndexInt = null;
        if (textChanged != 0L && selectedIndex != null)
        selectedIndexInt = selectedIndex.toString();

        if (textChanged != 0L) {
            TextViewBindingAdapter.setText(this.txtTitle, selectedIndexInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the invalidate-all bit that the mask of 3 in executeBindings includes, so the
            // next pass rewrites txtTitle.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 16 is rejected; a non-Integer value throws ClassCastException.
        if (16 != variableId)
            return false;

        setSelectedIndex((Integer) variable);
        return true;
    }
}
