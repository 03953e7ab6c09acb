/*
 * Builds, once when the class loads, a fixed map between R.layout ids and tag strings of the form
 * layout/<name>_0 for 28 layouts: activities, dialogs, two fragments, list items and one popup.
 */
package app.openad;

import com.melvevel.R;

import java.util.HashMap;

import util.WindowUtils;

public abstract class LayoutFiles {
    /**
     * The capacity of 28 matches the fourteen calls below at two layouts each.
     */
    public static final HashMap layoutFiles = new HashMap<>(28);

    // Each call registers two layout tags with their layout ids.
    static {
        // The arguments run first id, target map, first tag, then second id and second tag; each
        // tag string must name the same layout as the id next to it.
        WindowUtils.putPair(R.layout.activity_add_site, layoutFiles, "layout/activity_add_site_0", R.layout.activity_album, "layout/activity_album_0");
        WindowUtils.putPair(R.layout.activity_appearance, layoutFiles, "layout/activity_appearance_0", R.layout.activity_browse, "layout/activity_browse_0");
        WindowUtils.putPair(R.layout.activity_category, layoutFiles, "layout/activity_category_0", R.layout.activity_favorite, "layout/activity_favorite_0");
        WindowUtils.putPair(R.layout.activity_history, layoutFiles, "layout/activity_history_0", R.layout.activity_main, "layout/activity_main_0");
        WindowUtils.putPair(R.layout.activity_search, layoutFiles, "layout/activity_search_0", R.layout.activity_settings, "layout/activity_settings_0");
        WindowUtils.putPair(R.layout.activity_view_category_data, layoutFiles, "layout/activity_view_category_data_0", R.layout.activity_wallpaper, "layout/activity_wallpaper_0");
        WindowUtils.putPair(R.layout.dialog_add_homescreen, layoutFiles, "layout/dialog_add_homescreen_0", R.layout.dialog_daily_wallpaper, "layout/dialog_daily_wallpaper_0");
        WindowUtils.putPair(R.layout.dialog_delete, layoutFiles, "layout/dialog_delete_0", R.layout.dialog_edit_site, "layout/dialog_edit_site_0");
        WindowUtils.putPair(R.layout.dialog_search_engine, layoutFiles, "layout/dialog_search_engine_0", R.layout.dialog_select_wallpaper, "layout/dialog_select_wallpaper_0");
        WindowUtils.putPair(R.layout.fragment_home, layoutFiles, "layout/fragment_home_0", R.layout.fragment_intro, "layout/fragment_intro_0");
        WindowUtils.putPair(R.layout.item_color_list, layoutFiles, "layout/item_color_list_0", R.layout.item_default_sites, "layout/item_default_sites_0");
        WindowUtils.putPair(R.layout.item_download, layoutFiles, "layout/item_download_0", R.layout.item_history, "layout/item_history_0");
        WindowUtils.putPair(R.layout.item_search_engine, layoutFiles, "layout/item_search_engine_0", R.layout.item_search_most_sites, "layout/item_search_most_sites_0");
        // The popup ends the alphabetical order by layout name that runs through all fourteen
        // calls, starting from activity_add_site.
        WindowUtils.putPair(R.layout.item_trending_search, layoutFiles, "layout/item_trending_search_0", R.layout.popup_search_engine, "layout/popup_search_engine_0");
    }
}
