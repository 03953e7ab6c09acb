/*
 * Holds the views of a settings layout: two squircle sections, three rows, label and hint texts, a
 * clear button, two switches, summary, value and footer texts, and a nested ShortPopupBinding
 * header. It is a plain holder: the constructor stores each view, and getRoot returns the root
 * ConstraintLayout. Listeners and state on the switches and button are left to callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.juky.squircleview.views.SquircleConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ui.binding.RootViewProvider;

public final class SettingsBinding implements RootViewProvider {

    public final ConstraintLayout root;

    public final SquircleConstraintLayout topSection;

    public final SquircleConstraintLayout bottomSection;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final TextView label;

    public final TextView hint;

    public final ImageButton clearButton;

    public final SwitchMaterial toggleOne;

    public final SwitchMaterial toggleTwo;

    public final ShortPopupBinding header;

    public final TextView summary;

    public final TextView value;

    public final TextView footer;

    /**
     * Takes fifteen views by position, with several same-typed runs: two
     * SquircleConstraintLayouts, three LinearLayouts and two SwitchMaterials. Swapping arguments
     * within a run still compiles.
     */
    public SettingsBinding(ConstraintLayout root, SquircleConstraintLayout topSection, SquircleConstraintLayout bottomSection, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, TextView label, TextView hint, ImageButton clearButton, SwitchMaterial toggleOne, SwitchMaterial toggleTwo, ShortPopupBinding header, TextView summary, TextView value, TextView footer) {
        this.root = root;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.label = label;
        this.hint = hint;
        this.clearButton = clearButton;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.header = header;
        this.summary = summary;
        this.value = value;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
