/*
 * Binds the data usage popup's views from a view inflated elsewhere. bind casts the given view to
 * ConstraintLayout, and the private constructor finds each field by id under it. Because nothing
 * here inflates, the caller must pass the root of dialog_data_info itself, not a parent or child
 * of it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvevel.R;

/**
 * Views of the data usage popup (dialog_data_info): live speed, upload/download rates, the day's
 * mobile and Wi-Fi usage, the signal level and a banner slot.
 */
public final class DataInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View clickableView;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView txtSpeed;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView imgUpload;
    @NonNull
    public final TextView txtUpload;
    @NonNull
    public final ImageView imgUp;
    @NonNull
    public final ImageView imgDownload;
    @NonNull
    public final TextView txtDownload;
    @NonNull
    public final TextView txtMobiledata;
    @NonNull
    public final TextView txtWifi;
    @NonNull
    public final TextView txtSignal;
    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * Each lookup runs once here, and the fields keep those views for the binding's lifetime.
     * Callers update them directly instead of searching again.
     */
    private DataInfoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // clickableView is typed as a plain View, so a view of any type with this id fits.
        this.clickableView = rootView.findViewById(R.id.clickable_view);
        this.imgIcon = rootView.findViewById(R.id.img_icon);
        this.txtSpeed = rootView.findViewById(R.id.txt_speed);
        this.btnClose = rootView.findViewById(R.id.btn_close);
        this.imgUpload = rootView.findViewById(R.id.img_upload);
        this.txtUpload = rootView.findViewById(R.id.txt_upload);
        this.imgUp = rootView.findViewById(R.id.img_up);
        this.imgDownload = rootView.findViewById(R.id.img_download);
        this.txtDownload = rootView.findViewById(R.id.txt_download);
        this.txtMobiledata = rootView.findViewById(R.id.txt_mobiledata);
        this.txtWifi = rootView.findViewById(R.id.txt_wifi);
        this.txtSignal = rootView.findViewById(R.id.txt_signal);
        this.bannerContainer = rootView.findViewById(R.id.banner_container);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataInfoBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view is not a ConstraintLayout.
        return new DataInfoBinding((ConstraintLayout) rootView);
    }
}
