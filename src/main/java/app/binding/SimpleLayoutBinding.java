/*
 * Minimal view binding that keeps only a ConstraintLayout root and returns it from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Only the layout is kept; the image view and the two text views passed in are not stored.
     */
    public SimpleLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView1) {
        this.root = constraintLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
