/*
 * Wraps one container and returns it from getRoot, cast by kind: 0 casts to LinearLayout and any
 * other value to ConstraintLayout. A container of the wrong type throws ClassCastException on the
 * call.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.RootViewProvider;

public final class RootSwitchBinding implements RootViewProvider {

    public final int kind;

    public final ViewGroup container;

    public RootSwitchBinding(ViewGroup container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (LinearLayout)container;
            default:
                return (ConstraintLayout)container;
        }
    }
}
