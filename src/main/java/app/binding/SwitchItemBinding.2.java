package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Wraps a layout with a switch and an included toolbar. getRoot returns this layout's root, not
 * the toolbar's.
 */
public final class SwitchItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwitchMaterial switchView;
    public final ToolbarBinding includedBinding;

    public SwitchItemBinding(ConstraintLayout constraintLayout, SwitchMaterial switchMaterial, ToolbarBinding toolbarBinding) {
        this.root = constraintLayout;
        this.switchView = switchMaterial;
        this.includedBinding = toolbarBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
