/*
 * View binding for the no-internet dialog. inflateInternetDialog inflates dialog_internet with no
 * parent and looks up its four children in a fixed order. It throws a NullPointerException naming
 * the first missing ID; otherwise it wraps the views with variant 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.juky.squircleview.views.SquircleConstraintLayout;

import com.melvevel.R;

import app.consent.AppUtils;

public final class InternetDialogBinding implements ViewBinding {
    public final ViewGroup btnOffline;
    public final ViewGroup btnRetry;
    public final View txtOffline;
    public final View txtRetry;
    public final LinearLayout root;
    public final int layoutVariant;

    /**
     * Stores layoutVariant, but getRoot returns root for every value.
     */
    public InternetDialogBinding(LinearLayout root, ViewGroup btn_offline, ViewGroup btn_retry, View txt_offline, View txt_retry, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.root = root;
        this.btnOffline = btn_offline;
        this.btnRetry = btn_retry;
        this.txtOffline = txt_offline;
        this.txtRetry = txt_retry;
    }

    public static InternetDialogBinding inflateInternetDialog(LayoutInflater inflater) {
        // The root must be a LinearLayout, or the cast at construction throws ClassCastException.
        final View rootView = inflater.inflate(R.layout.dialog_internet, null, false);

        // i tracks the ID being looked up, so the exception below names the first view not found;
        // later lookups are skipped.
        int i = R.id.btn_offline;
        // A view of another type under this ID throws ClassCastException here rather than taking
        // the missing-view path.
        SquircleConstraintLayout v_btn_offline = (SquircleConstraintLayout) AppUtils.findViewByIdRecursive(i, rootView);
        if(v_btn_offline != null) {
            i = R.id.btn_retry;
            SquircleConstraintLayout v_btn_retry = (SquircleConstraintLayout) AppUtils.findViewByIdRecursive(i, rootView);
            if(v_btn_retry != null) {
                i = R.id.txt_offline;
                TextView v_txt_offline = (TextView) AppUtils.findViewByIdRecursive(i, rootView);
                if(v_txt_offline != null) {
                    i = R.id.txt_retry;
                    TextView v_txt_retry = (TextView) AppUtils.findViewByIdRecursive(i, rootView);
                    if(v_txt_retry != null) {
                        final InternetDialogBinding root_view = new InternetDialogBinding((LinearLayout)rootView,
                                v_btn_offline,
                                v_btn_retry,
                                v_txt_offline,
                                v_txt_retry,
                                0);
                        return root_view;
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of the saved ID.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Every branch returns root, so layoutVariant does not change the result.
        switch (this.layoutVariant) {
            case 1:
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
