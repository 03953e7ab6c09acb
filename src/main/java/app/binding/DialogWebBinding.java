/*
 * Binds the link and image action sheet. bind looks up nine child ids in a fixed order, stores the
 * views in an array and passes it to the private constructor. The constructor casts each slot to
 * its field type by index. The ids array in bind and the indexes in the constructor must stay in
 * step: inserting an id in one place but not the other shifts every later field onto the wrong
 * view. There is no inflate method, so callers pass in a root that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvevel.R;

import util.ViewLookup;

/**
 * View binding for dialog_web, the link/image action sheet.
 */
public final class DialogWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtLink;
    @NonNull
    public final LinearLayout btnOpenNewTab;
    @NonNull
    public final LinearLayout btnOpenPrivateTab;
    @NonNull
    public final LinearLayout btnSaveImage;
    @NonNull
    public final LinearLayout btnCopyText;
    @NonNull
    public final LinearLayout btnCopy;
    @NonNull
    public final LinearLayout btnShare;
    @NonNull
    public final LinearLayout btnDownloadLink;

    /**
     * Slots 0 and 1 must be TextViews and slots 2 to 8 LinearLayouts; a view of another type at
     * any slot throws ClassCastException.
     */
    private DialogWebBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.txtTitle = (TextView) views[0];
        this.txtLink = (TextView) views[1];
        this.btnOpenNewTab = (LinearLayout) views[2];
        this.btnOpenPrivateTab = (LinearLayout) views[3];
        this.btnSaveImage = (LinearLayout) views[4];
        this.btnCopyText = (LinearLayout) views[5];
        this.btnCopy = (LinearLayout) views[6];
        this.btnShare = (LinearLayout) views[7];
        this.btnDownloadLink = (LinearLayout) views[8];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks every view up by id; a missing one is named in a NullPointerException.
     */
    @NonNull
    public static DialogWebBinding bind(@NonNull View rootView) {
        // This order fixes the constructor's indexes: txt_link is slot 1 and btn_download_link is
        // slot 8.
        int[] ids = {R.id.txt_title, R.id.txt_link, R.id.btn_open_new_tab, R.id.btn_open_private_tab,
                R.id.btn_save_image, R.id.btn_copy_text, R.id.btn_copy, R.id.btn_share, R.id.btn_download_link};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop stops at the first absent id, so later ids are never looked up.
            views[i] = ViewLookup.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a LinearLayout, or this cast throws.
        return new DialogWebBinding((LinearLayout) rootView, views);
    }
}
