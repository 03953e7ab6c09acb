/*
 * Binds the bookmark options popup. inflate builds popup_bookmark_options and passes the root to
 * bind. bind looks up four TextViews one after another and constructs the binding only when all of
 * them exist. The local id holds whichever id is being looked up at each step, so a failed lookup
 * falls through the nested ifs and the exception names exactly that id. The root must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvevel.R;

/** View binding for popup_bookmark_options: new, select, select all and unselect. */
public final class PopupBookmarkOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView btnNew;
    @NonNull
    public final TextView btnSelect;
    @NonNull
    public final TextView btnAllselect;
    @NonNull
    public final TextView btnUnselect;

    /**
     * Private, so construction goes through bind, which passes only non-null views.
     */
    private PopupBookmarkOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNew,
            @NonNull TextView btnSelect, @NonNull TextView btnAllselect, @NonNull TextView btnUnselect) {
        this.rootView = rootView;
        this.btnNew = btnNew;
        this.btnSelect = btnSelect;
        this.btnAllselect = btnAllselect;
        this.btnUnselect = btnUnselect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupBookmarkOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupBookmarkOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false because attaching would make inflate return the parent
        // instead of the popup's root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.popup_bookmark_options, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupBookmarkOptionsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. For example, if btn_select is absent, id still
        // holds R.id.btn_select when control reaches the throw.
        int id = R.id.btn_new;
        TextView btnNew = rootView.findViewById(id);
        if (btnNew != null) {
            id = R.id.btn_select;
            TextView btnSelect = rootView.findViewById(id);
            if (btnSelect != null) {
                id = R.id.btn_allselect;
                TextView btnAllselect = rootView.findViewById(id);
                if (btnAllselect != null) {
                    id = R.id.btn_unselect;
                    TextView btnUnselect = rootView.findViewById(id);
                    if (btnUnselect != null) {
                        return new PopupBookmarkOptionsBinding((LinearLayout) rootView, btnNew, btnSelect,
                                btnAllselect, btnUnselect);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; when all four views are present, bind has
        // already returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
