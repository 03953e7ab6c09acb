package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.juky.squircleview.views.SquircleConstraintLayout;

/**
 * Plain view binding that holds twelve cards and four icon and title pairs. No views are looked up
 * here, so every view must be passed in.
 */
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

    @NonNull
    public final ImageView iconA;

    @NonNull
    public final ImageView iconB;

    @NonNull
    public final ImageView iconC;

    @NonNull
    public final ImageView iconD;

    @NonNull
    public final TextView titleA;

    @NonNull
    public final TextView titleB;

    @NonNull
    public final TextView titleC;

    @NonNull
    public final TextView titleD;

    /**
     * Argument order is root, cards A to L, icons A to D, then titles A to D. Each group shares
     * one type, so swapping two arguments compiles but binds the wrong view.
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
     * Returns the root view used by this binding.
     *
     * @return non-null {@link View} representing the layout root
     */
    @NonNull
    @Override
    public final View getRoot() {
        // The root is the LinearLayout passed first to the constructor.
        return rootLayout;
    }
}
