/*
 * Binds the folder-picker layout. inflate builds activity_bookmakr_folder and passes the root to
 * bind, which resolves seven child ids in a fixed order into an array. The private constructor
 * then reads that array by index. Several field names differ from the ids they hold: cardTop comes
 * from btn_back, cardBottom from btn_add, recyclerView from rv_list and btnClose from btn_cancel.
 * The ids array in bind is therefore the place to check which view a field refers to. The root
 * must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melvevel.R;

import util.ViewLookup;

/**
 * View binding for activity_bookmakr_folder, the folder picker: cardTop is the toolbar's back
 * button, cardBottom its add button, btnClose the cancel card and btnSelect the select card.
 */
public final class FolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton cardTop;
    @NonNull
    public final ImageButton cardBottom;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialCardView btnClose;
    @NonNull
    public final MaterialCardView btnSelect;
    @NonNull
    public final TextView txtAdd;

    /**
     * Slot i here matches ids[i] in bind: 0 btn_back, 1 btn_add, 2 txt_title, 3 rv_list, 4
     * btn_cancel, 5 btn_select, 6 txt_add.
     */
    private FolderBinding(@NonNull ConstraintLayout rootView, @NonNull View[] v) {
        this.rootView = rootView;
        this.cardTop = (ImageButton) v[0];
        this.cardBottom = (ImageButton) v[1];
        this.txtTitle = (TextView) v[2];
        this.recyclerView = (RecyclerView) v[3];
        this.btnClose = (MaterialCardView) v[4];
        this.btnSelect = (MaterialCardView) v[5];
        this.txtAdd = (TextView) v[6];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, so the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false even when a parent is given, because attaching would
        // make inflate return the parent instead of this layout's root. The parent still supplies
        // layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_bookmakr_folder, parent, false);
        // If attachToParent is true while parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks every view up by id; a missing one is named in a NullPointerException.
     */
    @NonNull
    public static FolderBinding bind(@NonNull View rootView) {
        // This order fixes the constructor's indexes; reordering it without updating the
        // constructor moves fields onto other views.
        int[] ids = {R.id.btn_back, R.id.btn_add, R.id.txt_title, R.id.rv_list, R.id.btn_cancel,
                R.id.btn_select, R.id.txt_add};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewLookup.findChildViewById(ids[i], rootView);
            if (v[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FolderBinding((ConstraintLayout) rootView, v);
    }
}
