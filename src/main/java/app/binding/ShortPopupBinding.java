/*
 * View binding for two small layouts with two child views each. inflate builds popup_short with a
 * LinearLayout root and type 2, while bind wraps an existing view with a ConstraintLayout root and
 * type 3. Both look up their two views recursively and throw with the name of the first missing
 * id. getRoot uses type to choose the cast of the stored root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.consent.AppUtils;

import com.melvevel.R;

public final class ShortPopupBinding implements ViewBinding {

    public final View firstView;
    public final View secondView;
    public final ViewGroup rootGroup;
    // Selects how the root group is cast in getRoot()
    public final int type;

    public ShortPopupBinding(ViewGroup rootGroup, View firstView, View secondView, int type) {
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.type = type;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Type 0 casts to FrameLayout and 2 to LinearLayout; 1, 3 or any other value casts to
        // ConstraintLayout. A root of another class throws ClassCastException.
        switch (type) {
            case 0:
                return (FrameLayout) rootGroup;
            case 1:
                return switch (type) {
                    case 1 -> (ConstraintLayout) rootGroup;
                    default -> (ConstraintLayout) rootGroup;
                };
            case 2:
                return (LinearLayout) rootGroup;
            default:
                return switch (type) {
                    case 1 -> (ConstraintLayout) rootGroup;
                    default -> (ConstraintLayout) rootGroup;
                };
        }
    }


    @NonNull
    public static ShortPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the layout's root are not applied.
        View view = inflater.inflate(R.layout.popup_short, null, false);

        // i holds the id being looked up, so the message names whichever of the two views is
        // missing first.
        int i = R.id.btn_name;
        TextView btn_name = (TextView) AppUtils.findViewByIdRecursive(R.id.btn_name, view);
        if (btn_name != null) {
            i = R.id.btn_none;
            TextView btn_none = (TextView) AppUtils.findViewByIdRecursive(R.id.btn_none, view);
            if (btn_none != null) {
                // Type 2 makes getRoot cast the root to LinearLayout, matching this cast.
                return new ShortPopupBinding((LinearLayout) view, btn_name, btn_none, 2);
            }
        }

        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static ShortPopupBinding bind(@NonNull View rootView) {
        // Same pattern as inflate, but with btn_back and txt_title; rootView must be a
        // ConstraintLayout.
        int i = R.id.btn_back;
        ImageButton btn_back = (ImageButton) AppUtils.findViewByIdRecursive(R.id.btn_back, rootView);
        if (btn_back != null) {
            i = R.id.txt_title;
            TextView txt_title = (TextView) AppUtils.findViewByIdRecursive(R.id.txt_title, rootView);
            if (txt_title != null) {
                // Type 3 falls to getRoot's default branch, which casts to ConstraintLayout.
                return new ShortPopupBinding((ConstraintLayout) rootView, btn_back, txt_title, 3);
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
