/*
 * Holds the views of a page layout and two bound adapters. The layout has a search bar, speed and
 * transfer readouts, a wallpaper, a private-mode panel and a most-visited list. A subclass
 * supplies all twenty-four views through the constructor and implements the two abstract setters
 * for mPageState and mSettingsState. applyMostVisitedVisibility reads mSettingsState, so unless
 * that field holds an adapter with items, the section stays hidden.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DefaultSiteAdapter;
import app.adapter.DefaultSitesAdapter;

public abstract class PageSettingsBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    protected DefaultSiteAdapter mPageState;
    protected DefaultSitesAdapter mSettingsState;
    public final ImageButton btnAppearance;
    public final TextView btnClear;
    public final ImageView btnMicrophone;
    public final ImageView btnScan;
    public final ImageView btnSearchEngine;
    public final RelativeLayout btnSpeed;
    public final TextView etSearch;
    public final ImageView imgDown;
    public final ImageView imgDownload;
    public final ImageView imgIcon;
    public final ImageView imgUpload;
    public final ImageView imgWallpaper;
    public final LinearLayout mostVisitedView;
    public final RecyclerView rvDefault;
    public final TextView tagMostVisited;
    public final TextView txtDownload;
    public final TextView txtSpeed;
    public final TextView txtUpload;
    public final RelativeLayout viewCaptureThumb;
    public final LinearLayout viewExpandInfo;
    public final LinearLayout viewMain;
    public final LinearLayout viewPrivate;
    public final LinearLayout viewSearch;
    public final RelativeLayout viewStatus;

    public PageSettingsBinding(Object bindingComponent, View root, ImageButton btnAppearance, TextView btnClear,
            ImageView btnMicrophone, ImageView btnScan, ImageView btnSearchEngine, RelativeLayout btnSpeed,
            TextView etSearch, ImageView imgDown, ImageView imgDownload, ImageView imgIcon,
            ImageView imgUpload, ImageView imgWallpaper, LinearLayout mostVisitedView, RecyclerView rvDefault,
            TextView tagMostVisited, TextView txtDownload, TextView txtSpeed, TextView txtUpload,
            RelativeLayout viewCaptureThumb, LinearLayout viewExpandInfo, LinearLayout viewMain,
            LinearLayout viewPrivate, LinearLayout viewSearch, RelativeLayout viewStatus) {
        // Zero observable local fields, matching LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.btnAppearance = btnAppearance;
        this.btnClear = btnClear;
        this.btnMicrophone = btnMicrophone;
        this.btnScan = btnScan;
        this.btnSearchEngine = btnSearchEngine;
        this.btnSpeed = btnSpeed;
        this.etSearch = etSearch;
        this.imgDown = imgDown;
        this.imgDownload = imgDownload;
        this.imgIcon = imgIcon;
        this.imgUpload = imgUpload;
        this.imgWallpaper = imgWallpaper;
        this.mostVisitedView = mostVisitedView;
        this.rvDefault = rvDefault;
        this.tagMostVisited = tagMostVisited;
        this.txtDownload = txtDownload;
        this.txtSpeed = txtSpeed;
        this.txtUpload = txtUpload;
        this.viewCaptureThumb = viewCaptureThumb;
        this.viewExpandInfo = viewExpandInfo;
        this.viewMain = viewMain;
        this.viewPrivate = viewPrivate;
        this.viewSearch = viewSearch;
        this.viewStatus = viewStatus;
    }

    /**
     * The most-visited section shows only outside private mode and only while its adapter has
     * sites to show.
     */
    public void applyMostVisitedVisibility(boolean isPrivate) {
        // A null adapter counts as empty, so calling this before any settings adapter is stored
        // hides the section instead of throwing.
        boolean hasSites = mSettingsState != null && mSettingsState.getItemCount() > 0;
        // Worked cases: not private with 3 sites gives VISIBLE. Private with 3 sites, or not
        // private with 0 sites, gives GONE, which also frees the section's layout space.
        mostVisitedView.setVisibility(!isPrivate && hasSites ? View.VISIBLE : View.GONE);
    }

    /**
     * Abstract, so the subclass decides how the page adapter reaches its views.
     */
    public abstract void setPageState(DefaultSiteAdapter pageState);

    /**
     * applyMostVisitedVisibility counts the items in mSettingsState, the field that matches this
     * setter.
     */
    public abstract void setSettingsState(DefaultSitesAdapter settingsState);
}
