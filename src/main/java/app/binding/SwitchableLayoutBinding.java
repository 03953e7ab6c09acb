/*
 * Holds the root of one of two layouts and a few of its views. Each constructor sets layoutKind,
 * and getRoot uses it to return the root that constructor stored.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding built from one of two layouts; the constructor used decides which view is the root.
 */
@SuppressWarnings("unused")
public final class SwitchableLayoutBinding implements ViewBinding {

    /**
     * Set to rootSwitchView by the first constructor and to profile by the second.
     */
    public final ViewGroup secondContainer;
    /**
     * Set to groupAddSearch by the first constructor and to root by the second.
     */
    public final LinearLayout firstContainer;
    // 0 when the root is the ConstraintLayout, 1 when it is the LinearLayout
    public final int layoutKind;
    /**
     * The last view passed to the constructor
     */
    public final View iconView;

    public View rightView;

    public View leftView;

    public SwitchableLayoutBinding(
            @NonNull ConstraintLayout rootSwitchView,
            @NonNull LinearLayout groupAddSearch,
            @NonNull LinearLayout groupGeneralSmall,
            @NonNull LinearLayout groupGeneralMedium,
            @NonNull LinearLayout groupGeneral,
            @NonNull LinearLayout groupToolsTop,
            @NonNull LinearLayout groupToolsBottom,
            @NonNull LinearLayout groupBeTester,
            @NonNull ShapeableImageView rightIconView,
            @NonNull LinearLayout rightContainer,
            @NonNull TextView rightTextView,
            @NonNull TextView descView
    ) {
        // Kind 0 makes getRoot return rootSwitchView through secondContainer.
        this.layoutKind = 0;
        this.secondContainer = rootSwitchView;
        this.firstContainer = groupAddSearch;
        this.iconView = descView;
    }

    public SwitchableLayoutBinding(
            LinearLayout root,
            LinearLayout isWorking,
            LinearLayout device,
            LinearLayout callsNotifications,
            LinearLayout migration,
            LinearLayout membershipOverview,
            LinearLayout security,
            LinearLayout account,
            LinearLayout profile,
            LinearLayout groupBeTester,
            LinearLayout rightContainer,
            ImageView descView) {
        // Kind 1 makes getRoot return root through firstContainer.
        this.layoutKind = 1;

        this.firstContainer = root;
        this.secondContainer = profile;
        this.iconView = descView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Any kind other than 0 returns firstContainer. For kind 0, secondContainer must be a
        // ConstraintLayout, which the first constructor's parameter type ensures.
        return switch (layoutKind) {
            case 0 -> (ConstraintLayout) secondContainer;
            default -> firstContainer;

        };
    }
}
