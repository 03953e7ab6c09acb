/*
 * Builds Android data-binding objects for the app's inflated layouts. For a layout resource id,
 * getDataBinder looks up a local case number in layoutIdMap, checks that the root view carries the
 * expected "layout/<name>_0" tag, and constructs the binding class chosen for that layout;
 * activity_main's binding is assembled here from a mapped view array. getLayoutId and
 * convertBrIdToString answer the reverse lookups through tables in LayoutFiles and
 * BindingVariables. The static block fills layoutIdMap when the class is initialized, and this
 * file only reads it afterwards. collectDependencies adds the androidx base-adapters mapper
 * alongside this one.
 */
package com.melvevel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melvevel.view.NonScrollableViewPager;

import app.binding.AddDialogBinding;
import app.binding.BrowserBinding;
import app.binding.ConfirmDialogBindingImpl;
import app.binding.DetailBinding;
import app.binding.DownloadItemBindingImpl;
import app.binding.DualListBinding;
import app.binding.EditBookmarkBinding;
import app.binding.EmptyListBinding;
import app.binding.EmptyListBindingImpl;
import app.binding.HistoryActivityBinding;
import app.binding.HistoryItemBinding;
import app.binding.HomeBinding;
import app.binding.IconItemBindingImpl;
import app.binding.IconItemBindingImpl2;
import app.binding.ListBindingImpl;
import app.binding.MainActivityBindingImpl;
import app.binding.OnboardingBinding;
import app.binding.PreferencesBinding;
import app.binding.ProgressListBindingImpl;
import app.binding.RecyclerBinding;
import app.binding.SearchBarBinding;
import app.binding.SearchPageBinding;
import app.binding.SetupCardBinding;
import app.binding.SiteItemBinding;
import app.binding.SquircleItemBindingImpl;
import app.binding.TitleItemBindingImpl;
import app.binding.ToolbarListBinding;
import app.binding.WallpaperSettingsBinding;

