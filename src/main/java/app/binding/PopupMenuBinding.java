/*
 * Builds a view binding for a popup menu of six rows: copy, delete, edit, new tab, private tab and
 * share. inflate inflates the layout and looks up each row by id in a fixed order. It either
 * returns a binding that holds all six rows or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.consent.AppUtils;

import com.melvevel.R;

public final class PopupMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnCopy;

    @NonNull
    public final LinearLayout btnDelete;

    @NonNull
    public final LinearLayout btnEdit;

    @NonNull
    public final LinearLayout btnNewTab;

    @NonNull
    public final LinearLayout btnPrivateTab;

    @NonNull
    public final LinearLayout btnShare;

    public PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCopy,
            @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnEdit,
            @NonNull LinearLayout btnNewTab, @NonNull LinearLayout btnPrivateTab,
            @NonNull LinearLayout btnShare) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnNewTab = btnNewTab;
        this.btnPrivateTab = btnPrivateTab;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the returned root is detached and gets no parent-derived
        // layout params.
        View view = inflater.inflate(R.layout.popup_edit_defaultsite, null, false);
        int id;
        // Labeled block: each failed lookup stores its id and breaks out to the throw below.
        // Reaching the return means all six rows were found.
        missingId: {
            LinearLayout btnCopy = (LinearLayout) AppUtils.findChildViewById(R.id.btn_copy, view);
            if (btnCopy == null) {
                id = R.id.btn_copy;
                break missingId;
            }

            LinearLayout btnDelete = (LinearLayout) AppUtils.findChildViewById(R.id.btn_delete, view);
            if (btnDelete == null) {
                id = R.id.btn_delete;
                break missingId;
            }

            LinearLayout btnEdit = (LinearLayout) AppUtils.findChildViewById(R.id.btn_edit, view);
            if (btnEdit == null) {
                id = R.id.btn_edit;
                break missingId;
            }

            LinearLayout btnNewTab = (LinearLayout) AppUtils.findChildViewById(R.id.btn_new_tab, view);
            if (btnNewTab == null) {
                id = R.id.btn_new_tab;
                break missingId;
            }

            LinearLayout btnPrivateTab = (LinearLayout) AppUtils.findChildViewById(R.id.btn_private_tab, view);
            if (btnPrivateTab == null) {
                id = R.id.btn_private_tab;
                break missingId;
            }

            LinearLayout btnShare = (LinearLayout) AppUtils.findChildViewById(R.id.btn_share, view);
            if (btnShare == null) {
                id = R.id.btn_share;
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with a ClassCastException.
            return new PopupMenuBinding((LinearLayout) view, btnCopy, btnDelete, btnEdit, btnNewTab,
                    btnPrivateTab, btnShare);
        }
        // Example: if btn_edit is missing, id holds R.id.btn_edit, and getResourceName turns it
        // into its package:type/entry name, which goes into the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
