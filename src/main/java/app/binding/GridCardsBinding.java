/*
 * View binding for the dialog_quick_options layout. bind looks up twenty views by id under the
 * root, fails on the first one missing, and passes them in a fixed order to a constructor that
 * only stores them. inflate creates the layout without attaching it, optionally adds it to the
 * parent itself, then delegates to bind. getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.juky.squircleview.views.SquircleConstraintLayout;

import com.melvevel.R;

import util.ViewLookup;

@SuppressWarnings("unused")
public final class GridCardsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SquircleConstraintLayout cardA;

    @NonNull
    public final SquircleConstraintLayout cardB;

    @NonNull
    public final SquircleConstraintLayout cardC;

    @NonNull
    public final SquircleConstraintLayout cardD;

    @NonNull
    public final SquircleConstraintLayout cardE;

    @NonNull
    public final SquircleConstraintLayout cardF;

    @NonNull
    public final SquircleConstraintLayout cardG;

    @NonNull
    public final SquircleConstraintLayout cardH;


    @NonNull
    public final SquircleConstraintLayout cardI;

    @NonNull
    public final SquircleConstraintLayout cardJ;

    @NonNull
    public final SquircleConstraintLayout cardK;

    @NonNull
    public final SquircleConstraintLayout cardL;

    /**
     * Icons A to D come from slots 12 to 15 of the id array in bind.
     */
    @NonNull
    public final ImageView iconA;

    @NonNull
    public final ImageView iconB;

    @NonNull
    public final ImageView iconC;

    @NonNull
    public final ImageView iconD;

    /**
     * Titles A to D come from slots 16 to 19 of the id array in bind.
     */
    @NonNull
    public final TextView titleA;

    @NonNull
    public final TextView titleB;

    @NonNull
    public final TextView titleC;

    @NonNull
    public final TextView titleD;

    /**
     * Stores the views only. Any lookup or checking happens in bind, so callers using this
     * constructor directly must pass the matching views themselves.
     */
    public GridCardsBinding(
            @NonNull LinearLayout root,
            @NonNull SquircleConstraintLayout cardA,
            @NonNull SquircleConstraintLayout cardB,
            @NonNull SquircleConstraintLayout cardC,
            @NonNull SquircleConstraintLayout cardD,
            @NonNull SquircleConstraintLayout cardE,
            @NonNull SquircleConstraintLayout cardF,
            @NonNull SquircleConstraintLayout cardG,
            @NonNull SquircleConstraintLayout cardH,
            @NonNull SquircleConstraintLayout cardI,
            @NonNull SquircleConstraintLayout cardJ,
            @NonNull SquircleConstraintLayout cardK,
            @NonNull SquircleConstraintLayout cardL,
            @NonNull ImageView iconA,
            @NonNull ImageView iconB,
            @NonNull ImageView iconC,
            @NonNull ImageView iconD,
            @NonNull TextView titleA,
            @NonNull TextView titleB,
            @NonNull TextView titleC,
            @NonNull TextView titleD
    ) {
        // rootLayout is what getRoot returns.
        this.rootLayout = root;
        this.cardA = cardA;
        this.cardB = cardB;
        this.cardC = cardC;
        this.cardD = cardD;
        this.cardE = cardE;
        this.cardF = cardF;
        this.cardG = cardG;
        this.cardH = cardH;
        this.cardI = cardI;
        this.cardJ = cardJ;
        this.cardK = cardK;
        this.cardL = cardL;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.titleA = titleA;
        this.titleB = titleB;
        this.titleC = titleC;
        this.titleD = titleD;
    }


    /**
     * Inflates dialog_quick_options. Cards A to L are the sheet's buttons in id order (adblocker,
     * bookmarks, dark, datasaver, download, exit, history, home shortcut, internet speed, offline,
     * private mode, settings); icons and titles A to D are the adblocker, dark, datasaver and
     * private states.
     */
    @NonNull
    public static GridCardsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but not attaching still applies the parent's layout params,
        // while returning the layout's own root. parent must be non-null when attachToParent is
        // true, since addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_quick_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridCardsBinding bind(@NonNull View rootView) {
        // Order matters: index i here becomes v[i], and the constructor call casts slots 0 to 11
        // to cards, 12 to 15 to ImageViews and 16 to 19 to TextViews. A view of another type in a
        // slot throws ClassCastException.
        int[] ids = {R.id.btn_adblocker, R.id.btn_bookmarks, R.id.btn_dark, R.id.btn_datasaver,
                R.id.btn_download, R.id.btn_exit, R.id.btn_history, R.id.btn_home_shortcut,
                R.id.btn_internetspeed, R.id.btn_offline, R.id.btn_privatemode, R.id.btn_settings,
                R.id.img_adblocker, R.id.img_dark, R.id.img_datasaver, R.id.img_private,
                R.id.txt_adblocker, R.id.txt_dark, R.id.txt_datasaver, R.id.txt_private};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewLookup.findChildViewById(ids[i], rootView);
            // The first id not found stops the loop; its resource name, from getResourceName, goes
            // into the exception message.
            if (v[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root itself must be a LinearLayout, or this cast throws.
        return new GridCardsBinding((LinearLayout) rootView,
                (SquircleConstraintLayout) v[0], (SquircleConstraintLayout) v[1],
                (SquircleConstraintLayout) v[2], (SquircleConstraintLayout) v[3],
                (SquircleConstraintLayout) v[4], (SquircleConstraintLayout) v[5],
                (SquircleConstraintLayout) v[6], (SquircleConstraintLayout) v[7],
                (SquircleConstraintLayout) v[8], (SquircleConstraintLayout) v[9],
                (SquircleConstraintLayout) v[10], (SquircleConstraintLayout) v[11],
                (ImageView) v[12], (ImageView) v[13], (ImageView) v[14], (ImageView) v[15],
                (TextView) v[16], (TextView) v[17], (TextView) v[18], (TextView) v[19]);
    }

    /**
     * Returns the root view used by this binding.
     *
     * @return non-null {@link View} representing the layout root
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
