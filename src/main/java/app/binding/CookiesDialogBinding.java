/*
 * Binds the cookie dialog's radio group and its three choices. inflate checks every id first and
 * then looks each one up again for the constructor, so a missing view fails with its name instead
 * of leaving a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvevel.R;

/**
 * View binding of the cookie setting dialog (dialog_cookies).
 */
public final class CookiesDialogBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final RadioGroup radioGroup;
    @NonNull public final RadioButton check1;
    @NonNull public final RadioButton check2;
    @NonNull public final RadioButton check3;

    private CookiesDialogBinding(LinearLayout rootView, RadioGroup radioGroup, RadioButton check1, RadioButton check2, RadioButton check3) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CookiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied and the view is not
        // attached anywhere.
        View root = inflater.inflate(R.layout.dialog_cookies, null, false);
        int[] ids = {R.id.radio_group, R.id.check1, R.id.check2, R.id.check3};
        // Checks in ids order, so the first missing id in that order is the one named.
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // The root cast requires dialog_cookies to have a LinearLayout as its root element.
        return new CookiesDialogBinding((LinearLayout) root, root.findViewById(R.id.radio_group),
                root.findViewById(R.id.check1), root.findViewById(R.id.check2), root.findViewById(R.id.check3));
    }
}
