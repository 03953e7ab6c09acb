/*
 * Declares the views that a browser-screen binding shares with its subclasses. These are
 * ImageButtons for back, forward, refresh, home, menu, tabs, bookmark, share, download and
 * settings, plus an avatar, an address field, and a WebViewEx. The screen also has a FrameLayout
 * container, a SwipeRefreshLayout and a ProgressBar, toolbar and bar layouts, a title, and a
 * nested ItemBinding. It also holds selectedIndex, which subclasses change through
 * setSelectedIndex. The constructor only stores references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvevel.view.WebViewEx;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class WebBrowserBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnBookmark;
    @NonNull
    public final ImageButton btnDownload;
    @NonNull
    public final ImageButton btnForward;
    @NonNull
    public final ImageButton btnHome;
    @NonNull
    public final ImageButton btnMenu;
    @NonNull
    public final ImageButton btnRefresh;
    @NonNull
    public final ImageButton btnSettings;
    @NonNull
    public final ImageButton btnShare;
    @NonNull
    public final ImageButton btnTabs;
    @NonNull
    public final ShapeableImageView imgAvatar;
    @NonNull
    public final LinearLayout tabBar;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final AppCompatEditText addressBar;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    /**
     * A nested binding rather than a view; its own views are reached through it.
     */
    @NonNull
    public final ItemBinding navBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final WebViewEx webView;
    @NonNull
    public final FrameLayout webContainer;

    /**
     * Parameter order differs from field order: addressBar follows btnMenu and webView comes last.
     * Several ImageButton parameters sit in a row, so swapping two still compiles but wires the
     * wrong buttons; match this signature exactly.
     */
    public WebBrowserBaseBinding(Object component, View root, ImageButton btnBack,
            ImageButton btnForward, ImageButton btnRefresh, ImageButton btnHome,
            ShapeableImageView imgAvatar, ImageButton btnMenu, AppCompatEditText addressBar,
            FrameLayout webContainer, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh,
            ImageButton btnTabs, ImageButton btnBookmark, ImageButton btnShare,
            ImageButton btnDownload, ImageButton btnSettings, ConstraintLayout toolbarLayout,
            ItemBinding navBar, LinearLayout bottomBar, TextView txtTitle,
            LinearLayout tabBar, WebViewEx webView) {
        // 0 tells ViewDataBinding that no observable fields are tracked.
        super(component, root, 0);
        this.btnBack = btnBack;
        this.btnForward = btnForward;
        this.btnRefresh = btnRefresh;
        this.btnHome = btnHome;
        this.imgAvatar = imgAvatar;
        this.btnMenu = btnMenu;
        this.addressBar = addressBar;

        this.webContainer = webContainer;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.btnTabs = btnTabs;
        this.btnBookmark = btnBookmark;
        this.btnShare = btnShare;
        this.btnDownload = btnDownload;
        this.btnSettings = btnSettings;
        this.toolbarLayout = toolbarLayout;
        this.navBar = navBar;
        this.bottomBar = bottomBar;
        this.txtTitle = txtTitle;
        this.tabBar = tabBar;
        this.webView = webView;
    }

    /**
     * Starts null; subclasses write it in setSelectedIndex.
     */
    public Integer selectedIndex;

    public abstract void setSelectedIndex(@Nullable Integer selectedIndex);
}
