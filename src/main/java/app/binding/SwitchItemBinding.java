/*
 * View-binding holder for a layout with switches and checkboxes. It also carries three alias
 * fields, root, switchView and includedBinding, that point at the same objects as rootView,
 * mainSwitch and toolbar. The full constructor fills every field. The three-argument constructor
 * fills only the root, the main switch and the toolbar, with their aliases, and leaves the other
 * views null. Code built from that form should read only those three views.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CheckBox checkFirst;

  @NonNull
  public final CheckBox checkSecond;

  @NonNull
  public final CheckBox checkThird;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SwitchMaterial mainSwitch;

  @NonNull
  public final SwitchMaterial subSwitch;

  @NonNull
  public final ShortPopupBinding toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * These aliases carry no annotations; each constructor sets them to the same objects as
   * rootView, mainSwitch and toolbar.
   */
  public final ConstraintLayout root;
  public final SwitchMaterial switchView;
  public final ShortPopupBinding includedBinding;

  public SwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull CheckBox checkFirst, @NonNull CheckBox checkSecond, @NonNull CheckBox checkThird,
      @NonNull ImageView iconView, @NonNull SwitchMaterial mainSwitch,
      @NonNull SwitchMaterial subSwitch, @NonNull ShortPopupBinding toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.checkThird = checkThird;
    this.iconView = iconView;
    this.mainSwitch = mainSwitch;
    this.subSwitch = subSwitch;
    this.toolbar = toolbar;
    this.titleText = titleText;
    // Copies the three primary references into their aliases.
    this.root = rootView;
    this.switchView = mainSwitch;
    this.includedBinding = toolbar;
  }

  /**
   * Reduced form: afterwards only these three views, and their aliases, are non-null.
   */
  public SwitchItemBinding(ConstraintLayout constraintLayout, SwitchMaterial switchMaterial, ShortPopupBinding toolbarBinding) {
    this.root = constraintLayout;
    this.switchView = switchMaterial;
    this.includedBinding = toolbarBinding;
    this.rootView = constraintLayout;
    // Java requires every final field to be assigned in each constructor, so the absent views get
    // an explicit null.
    this.container = null;
    this.checkFirst = null;
    this.checkSecond = null;
    this.checkThird = null;
    this.iconView = null;
    this.mainSwitch = switchMaterial;
    this.subSwitch = null;
    this.toolbar = toolbarBinding;
    this.titleText = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both constructors set rootView, so getRoot returns the layout root either way.
    return rootView;
  }
}
