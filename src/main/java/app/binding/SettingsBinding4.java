package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the settings screen's views. Every field is final and set once in the constructor.
 */
public final class SettingsBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial autoPlaySwitch;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final SwitchMaterial darkModeSwitch;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final SwitchMaterial lockSwitch;

  @NonNull
  public final SwitchMaterial notifySwitch;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final SwitchMaterial saveSwitch;

  @NonNull
  public final SwitchMaterial soundSwitch;

  @NonNull
  public final SwitchMaterial syncSwitch;

  /**
   * This is a nested binding for the included toolbar layout rather than a view.
   */
  @NonNull
  public final ShortPopupBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchMaterial vibrateSwitch;

  @NonNull
  public final SwitchMaterial wifiSwitch;

  /**
   * Arguments are positional: the panels and avatar come before the switches, with toolbar and
   * title last. Nine parameters are SwitchMaterial, so a swapped pair still compiles and only
   * shows at runtime as the wrong switch reacting.
   */
  public SettingsBinding4(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull ShapeableImageView avatar, @NonNull SwitchMaterial autoPlaySwitch,
      @NonNull SwitchMaterial darkModeSwitch, @NonNull SwitchMaterial lockSwitch,
      @NonNull SwitchMaterial notifySwitch, @NonNull SwitchMaterial saveSwitch,
      @NonNull SwitchMaterial soundSwitch, @NonNull SwitchMaterial syncSwitch,
      @NonNull SwitchMaterial vibrateSwitch, @NonNull SwitchMaterial wifiSwitch,
      @NonNull ShortPopupBinding toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.autoPlaySwitch = autoPlaySwitch;
    this.avatar = avatar;
    this.darkModeSwitch = darkModeSwitch;
    this.leftPanel = leftPanel;
    this.lockSwitch = lockSwitch;
    this.notifySwitch = notifySwitch;
    this.rightPanel = rightPanel;
    this.saveSwitch = saveSwitch;
    this.soundSwitch = soundSwitch;
    this.syncSwitch = syncSwitch;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.vibrateSwitch = vibrateSwitch;
    this.wifiSwitch = wifiSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
