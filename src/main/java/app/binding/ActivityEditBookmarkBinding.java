/*
 * Binds the edit-bookmark screen by looking up ten ids in a fixed order and handing the found
 * views to the constructor as one array. The constructor casts each slot to its field's type, so
 * the ids order in bind and the indices in the constructor must change together. inflate always
 * inflates without attaching and then adds the root itself, so bind receives the layout's own
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melvevel.R;

import util.ViewLookup;

/**
 * View binding for activity_edit_bookmark. fieldValueInput is the name field and fieldNameInput
 * the address field; cardPrimary is the save card. formLayout and btnSave are both the folder row,
 * which opens the folder picker, and the three folder-title names all point at its text.
 */
public final class ActivityEditBookmarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final EditText fieldValueInput;
    @NonNull
    public final EditText fieldNameInput;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final LinearLayout btnSave;
    @NonNull
    public final TextView cardChildRowTitle;
    @NonNull
    public final TextView cardChildTitle;
    @NonNull
    public final TextView phoneValueText;
    @NonNull
    public final MaterialCardView btnCancel;
    @NonNull
    public final MaterialCardView cardPrimary;
    @NonNull
    public final TextView txtAdd;

    /**
     * Slot 5 fills two fields and slot 6 fills three, so those names are the same view objects. A
     * wrong view type in the layout fails here with a ClassCastException.
     */
    private ActivityEditBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull View[] v) {
        this.rootView = rootView;
        this.backButton = (ImageButton) v[0];
        this.txtTitle = (TextView) v[1];
        this.clearButton = (ImageButton) v[2];
        // v[3] comes from R.id.et_name and v[4] from R.id.et_address, following the ids order in
        // bind.
        this.fieldValueInput = (EditText) v[3];
        this.fieldNameInput = (EditText) v[4];
        this.formLayout = (LinearLayout) v[5];
        this.btnSave = (LinearLayout) v[5];
        this.cardChildRowTitle = (TextView) v[6];
        this.cardChildTitle = (TextView) v[6];
        this.phoneValueText = (TextView) v[6];
        this.btnCancel = (MaterialCardView) v[7];
        this.cardPrimary = (MaterialCardView) v[8];
        this.txtAdd = (TextView) v[9];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's root rather than parent, which
        // is what bind and its ConstraintLayout cast need. parent still supplies the layout
        // params.
        View root = inflater.inflate(R.layout.activity_edit_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks every view up by id; a missing one is named in a NullPointerException.
     */
    @NonNull
    public static ActivityEditBookmarkBinding bind(@NonNull View rootView) {
        // Order matters: index i here becomes v[i] in the constructor. For example,
        // R.id.btn_select_file at index 5 becomes both formLayout and btnSave.
        int[] ids = {R.id.btn_back, R.id.txt_title, R.id.btn_delete, R.id.et_name, R.id.et_address,
                R.id.btn_select_file, R.id.txt_file, R.id.btn_cancel, R.id.btn_save, R.id.txt_add};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewLookup.findChildViewById(ids[i], rootView);
            if (v[i] == null) {
                // The resource name is looked up only to build the message, which names the first
                // id not found in scan order.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ActivityEditBookmarkBinding((ConstraintLayout) rootView, v);
    }
}
