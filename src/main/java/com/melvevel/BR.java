/*
 * Integer ids for the data-binding variables and bindable properties, one public constant per
 * name, numbered in alphabetical order. These are the int ids the data-binding library uses to
 * name a variable or a changed property.
 */
package com.melvevel;

public class BR {
  /**
   * 0 is the data-binding library's id for a change to all properties at once. The named ids start
   * after it at 1.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int albumAdapter = 2;

  public static final int categoriesAdapter = 3;

  public static final int colorAdapter = 4;

  public static final int colorModel = 5;

  public static final int dataModel = 6;

  public static final int download = 7;

  public static final int historyAdapter = 8;

  public static final int historyModel = 9;

  public static final int isSelected = 10;

  public static final int itemPosition = 11;

  public static final int mostVisitedAdapter = 12;

  public static final int recentAdapter = 13;

  public static final int settingAdapter = 14;

  public static final int siteAdapter = 15;

  public static final int tabCount = 16;

  public static final int title = 17;

  public static final int topAdapter = 18;

  public static final int trendingAdapter = 19;

  public static final int visitedAdapter = 20;

  public static final int wallCatAdapter = 21;

  public static final int wallpaperAdapter = 22;
}
