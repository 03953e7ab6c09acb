/*
 * Wraps a single LinearLayout as a ViewBinding whose getRoot returns it, with no child views and
 * no inflation or lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SingleViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