import app.openad.BindingVariables;
import app.openad.LayoutFiles;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers for the switch in getDataBinder, one per bound layout, numbered from 1 in
   * the alphabetical order of the layout names. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, so every valid case number must be positive.
   */
  private static final int LAYOUT_ACTIVITYADDSITE = 1;

  private static final int LAYOUT_ACTIVITYALBUM = 2;

  private static final int LAYOUT_ACTIVITYAPPEARANCE = 3;

  private static final int LAYOUT_ACTIVITYBROWSE = 4;

  private static final int LAYOUT_ACTIVITYCATEGORY = 5;

  private static final int LAYOUT_ACTIVITYFAVORITE = 6;

  private static final int LAYOUT_ACTIVITYHISTORY = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYSEARCH = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYVIEWCATEGORYDATA = 11;

  private static final int LAYOUT_ACTIVITYWALLPAPER = 12;

  private static final int LAYOUT_DIALOGADDHOMESCREEN = 13;

  private static final int LAYOUT_DIALOGDAILYWALLPAPER = 14;

  private static final int LAYOUT_DIALOGDELETE = 15;

  private static final int LAYOUT_DIALOGEDITSITE = 16;

  private static final int LAYOUT_DIALOGSEARCHENGINE = 17;

  private static final int LAYOUT_DIALOGSELECTWALLPAPER = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTINTRO = 20;

  private static final int LAYOUT_ITEMCOLORLIST = 21;

  private static final int LAYOUT_ITEMDEFAULTSITES = 22;

  private static final int LAYOUT_ITEMDOWNLOAD = 23;

  private static final int LAYOUT_ITEMHISTORY = 24;

  private static final int LAYOUT_ITEMSEARCHENGINE = 25;

  private static final int LAYOUT_ITEMSEARCHMOSTSITES = 26;

  private static final int LAYOUT_ITEMTRENDINGSEARCH = 27;

  /**
   * This is the highest case number and equals the capacity given to layoutIdMap. Adding a layout
   * means a new constant, a put in the static block and a case in the switch, and a larger
   * capacity if the size hint is to stay exact.
   */
  private static final int LAYOUT_POPUPSEARCHENGINE = 28;

  /**
   * Keys are R.layout resource ids; values are the local case numbers above. The initial capacity
   * of 28 matches the entries put below, so the array need not grow while the static block runs.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(28);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the map.
    // Each layout is put once; putting the same resource id twice would keep only the last value.
    layoutIdMap.put(R.layout.activity_add_site, LAYOUT_ACTIVITYADDSITE);
    layoutIdMap.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    layoutIdMap.put(R.layout.activity_appearance, LAYOUT_ACTIVITYAPPEARANCE);
    layoutIdMap.put(R.layout.activity_browse, LAYOUT_ACTIVITYBROWSE);
    layoutIdMap.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    layoutIdMap.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    layoutIdMap.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIdMap.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIdMap.put(R.layout.activity_view_category_data, LAYOUT_ACTIVITYVIEWCATEGORYDATA);
    layoutIdMap.put(R.layout.activity_wallpaper, LAYOUT_ACTIVITYWALLPAPER);
    layoutIdMap.put(R.layout.dialog_add_homescreen, LAYOUT_DIALOGADDHOMESCREEN);
    layoutIdMap.put(R.layout.dialog_daily_wallpaper, LAYOUT_DIALOGDAILYWALLPAPER);
    layoutIdMap.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    layoutIdMap.put(R.layout.dialog_edit_site, LAYOUT_DIALOGEDITSITE);
    layoutIdMap.put(R.layout.dialog_search_engine, LAYOUT_DIALOGSEARCHENGINE);
    layoutIdMap.put(R.layout.dialog_select_wallpaper, LAYOUT_DIALOGSELECTWALLPAPER);
    layoutIdMap.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdMap.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    layoutIdMap.put(R.layout.item_color_list, LAYOUT_ITEMCOLORLIST);
    layoutIdMap.put(R.layout.item_default_sites, LAYOUT_ITEMDEFAULTSITES);
    layoutIdMap.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    layoutIdMap.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    layoutIdMap.put(R.layout.item_search_engine, LAYOUT_ITEMSEARCHENGINE);
    layoutIdMap.put(R.layout.item_search_most_sites, LAYOUT_ITEMSEARCHMOSTSITES);
    layoutIdMap.put(R.layout.item_trending_search, LAYOUT_ITEMTRENDINGSEARCH);
    layoutIdMap.put(R.layout.popup_search_engine, LAYOUT_POPUPSEARCHENGINE);
  }

  /**
   * Builds the binding for a single-root layout. Example: for R.layout.item_history, layoutIdMap
   * gives 24, the root view's tag must equal "layout/item_history_0", and a HistoryItemBinding is
   * built from the view and component. A layout id absent from the map gives 0, skips the switch
   * and returns null rather than failing. A known layout whose view has no tag throws
   * RuntimeException, and one with any other tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of these layouts. Views of unmapped
      // layouts are never inspected, so they need no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only this switch decides which binding class serves a layout. The class names do not
      // follow the layout names (activity_settings yields SearchBarBinding), so a rename on either
      // side must be matched here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDSITE: {
          // equals is called on the string constant, so a tag of any other type or text compares
          // false instead of throwing. Only an exact match passes.
          if("layout/activity_add_site_0".equals(tag)) {
            return new DualListBinding(view, component);
          }
          // The message includes the tag actually received, so a mismatch between the inflated
          // view and this mapper shows up in the exception.
          throw new IllegalArgumentException("The tag for activity_add_site is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUM: {
          if("layout/activity_album_0".equals(tag)) {
            return new EmptyListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPEARANCE: {
          if("layout/activity_appearance_0".equals(tag)) {
            return new PreferencesBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_appearance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSE: {
          if("layout/activity_browse_0".equals(tag)) {
            return new BrowserBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORY: {
          if("layout/activity_category_0".equals(tag)) {
            return new ToolbarListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if("layout/activity_favorite_0".equals(tag)) {
            return new EmptyListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new HistoryActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            // mapViews collects the 15 views of activity_main into an array whose slots are fixed
            // by MainActivityBindingImpl's view mapping; passing null means no included layouts
            // are mapped. The indices read below must match those slots, and each cast throws
            // ClassCastException if that view's type in the layout changes.
            Object[] bindings = MainActivityBindingImpl.mapViews(component, view, 15, null, MainActivityBindingImpl.sViewsWithIds);
            ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[8];
            ImageButton searchButton = (ImageButton) bindings[7];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[4];
            FrameLayout fragmentContainer = (FrameLayout) bindings[3];
            NonScrollableViewPager pager = (NonScrollableViewPager) bindings[5];
            // cast only as a type check; the binding does not take this view
            LottieAnimationView loadingAnimation = (LottieAnimationView) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageButton homeButton = (ImageButton) bindings[11];
            ImageButton backButton = (ImageButton) bindings[9];
            ImageButton forwardButton = (ImageButton) bindings[10];
            ImageButton tabsButton = (ImageButton) bindings[12];
            ImageButton menuButton = (ImageButton) bindings[13];
            TextView titleText = (TextView) bindings[1];
            View divider = (View) bindings[6];
            LinearLayout bottomBar = (LinearLayout) bindings[14];
            // Arguments follow the constructor's parameter order, not slot order; toolbarLayout
            // from slot 8 comes first. Because five arguments are ImageButtons, swapping two of
            // them still compiles but binds the wrong buttons.
            MainActivityBindingImpl binding = new MainActivityBindingImpl(component, view, toolbarLayout, searchButton,
                contentLayout, fragmentContainer, pager, rootLayout, homeButton, backButton, forwardButton,
                tabsButton, menuButton, titleText, divider, bottomBar);
            // -1L sets all 64 dirty bits, so every binding expression counts as changed when the
            // binding is first evaluated.
            binding.mDirtyFlags = -1L;
            // Clears the tags that identified rootLayout and txtTabCount during mapping, so those
            // views carry no tag once bound.
            binding.rootLayout.setTag(null);
            binding.txtTabCount.setTag(null);
            // Attaches the binding to the root view so it can later be retrieved from that view.
            // This happens after construction and before invalidateAll.
            binding.setRootTag(view);
            // Called last, once the views, the dirty flags and the root tag are all set.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new SearchPageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new SearchBarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWCATEGORYDATA: {
          if("layout/activity_view_category_data_0".equals(tag)) {
            return new DetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_view_category_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPER: {
          if("layout/activity_wallpaper_0".equals(tag)) {
            return new WallpaperSettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDHOMESCREEN: {
          if("layout/dialog_add_homescreen_0".equals(tag)) {
            return new AddDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_add_homescreen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAILYWALLPAPER: {
          if("layout/dialog_daily_wallpaper_0".equals(tag)) {
            return new ProgressListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if("layout/dialog_delete_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSITE: {
          if("layout/dialog_edit_site_0".equals(tag)) {
            return new EditBookmarkBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_site is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHENGINE: {
          if("layout/dialog_search_engine_0".equals(tag)) {
            return new ListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_search_engine is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTWALLPAPER: {
          if("layout/dialog_select_wallpaper_0".equals(tag)) {
            return new SetupCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_select_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if("layout/fragment_intro_0".equals(tag)) {
            return new OnboardingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORLIST: {
          if("layout/item_color_list_0".equals(tag)) {
            return new IconItemBindingImpl2(view, component);
          }
          throw new IllegalArgumentException("The tag for item_color_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTSITES: {
          if("layout/item_default_sites_0".equals(tag)) {
            return new SquircleItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_default_sites is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if("layout/item_download_0".equals(tag)) {
            return new DownloadItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if("layout/item_history_0".equals(tag)) {
            return new HistoryItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHENGINE: {
          if("layout/item_search_engine_0".equals(tag)) {
            return new IconItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_engine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMOSTSITES: {
          if("layout/item_search_most_sites_0".equals(tag)) {
            return new TitleItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_most_sites is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDINGSEARCH: {
          if("layout/item_trending_search_0".equals(tag)) {
            return new SiteItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_trending_search is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSEARCHENGINE: {
          if("layout/popup_search_engine_0".equals(tag)) {
            return new RecyclerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for popup_search_engine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIdMap. Every value in the map has a case that
    // either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant. Null or empty input gives null at once. For a mapped layout only the first
   * view's tag is checked, throwing RuntimeException if it is null. No case builds a binding here,
   * so every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag to a layout id through LayoutFiles.layoutFiles. A null tag, or a tag
   * with no entry, gives 0. A found value is cast to Integer and unboxed, so the table must hold
   * Integer values for that cast to succeed.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutFiles.layoutFiles.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in BindingVariables.variableNames for a BR id such as BR.title, 17.
   * The value is returned as found with no default, unlike getLayoutId, which maps a miss to 0.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BindingVariables.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding the androidx base-adapters mapper so the
   * data-binding framework also consults it alongside this mapper. The capacity of 1 matches that
   * single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
