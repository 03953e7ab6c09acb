package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melvevel.view.NonScrollableViewPager;

/**
 * Abstract binding with one variable, count; the subclass implements setCount and decides which
 * views it updates.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ConstraintLayout rootLayout;

  public final ImageButton btnExit;

  public final ConstraintLayout bottomMenu;

  public final FrameLayout fragmentContainer;

  public final NonScrollableViewPager fragmentPager;

  public final ConstraintLayout navBar;

  public final ImageButton tabHome;

  public final ImageButton tabSearch;

  public final ImageButton tabGame;

  public final ImageButton tabTabs;

  public final ImageButton tabX;

  public final TextView loadingView;

  public final View divider;

  public final LinearLayout splashLayout;

  /**
   * Written by setCount before a rebind is requested; it may be null.
   */
  public Integer mCount;

  public MainActivityBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageButton btnExit, ConstraintLayout bottomMenu,
      FrameLayout fragmentContainer, NonScrollableViewPager fragmentPager,
      ConstraintLayout navBar, ImageButton tabHome, ImageButton tabSearch, ImageButton tabGame,
      ImageButton tabTabs, ImageButton tabX, TextView loadingView, View divider,
      LinearLayout splashLayout) {
    // Zero local fields means no observable field is tracked, so only setCount triggers updates.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.btnExit = btnExit;
    this.bottomMenu = bottomMenu;
    this.fragmentContainer = fragmentContainer;
    this.fragmentPager = fragmentPager;
    this.navBar = navBar;
    this.tabHome = tabHome;
    this.tabSearch = tabSearch;
    this.tabGame = tabGame;
    this.tabTabs = tabTabs;
    this.tabX = tabX;
    this.loadingView = loadingView;
    this.divider = divider;
    this.splashLayout = splashLayout;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind.
   */
  public abstract void setCount(Integer count);
}
