/*
 * Holds the views of one of several inflated layouts in one class of generic fields. layoutVariant
 * records which constructor filled them, so getRoot knows which field holds the root. Each of the
 * two factory methods inflates a layout and looks up its required children by ID in a fixed order.
 * At the first missing child it throws a NullPointerException naming that resource; otherwise it
 * passes the views to a constructor. The per-type constructors store some arguments in fields
 * whose names differ from the parameter's, so a field's content depends on the variant, not on its
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.juky.squircleview.views.SquircleConstraintLayout;

import com.melvevel.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.consent.AppUtils;

public final class DialogOrItemBinding implements ViewBinding {
    /**
     * Holds the root in variants 0, 1 and 2; in variants 3 and 4 it holds a child LinearLayout.
     */
    public final ViewGroup rootGroup;
    public final View cardView;
    /**
     * Holds the root in variants 3 and 4; in variants 0 and 2 it holds a child view.
     */
    public final View container;
    public final View actionView;
    public final View checkedView;
    public final View relativeLayout;
    public final TextView titleView;
    public final View emptyText;
    // The type of layout
    public final int layoutVariant;

    // Constructor for CONSTRAINT
    public DialogOrItemBinding(ConstraintLayout rootView, MaterialCardView cardView, ImageView container, final android.widget.ImageView actionView, RelativeLayout checkedView, TextView relativeLayout, TextView titleView, LinearLayout linearLayout) {
        // Variant 4: the root goes into container and each later argument moves one field along.
        // In the wallpaper item, img_checked therefore ends up in actionView and the view_more
        // LinearLayout in rootGroup.
        this.layoutVariant = 4;
        this.container = rootView;
        this.cardView = cardView;
        this.actionView = container;
        this.checkedView = actionView;
        this.relativeLayout = checkedView;
        this.titleView = relativeLayout;
        this.emptyText = titleView;
        this.rootGroup = linearLayout;
    }

    // General constructor; the layout type is passed in
    public DialogOrItemBinding(ViewGroup rootView, View cardView, View container, View actionView, View checkedView, View relativeLayout, TextView titleView, TextView emptyText, int layoutVariant) {
        // layoutVariant is taken as given. getRoot then reads rootGroup for 0, 1 and 2, and
        // container for 3, 4 and any other value.
        this.layoutVariant = layoutVariant;
        this.rootGroup = rootView;
        this.cardView = cardView;
        this.container = container;
        this.actionView = actionView;
        this.checkedView = checkedView;
        this.relativeLayout = relativeLayout;
        this.titleView = titleView;
        this.emptyText = emptyText;
    }

    // Constructor for LINEAR
    public DialogOrItemBinding(LinearLayout rootView, SquircleConstraintLayout cardView, SquircleConstraintLayout container, ImageView actionView, TextView checkedView, TextView relativeLayout, TextView titleView, View emptyText) {
        // Variant 2: the root goes into rootGroup and the last four arguments are stored
        // crosswise. The argument named checkedView lands in titleView, and the one named
        // titleView lands in checkedView.
        this.layoutVariant = 2;
        this.rootGroup = rootView;
        this.cardView = cardView;
        this.container = container;
        this.actionView = actionView;
        this.titleView = checkedView;
        this.emptyText = relativeLayout;
        this.checkedView = titleView;
        this.relativeLayout = emptyText;
    }

    // Constructor for FRAME
    public DialogOrItemBinding(FrameLayout rootView, ImageButton imageView, MaterialCardView switchView, ShapeableImageView ytLogo, ImageButton webRootView, ImageView lottieView, TextView progressBar, LinearLayout webView) {
        // Variant 3: container holds the FrameLayout root, which getRoot returns directly, while
        // the trailing LinearLayout goes into rootGroup.
        this.layoutVariant = 3;
        this.container = rootView;
        this.actionView = imageView;
        this.cardView = switchView;
        this.checkedView = ytLogo;
        this.relativeLayout = webRootView;
        this.emptyText = lottieView;
        this.titleView = progressBar;
        this.rootGroup = webView;
    }

    /**
     * Inflates dialog_exit_view with no parent, so it is not attached and its root gets no layout
     * params from one. The root must be a LinearLayout or the later cast throws
     * ClassCastException.
     */
    public static DialogOrItemBinding inflateExitDialog(LayoutInflater inflater) {
        final View rootView = inflater.inflate(R.layout.dialog_exit_view, null, false);

        // i always holds the ID being looked up, so after a null result control drops out of the
        // nesting with i naming the first missing view. Views after that one are never searched.
        int i = R.id.btn_cancel;
        // A view found under this ID but of another type makes the cast throw ClassCastException
        // instead of reaching the missing-view path.
        MaterialCardView v_btn_cancel = (MaterialCardView) AppUtils.findViewByIdRecursive(i, rootView);
        if(v_btn_cancel != null) {
            i = R.id.btn_exit;
            MaterialCardView v_btn_exit = (MaterialCardView) AppUtils.findViewByIdRecursive(i, rootView);
            if(v_btn_exit != null) {
                i = R.id.check_clear_history;
                CheckBox v_check_clear_history = (CheckBox) AppUtils.findViewByIdRecursive(i, rootView);
                if(v_check_clear_history != null) {
                    i = R.id.check_clear_recent;
                    CheckBox v_check_clear_recent = (CheckBox) AppUtils.findViewByIdRecursive(i, rootView);
                    if(v_check_clear_recent != null) {
                        i = R.id.check_clear_tab;
                        CheckBox v_check_clear_tab = (CheckBox) AppUtils.findViewByIdRecursive(i, rootView);
                        if(v_check_clear_tab != null) {
                            i = R.id.txt_exit;
                            TextView v_txt_exit = (TextView) AppUtils.findViewByIdRecursive(i, rootView);
                            if(v_txt_exit != null) {
                                i = R.id.txt_title;
                                TextView v_txt_title = (TextView) AppUtils.findViewByIdRecursive(i, rootView);
                                if(v_txt_title != null) {
                                    // Uses the general constructor with variant 0, so getRoot
                                    // returns rootGroup. The mapping is btn_cancel to cardView,
                                    // btn_exit to container, and the three check boxes to
                                    // actionView, checkedView and relativeLayout. txt_exit and
                                    // txt_title go to titleView and emptyText.
                                    final DialogOrItemBinding root_view = new DialogOrItemBinding((LinearLayout)rootView,
                                            v_btn_cancel,
                                            v_btn_exit,
                                            v_check_clear_history,
                                            v_check_clear_recent,
                                            v_check_clear_tab,
                                            v_txt_exit,
                                            v_txt_title,
                                            0
                                    );
                                    return root_view;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null; getResourceName turns the saved ID into its
        // full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates item_wallpapers against parent without attaching it, so layout params come from
     * parent and adding the view is left to the caller. The root must be a ConstraintLayout.
     */
    public static DialogOrItemBinding inflateWallpaperItem(LayoutInflater inflater, ViewGroup parent) {
        final var rootView = inflater.inflate(R.layout.item_wallpapers, parent, false);

        int i = R.id.card;
        MaterialCardView v_card = (MaterialCardView) AppUtils.findViewByIdRecursive(i, rootView);
        if(v_card != null) {
            i = R.id.img_checked;
            ImageView v_img_checked = (ImageView) AppUtils.findViewByIdRecursive(i, rootView);
            if(v_img_checked != null) {
                i = R.id.img_thumbnail;
                ImageView v_img_thumbnail = (ImageView) AppUtils.findViewByIdRecursive(i, rootView);
                if(v_img_thumbnail != null) {
                    i = R.id.relative;
                    RelativeLayout v_relative = (RelativeLayout) AppUtils.findViewByIdRecursive(i, rootView);
                    if(v_relative != null) {
                        i = R.id.txt_name;
                        TextView v_txt_name = (TextView) AppUtils.findViewByIdRecursive(i, rootView);
                        if(v_txt_name != null) {
                            i = R.id.txt_none;
                            TextView v_txt_none = (TextView) AppUtils.findViewByIdRecursive(i, rootView);
                            if(v_txt_none != null) {
                                i = R.id.view_more;
                                final LinearLayout v_view_more = (LinearLayout) AppUtils.findViewByIdRecursive(i, rootView);
                                if(v_view_more != null) {
                                    // With these static argument types the eight-argument
                                    // variant-4 constructor is chosen, so getRoot later returns
                                    // container, which holds rootView.
                                    final DialogOrItemBinding root_view = new DialogOrItemBinding(
                                            (ConstraintLayout)rootView,
                                            v_card,
                                            v_img_checked,
                                            v_img_thumbnail,
                                            v_relative,
                                            v_txt_name,
                                            v_txt_none,
                                            v_view_more
                                    );
                                    return root_view;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Getter for the root view based on type
    @Override
    public View getRoot() {
        // Variants 1 and 4 both go through getConstraintRoot, but there they read different
        // fields.
        switch (layoutVariant) {
            case 1:
            case 4:
                return getConstraintRoot();
            case 0:
            case 2:
                return getLinearRoot();
            case 3:
                return (FrameLayout) container;
            default:
                // Unknown variants read container as a ConstraintLayout, which throws
                // ClassCastException if container holds any other view type.
                return getConstraintRoot(); // Default fallback
        }
    }

    // Helper methods for specific root types
    public LinearLayout getLinearRoot() {
        // Both branches cast rootGroup, so the result is the inflated root only for variants 0 and
        // 2; a non-LinearLayout rootGroup throws ClassCastException.
        return switch (layoutVariant) {
            case 0, 2 -> (LinearLayout) rootGroup;
            default -> (LinearLayout) rootGroup;
        };
    }

    public ConstraintLayout getConstraintRoot() {
        // Variant 1 keeps its root in rootGroup. Every other variant is read from container, which
        // is the root for variant 4.
        switch (layoutVariant) {
            case 1:
                return (ConstraintLayout) rootGroup;
            default:
                return (ConstraintLayout) container;
        }
    }
}
