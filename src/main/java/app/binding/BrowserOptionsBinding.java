/*
 * Binds the options popup by inflating popup_browser_options and finding ten row ids plus the
 * desktop-mode image, failing on the first one that is absent. The rows travel to the constructor
 * as an array whose order matches the ids array. Only inflate creates this binding, because the
 * constructor is private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvevel.R;

/**
 * View binding of the browser options popup (popup_browser_options): one row per option and the
 * desktop-mode tick, which the desktop toggle also reads as iconView.
 */
public final class BrowserOptionsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final LinearLayout btnShare;
    @NonNull public final LinearLayout btnTranslate;
    @NonNull public final LinearLayout btnFind;
    @NonNull public final LinearLayout btnDownload;
    @NonNull public final LinearLayout btnPdf;
    @NonNull public final LinearLayout btnDesktop;
    @NonNull public final LinearLayout btnAddbookmark;
    @NonNull public final LinearLayout btnAddspeed;
    @NonNull public final LinearLayout btnAddhome;
    @NonNull public final LinearLayout btnAddoffline;
    @NonNull public final ImageView imgDesktopmode;
    @NonNull public final ImageView iconView;

    /**
     * rows must follow the ids order in inflate: index 5 is btn_desktop and index 9 is
     * btn_addoffline.
     */
    private BrowserOptionsBinding(LinearLayout rootView, LinearLayout[] rows, ImageView imgDesktopmode) {
        this.rootView = rootView;
        this.btnShare = rows[0];
        this.btnTranslate = rows[1];
        this.btnFind = rows[2];
        this.btnDownload = rows[3];
        this.btnPdf = rows[4];
        this.btnDesktop = rows[5];
        this.btnAddbookmark = rows[6];
        this.btnAddspeed = rows[7];
        this.btnAddhome = rows[8];
        this.btnAddoffline = rows[9];
        this.imgDesktopmode = imgDesktopmode;
        // Both fields refer to one view, so code using either name acts on the same tick image.
        this.iconView = imgDesktopmode;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root stays the popup's own LinearLayout, which the
        // final cast needs. The root is then added to parent by hand if asked.
        View root = inflater.inflate(R.layout.popup_browser_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int[] ids = {R.id.btn_share, R.id.btn_translate, R.id.btn_find, R.id.btn_download, R.id.btn_pdf,
                R.id.btn_desktop, R.id.btn_addbookmark, R.id.btn_addspeed, R.id.btn_addhome, R.id.btn_addoffline};
        LinearLayout[] rows = new LinearLayout[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches the whole inflated tree, so the rows may be nested at any
            // depth.
            rows[i] = root.findViewById(ids[i]);
            if (rows[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Looked up apart from the rows because it is an ImageView, not a LinearLayout.
        ImageView imgDesktopmode = root.findViewById(R.id.img_desktopmode);
        if (imgDesktopmode == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.img_desktopmode));
        }
        // The cast requires the layout's root element to be a LinearLayout.
        return new BrowserOptionsBinding((LinearLayout) root, rows, imgDesktopmode);
    }
}
