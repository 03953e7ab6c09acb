/*
 * Holds int constants named after string resources, each mapped to a fixed number, for code that
 * looks up text by these ids. The class is a static holder only, and the values ascend in the same
 * order as the alphabetically sorted names, forming contiguous runs with gaps between prefixes.
 * The fields are static but not final, so they are not compile-time constants and callers read the
 * current field value at run time.
 */
package app.messaging;

public final class StringIds {

    /**
     * Private, so no instance is ever created and all access goes through the static fields.
     */
    private StringIds() {
    }

    /**
     * The 27 abc_ entries run without gaps, each one more than the last, from 2131820544 up to
     * 2131820570, which is 2131820544 plus 26.
     */
    public static int abc_action_bar_home_description = 2131820544;
    public static int abc_action_bar_up_description = 2131820545;
    public static int abc_action_menu_overflow_description = 2131820546;
    public static int abc_action_mode_done = 2131820547;
    public static int abc_activity_chooser_view_see_all = 2131820548;
    public static int abc_activitychooserview_choose_application = 2131820549;
    public static int abc_capital_off = 2131820550;
    public static int abc_capital_on = 2131820551;
    public static int abc_menu_alt_shortcut_label = 2131820552;
    public static int abc_menu_ctrl_shortcut_label = 2131820553;
    public static int abc_menu_delete_shortcut_label = 2131820554;
    public static int abc_menu_enter_shortcut_label = 2131820555;
    public static int abc_menu_function_shortcut_label = 2131820556;
    public static int abc_menu_meta_shortcut_label = 2131820557;
    public static int abc_menu_shift_shortcut_label = 2131820558;
    public static int abc_menu_space_shortcut_label = 2131820559;
    public static int abc_menu_sym_shortcut_label = 2131820560;
    public static int abc_prepend_shortcut_label = 2131820561;
    public static int abc_search_hint = 2131820562;
    public static int abc_searchview_description_clear = 2131820563;
    public static int abc_searchview_description_query = 2131820564;
    public static int abc_searchview_description_search = 2131820565;
    public static int abc_searchview_description_submit = 2131820566;
    public static int abc_searchview_description_voice = 2131820567;
    public static int abc_shareactionprovider_share_with = 2131820568;
    public static int abc_shareactionprovider_share_with_application = 2131820569;
    public static int abc_toolbar_collapse_description = 2131820570;
    /**
     * A gap follows the abc_ run: this value is 41 above 2131820570, and no ids in between are
     * declared here.
     */
    public static int androidx_startup = 2131820611;
    /**
     * The common_ entries, including the open_on_phone and signin ones, form one contiguous run of
     * eighteen values from 2131820659 to 2131820676.
     */
    public static int common_google_play_services_enable_button = 2131820659;
    public static int common_google_play_services_enable_text = 2131820660;
    public static int common_google_play_services_enable_title = 2131820661;
    public static int common_google_play_services_install_button = 2131820662;
    public static int common_google_play_services_install_text = 2131820663;
    public static int common_google_play_services_install_title = 2131820664;
    public static int common_google_play_services_notification_channel_name = 2131820665;
    public static int common_google_play_services_notification_ticker = 2131820666;
    public static int common_google_play_services_unknown_issue = 2131820667;
    public static int common_google_play_services_unsupported_text = 2131820668;
    public static int common_google_play_services_update_button = 2131820669;
    public static int common_google_play_services_update_text = 2131820670;
    public static int common_google_play_services_update_title = 2131820671;
    public static int common_google_play_services_updating_text = 2131820672;
    public static int common_google_play_services_wear_update_text = 2131820673;
    public static int common_open_on_phone = 2131820674;
    public static int common_signin_button_text = 2131820675;
    public static int common_signin_button_text_long = 2131820676;
    public static int copy_toast_msg = 2131820681;
    public static int fallback_menu_item_copy_link = 2131820723;
    public static int fallback_menu_item_open_in_browser = 2131820724;
    public static int fallback_menu_item_share_link = 2131820725;
    /**
     * This value skips 2131820726, so the fallback_ run and the fcm_ entry are not contiguous.
     */
    public static int fcm_fallback_notification_channel_label = 2131820727;
    public static int location_permission_missing_message = 2131820757;
    public static int location_permission_missing_title = 2131820758;
    public static int notification_permission_name_for_title = 2131820882;
    public static int notification_permission_settings_message = 2131820883;
    /**
     * The three permission_not_available_ entries are consecutive, 2131820912 through 2131820914,
     * matching their alphabetical order.
     */
    public static int permission_not_available_message = 2131820912;
    public static int permission_not_available_open_settings_option = 2131820913;
    public static int permission_not_available_title = 2131820914;
    public static int search_menu_title = 2131820942;
    /**
     * Last and largest value in the class; entries stay sorted by name and by number together.
     */
    public static int status_bar_notification_info_overflow = 2131820966;
}
