/*
 * Four setters each store an adapter in an inherited field, set one dirty bit and request a
 * rebind. executeBindings takes and clears the bits and sets an adapter only on lists whose bit,
 * or the invalidate bit 0x10, is set. Setters and lists pair as footer 0x1 to listOne, header 0x2
 * to mboundView2, start 0x4 to listThree and end 0x8 to recent. All other views come from VIEW_IDS
 * and go to the MainSearchBinding constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryAdapter;
import app.adapter.MostSiteAdapter;
import app.adapter.TrendingSearchAdapter;

import com.melvevel.R;
import com.melvevel.view.autofillEditText.XSearchEditText;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data binding for the search page. Four adapters feed mboundView2 and the three inherited lists
 * listOne, recent and listThree.
 */
public final class SearchPageBinding extends MainSearchBinding {

    /**
     * Slots 0 to 4 are not listed; they hold the root and the four RecyclerViews in slots 1 to 4.
     * 30 slots cover the highest listed slot, 29.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final RecyclerView mboundView2;

    public SearchPageBinding(@NonNull View rootView, @NonNull DataBindingComponent component) {
        this(rootView, component, ViewDataBinding.mapBindings(component, rootView, 30, null, VIEW_IDS));
    }

    private SearchPageBinding(View rootView, DataBindingComponent component, Object[] bindings) {


        // Slot 2 goes to the superclass and is also kept here as mboundView2, so both refer to the
        // same list.
        super(component, rootView, (TextView) bindings[18],
                (LinearLayout) bindings[14],
                (MaterialCardView) bindings[28],
                (ImageButton) bindings[8],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[25],
                (ImageButton) bindings[7],
                (ImageView) bindings[9],
                (ShapeableImageView) bindings[5],
                (XSearchEditText) bindings[6],
                (ImageView) bindings[15],
                (ImageView) bindings[20],
                (ImageView) bindings[26],
                (ImageView) bindings[23],
                (RecyclerView) bindings[1],
                (RecyclerView) bindings[3],
                (RecyclerView) bindings[4],
                (RecyclerView) bindings[2],
                (NestedScrollView) bindings[11],
                (TextView) bindings[16],
                (TextView) bindings[29],
                (TextView) bindings[21],
                (TextView) bindings[27],
                (TextView) bindings[24],
                (View) bindings[10],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[22]);


        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to find these views.
        mboundView2 = (RecyclerView) bindings[2];
        mboundView2.setTag(null);
        listOne.setTag(null);
        recent.setTag(null);
        listThree.setTag(null);
        setRootTag(rootView);
        // Replaces the -1 with 0x10, which is in every mask below, so the first pass sets all four
        // lists.
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.btn_search_engine, 5);
        VIEW_IDS.put(R.id.et_search, 6);
        VIEW_IDS.put(R.id.btn_scan, 7);
        VIEW_IDS.put(R.id.btn_microphone, 8);
        VIEW_IDS.put(R.id.btn_search, 9);
        VIEW_IDS.put(R.id.view2, 10);
        VIEW_IDS.put(R.id.scroll_view, 11);
        VIEW_IDS.put(R.id.view_suggest_sites, 12);
        VIEW_IDS.put(R.id.view_copytext, 13);
        VIEW_IDS.put(R.id.btn_copy, 14);
        VIEW_IDS.put(R.id.img_icon, 15);
        VIEW_IDS.put(R.id.txt_copy, 16);
        VIEW_IDS.put(R.id.view_recent, 17);
        VIEW_IDS.put(R.id.btn_clear_recent, 18);
        VIEW_IDS.put(R.id.btn_more_recent, 19);
        VIEW_IDS.put(R.id.img_more_recent, 20);
        VIEW_IDS.put(R.id.txt_more_recent, 21);
        VIEW_IDS.put(R.id.view_trending, 22);
        VIEW_IDS.put(R.id.img_trend, 23);
        VIEW_IDS.put(R.id.txt_trend, 24);
        VIEW_IDS.put(R.id.btn_more_trending, 25);
        VIEW_IDS.put(R.id.img_more_trending, 26);
        VIEW_IDS.put(R.id.txt_more_trending, 27);
        VIEW_IDS.put(R.id.btn_customize, 28);
        VIEW_IDS.put(R.id.txt_customize, 29);
    }


    @Override
    public final void setFooterModel(@Nullable HistoryAdapter FooterModel) {

        // Bit 0x1 appears only in the 0x11 mask, so this rebinds listOne alone.
        this.mFooterModel = FooterModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setHeaderModel(@Nullable MostSiteAdapter Model) {

        this.mHeaderModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setStartModel(@Nullable TrendingSearchAdapter StartModel) {

        // Stored in mEndModel, which executeBindings reads as its local StartModel and binds to
        // listThree under mask 0x14.
        this.mEndModel = StartModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step keeps a bit set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final HistoryAdapter FooterModel = mFooterModel;
        final TrendingSearchAdapter EndModel = mStartModel;
        final TrendingSearchAdapter StartModel = mEndModel;
        final MostSiteAdapter Model = mHeaderModel;

        // Example: after setHeaderModel and setFooterModel the flags are 0x3. 0x3 & 0x12 and 0x3 &
        // 0x11 are nonzero, while 0x3 & 0x18 and 0x3 & 0x14 are 0, so only mboundView2 and listOne
        // are rebound.
        if ((dirtyFlags & 0x12L) != 0) {

            mboundView2.setAdapter(Model);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            listOne.setAdapter(FooterModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            recent.setAdapter(EndModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            listThree.setAdapter(StartModel);
        }
    }

    @Override
    public final void setEndModel(@Nullable TrendingSearchAdapter EndModel) {

        // The end model is stored in mStartModel and reaches recent under bit 0x8.
        this.mStartModel = EndModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8, 12, 19 and 13 are the ids the four setters notify. Ids 19 and 13 both take a
        // TrendingSearchAdapter, so the id alone picks which list it reaches.
        if (8 == variableId) {
            setFooterModel((HistoryAdapter) variable);
        } else if (12 == variableId) {
            setHeaderModel((MostSiteAdapter) variable);
        } else if (19 == variableId) {
            setStartModel((TrendingSearchAdapter) variable);
        } else if (13 == variableId) {
            setEndModel((TrendingSearchAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
