/*
 * View binding that holds the already-found views of a card layout: two ImageButtons, a CardView,
 * a ShapeableImageView and a TextView, under a ConstraintLayout root. No lookup happens here; the
 * constructor just stores what it is given, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public final class ItemCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton addButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView labelText;

    /**
     * Parameters map one to one onto the fields in order, back to backButton, add to addButton and
     * so on, and are stored as given.
     */
    public ItemCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton back,
            @NonNull ImageButton add,
            @NonNull CardView card,
            @NonNull ShapeableImageView avatar,
            @NonNull TextView label
    ) {
        rootLayout = rootView;
        backButton = back;
        addButton = add;
        cardView = card;
        avatarImage = avatar;
        labelText = label;
    }

    /**
     * Returns the root view used by this binding.
     *
     * @return non-null {@link View} representing the layout root
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed to the constructor as rootView.
        return rootLayout;
    }

}
