/*
 * View-binding holder for a tabbed screen: a ConstraintLayout root with a TabLayout, a ViewPager
 * and an included toolbar binding. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ShortPopupBinding toolbar;

  /**
   * The parameter order is tabs, toolbar, pager; fields are assigned by name.
   */
  public TabsBinding2(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ShortPopupBinding toolbar, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
