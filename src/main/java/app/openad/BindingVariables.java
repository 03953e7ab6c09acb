/*
 * Fills, once when the class loads, a fixed lookup from integer ids 0 to 22 to variable names; the
 * initial capacity of 23 equals the number of entries.
 */
package app.openad;

import android.util.SparseArray;

public abstract class BindingVariables {
    public static final SparseArray variableNames = new SparseArray<>(23);

    static {
        // Id 0 holds _all, and ids 1 to 22 are given to the remaining names in alphabetical order.
        variableNames.put(0, "_all");
        variableNames.put(1, "adapter");
        variableNames.put(2, "albumAdapter");
        variableNames.put(3, "categoriesAdapter");
        variableNames.put(4, "colorAdapter");
        variableNames.put(5, "colorModel");
        variableNames.put(6, "dataModel");
        variableNames.put(7, "download");
        variableNames.put(8, "historyAdapter");
        variableNames.put(9, "historyModel");
        variableNames.put(10, "isSelected");
        variableNames.put(11, "itemPosition");
        variableNames.put(12, "mostVisitedAdapter");
        variableNames.put(13, "recentAdapter");
        variableNames.put(14, "settingAdapter");
        variableNames.put(15, "siteAdapter");
        variableNames.put(16, "tabCount");
        variableNames.put(17, "title");
        variableNames.put(18, "topAdapter");
        variableNames.put(19, "trendingAdapter");
        variableNames.put(20, "visitedAdapter");
        variableNames.put(21, "wallCatAdapter");
        variableNames.put(22, "wallpaperAdapter");
    }
}
