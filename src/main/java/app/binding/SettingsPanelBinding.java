/*
 * Abstract binding for a settings panel with two squircle layouts, a progress bar, a nested
 * ShortPopupBinding header and a footer row. It carries two variables, a TopSiteAdapter status and
 * a SiteCategoryAdapter settings. Their setters, and how the values reach the views, are left to a
 * subclass, while the views themselves are fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.juky.squircleview.views.SquircleConstraintLayout;

import app.home.adapter.SiteCategoryAdapter;
import app.home.adapter.TopSiteAdapter;

public abstract class SettingsPanelBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final SquircleConstraintLayout container;

  public final SquircleConstraintLayout panel;

  public final ProgressBar progress;

  public final ShortPopupBinding header;

  public final LinearLayout footer;

  public TopSiteAdapter mStatus;

  public SiteCategoryAdapter mSettings;

  public SettingsPanelBinding(Object _bindingComponent, View _root,
      SquircleConstraintLayout container, SquircleConstraintLayout panel, ProgressBar progress,
      ShortPopupBinding header, LinearLayout footer) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.panel = panel;
    this.progress = progress;
    this.header = header;
    this.footer = footer;
  }

  public abstract void setStatus(TopSiteAdapter status);

  public abstract void setSettings(SiteCategoryAdapter settings);
}
