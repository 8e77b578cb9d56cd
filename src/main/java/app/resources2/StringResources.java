/*
 * Maps names of user-visible text entries, such as dialog buttons, distance formats, error titles
 * and spoken turn instructions, to fixed int identifiers used to look that text up. It holds only
 * static final ints and no logic. Fields given a value in their declaration are compile-time
 * constants copied into the classes that read them. The blank finals are set once in the static
 * block at the end and read at run time after the class initialises.
 */
package app.resources2;

/**
 * Final with only static members, so callers use StringResources.name and the constant set cannot
 * be extended by subclassing.
 */
public final class StringResources {
	/**
	 * Like every field with a literal initializer here, its number is inlined into reading
	 * classes, so a new value only reaches them after they are recompiled.
	 */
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
	public static final int app_name = 2131755062;
	/**
	 * The _km and _m variants are separate identifiers, 2131755073 and 2131755074, so code picking
	 * a unit must pass the matching name.
	 */
	public static final int bearing_distance_format_km = 2131755073;
	public static final int bearing_distance_format_m = 2131755074;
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
	public static final int content_description_button_location_lock = 2131755224;
	public static final int content_description_button_tts_sound = 2131755232;
	public static final int content_description_topbar = 2131755237;
	/**
	 * Blank final: it is assigned in the static block and is not a compile-time constant, so it
	 * cannot be used as a switch case label, and reading it from another class triggers this
	 * class's initialization.
	 */
	public static final int dialog_button_no;
	public static final int dialog_button_yes;
	public static final int dialog_title_end_navigation;
	public static final int error_sensor = 2131755386;
	public static final int error_text_no_route = 2131755398;
	public static final int fcm_fallback_notification_channel_label = 2131755417;
	/**
	 * Distinct from the bearing_distance_format pair above: these get 2131755515 and 2131755516 in
	 * the static block, so the two families of distance formats never share an identifier.
	 */
	public static final int navigation_distance_format_km;
	public static final int navigation_distance_format_m;
	public static final int permission_location_denied = 2131755562;
	public static final int search_menu_title = 2131755610;
	public static final int status_bar_notification_info_overflow = 2131755651;
	public static final int suffix_meter = 2131755655;
	public static final int text_off_route = 2131755676;
	public static final int title_accuracy = 2131755712;
	public static final int title_bearing = 2131755721;
	public static final int title_destination_with_suffix_meter = 2131755756;
	public static final int title_distance = 2131755761;
	public static final int title_error_compass_not_found = 2131755768;
	public static final int title_error_no_data;
	public static final int title_error_walkway_invalid = 2131755771;
	public static final int title_kilometer_format;
	public static final int title_marker_destination;
	public static final int title_meter_format;
	public static final int title_tts_error_german_not_installed;
	public static final int title_tts_error_tts_not_installed;
	/**
	 * title_waiting_for_gps and title_waiting_gps are two names with adjacent but different
	 * values, 2131755968 and 2131755969; choosing one does not select the other.
	 */
	public static final int title_waiting_for_gps = 2131755968;
	public static final int title_waiting_gps = 2131755969;
	/**
	 * The seven tts_ fields from here to the end of the list are all blank finals whose numbers
	 * come from the static block.
	 */
	public static final int tts_reached_destination;
	public static final int tts_route_left;
	public static final int tts_turn_half_left;
	public static final int tts_turn_half_right;
	public static final int tts_turn_left;
	public static final int tts_turn_right;
	public static final int tts_you_have_reached_destination;
	
	static {
		// Runs once at class initialization. Each blank final above must be assigned exactly once
		// here or the class does not compile, so adding a blank field means adding its assignment
		// in this block.
		dialog_button_no = 2131755274;
		dialog_button_yes = 2131755276;
		dialog_title_end_navigation = 2131755296;
		navigation_distance_format_km = 2131755515;
		navigation_distance_format_m = 2131755516;
		title_error_no_data = 2131755770;
		title_kilometer_format = 2131755807;
		title_marker_destination = 2131755821;
		title_meter_format = 2131755825;
		title_tts_error_german_not_installed = 2131755962;
		title_tts_error_tts_not_installed = 2131755963;
		tts_reached_destination = 2131756000;
		tts_route_left = 2131756001;
		tts_turn_half_left = 2131756013;
		tts_turn_half_right = 2131756014;
		tts_turn_left = 2131756015;
		tts_turn_right = 2131756016;
		// Last assignment; after it the static initialiser finishes and every field holds its
		// final number rather than the zero a blank field has before initialization.
		tts_you_have_reached_destination = 2131756017;
	}
}
