/*
 * View-binding holder for a settings screen: a ConstraintLayout root with left and right panels,
 * an avatar, a title, an included toolbar binding and nine SwitchMaterial toggles. It sets no
 * checked state or listeners itself; it only exposes the views. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchAutocomplete;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final SwitchMaterial switchBookmarks;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final SwitchMaterial switchCopiedText;

  @NonNull
  public final SwitchMaterial switchHistory;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final SwitchMaterial switchMostvisit;

  @NonNull
  public final SwitchMaterial switchRecentSearch;

  @NonNull
  public final SwitchMaterial switchSearchEngineSuggest;

  @NonNull
  public final ShortPopupBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchMaterial switchSuggestSites;

  @NonNull
  public final SwitchMaterial switchTrendingSearch;

  /**
   * The nine SwitchMaterial parameters sit together in alphabetical order of their suffixes.
   * Because they share a type, any two can be swapped and still compile, which would tie a toggle
   * to the wrong field. leftPanel and rightPanel share a type in the same way.
   */
  public SettingsBinding4(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull ShapeableImageView avatar, @NonNull SwitchMaterial switchAutocomplete,
      @NonNull SwitchMaterial switchBookmarks, @NonNull SwitchMaterial switchCopiedText,
      @NonNull SwitchMaterial switchHistory, @NonNull SwitchMaterial switchMostvisit,
      @NonNull SwitchMaterial switchRecentSearch, @NonNull SwitchMaterial switchSearchEngineSuggest,
      @NonNull SwitchMaterial switchSuggestSites, @NonNull SwitchMaterial switchTrendingSearch,
      @NonNull ShortPopupBinding toolbar, @NonNull TextView titleText) {
    // Fields are assigned by name, so their declaration order need not match the parameter order.
    this.rootView = rootView;
    this.switchAutocomplete = switchAutocomplete;
    this.avatar = avatar;
    this.switchBookmarks = switchBookmarks;
    this.leftPanel = leftPanel;
    this.switchCopiedText = switchCopiedText;
    this.switchHistory = switchHistory;
    this.rightPanel = rightPanel;
    this.switchMostvisit = switchMostvisit;
    this.switchRecentSearch = switchRecentSearch;
    this.switchSearchEngineSuggest = switchSearchEngineSuggest;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.switchSuggestSites = switchSuggestSites;
    this.switchTrendingSearch = switchTrendingSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout given as rootView, the top of this layout.
    return rootView;
  }
}
