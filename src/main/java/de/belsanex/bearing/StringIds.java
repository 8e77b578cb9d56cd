/*
 * Holds integer identifiers for the app's string resources, one public static final int per text
 * entry, looked up by name from the rest of the code. Most fields get their value in the
 * declaration and so are compile-time constants that the compiler copies into any class that uses
 * them. Six are blank finals whose values are set only in the static initializer at the end. Those
 * six are fixed when StringIds is initialized rather than copied into callers at compile time.
 */
package de.belsanex.bearing;

/**
 * Declared final and holding only static fields, so callers read entries as StringIds.name and
 * need no instance.
 */
public final class StringIds {
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    public static final int abc_search_hint = 2131755038;
    public static final int abc_searchview_description_clear = 2131755039;
    public static final int abc_searchview_description_query = 2131755040;
    public static final int abc_searchview_description_search = 2131755041;
    public static final int abc_searchview_description_submit = 2131755042;
    public static final int abc_searchview_description_voice = 2131755043;
    public static final int abc_shareactionprovider_share_with = 2131755044;
    public static final int abc_shareactionprovider_share_with_application = 2131755045;
    public static final int abc_toolbar_collapse_description = 2131755046;
    /**
     * Blank final: it is declared without a value and assigned in the static block. Because it is
     * not a constant expression, it cannot be used as a switch case label, unlike the fields above
     * that are initialized inline.
     */
    public static final int bearing_distance_format_km;
    public static final int bearing_distance_format_m;
    /**
     * button_mute, button_sound and button_vibration also exist in ViewIds with different numbers.
     * Both are plain ints, so passing the wrong class's field compiles without complaint; check
     * the class qualifier by eye.
     */
    public static final int button_mute = 2131755166;
    public static final int button_sound = 2131755179;
    public static final int button_vibration = 2131755185;
    public static final int common_google_play_services_enable_button = 2131755205;
    public static final int common_google_play_services_enable_text = 2131755206;
    public static final int common_google_play_services_enable_title = 2131755207;
    public static final int common_google_play_services_install_button = 2131755208;
    public static final int common_google_play_services_install_text = 2131755209;
    public static final int common_google_play_services_install_title = 2131755210;
    public static final int common_google_play_services_notification_channel_name = 2131755211;
    public static final int common_google_play_services_notification_ticker = 2131755212;
    public static final int common_google_play_services_unknown_issue = 2131755213;
    public static final int common_google_play_services_unsupported_text = 2131755214;
    public static final int common_google_play_services_update_button = 2131755215;
    public static final int common_google_play_services_update_text = 2131755216;
    public static final int common_google_play_services_update_title = 2131755217;
    public static final int common_google_play_services_updating_text = 2131755218;
    public static final int common_google_play_services_wear_update_text = 2131755219;
    public static final int common_open_on_phone = 2131755220;
    public static final int common_signin_button_text = 2131755221;
    public static final int common_signin_button_text_long = 2131755222;
    public static final int content_description_topbar = 2131755237;
    public static final int error_sensor = 2131755386;
    public static final int fcm_fallback_notification_channel_label = 2131755417;
    /**
     * Another blank final filled in below. Reading it from another class starts StringIds'
     * initialization first, so the static block has run before the value is seen.
     */
    public static final int permission_location_denied;
    public static final int search_menu_title = 2131755610;
    public static final int status_bar_notification_info_overflow = 2131755651;
    /**
     * title_accuracy, title_distance and title_waiting_gps are blank finals set in the static
     * block, while title_bearing between them is an ordinary inline constant.
     */
    public static final int title_accuracy;
    public static final int title_bearing = 2131755721;
    public static final int title_distance;
    public static final int title_waiting_gps;

    static {
        // Assigns each of the six blank finals exactly once. The compiler rejects a blank static
        // final that is left unassigned or set twice, so any new blank field above needs its own
        // line here.
        bearing_distance_format_km = 2131755073;
        bearing_distance_format_m = 2131755074;
        permission_location_denied = 2131755562;
        title_accuracy = 2131755712;
        title_distance = 2131755761;
        title_waiting_gps = 2131755969;
    }
}
