/*
 * Abstract binding for the main activity layout: the bottom tab buttons, the fragment container
 * and pager, an exit button, a loading view and the tab-count text. A caller gets an instance from
 * inflate, which goes through DataBindingUtil for activity_main, and then pushes a count with
 * setCount. The implementing subclass turns that count into the text of txtTabCount. Each view
 * field is final and is set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

import com.melvevel.view.NonScrollableViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ConstraintLayout bottomMenu;

  public final ImageButton btnExit;

  public final ConstraintLayout constraintMain;

  public final FrameLayout fragmentContainer;

  public final NonScrollableViewPager fragmentPager;

  public final ConstraintLayout rootLayout;

  public final ImageButton tabGame;

  public final ImageButton tabHome;

  public final ImageButton tabSearch;

  public final ImageButton tabTabs;

  public final ImageButton tabX;

  public final TextView txtTabCount;

  public final View view2;

  public final LinearLayout viewLoading;

  /**
   * Nullable count; it stays null until setCount runs.
   */
  public Integer mCount;

  public MainActivityBinding(Object _bindingComponent, View _root,
      ConstraintLayout bottomMenu, ImageButton btnExit, ConstraintLayout constraintMain,
      FrameLayout fragmentContainer, NonScrollableViewPager fragmentPager,
      ConstraintLayout rootLayout, ImageButton tabGame, ImageButton tabHome, ImageButton tabSearch,
      ImageButton tabTabs, ImageButton tabX, TextView txtTabCount, View view2,
      LinearLayout viewLoading) {
    super(_bindingComponent, _root, 0);
    this.bottomMenu = bottomMenu;
    this.btnExit = btnExit;
    this.constraintMain = constraintMain;
    this.fragmentContainer = fragmentContainer;
    this.fragmentPager = fragmentPager;
    this.rootLayout = rootLayout;
    this.tabGame = tabGame;
    this.tabHome = tabHome;
    this.tabSearch = tabSearch;
    this.tabTabs = tabTabs;
    this.tabX = tabX;
    this.txtTabCount = txtTabCount;
    this.view2 = view2;
    this.viewLoading = viewLoading;
  }

  public abstract void setCount(Integer count);

  /**
   * Inflates activity_main through the data-binding mapper.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the caller must attach getRoot
    // itself, and the root gets no layout params from a parent.
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
  }
}
