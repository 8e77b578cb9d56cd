/*
 * Maps names of interface elements and layout options to fixed int identifiers, so other code can
 * refer to them by name rather than by number. The class holds only static final ints and no
 * behaviour, and nothing writes them after class initialization. Most fields get their value in
 * the declaration. A group of blank finals declared among them receive theirs once, in the static
 * block at the end of the class. The two kinds read alike by name, but the language treats them
 * differently, as the comments below describe.
 */
package app.resources2;

/**
 * Declared final so no subclass can add or hide constants; every member is static, so callers read
 * them as IdResources.name without creating an instance.
 */
public final class IdResources {
	/**
	 * A static final int initialised with a literal is a compile-time constant. Its value is
	 * copied into each class that reads it, so changing a number here reaches those readers only
	 * when they are recompiled, and it may appear as a case label in a switch.
	 */
	public static final int action0 = 2131296269;
	public static final int action_bar = 2131296271;
	public static final int action_bar_activity_content = 2131296272;
	public static final int action_bar_container = 2131296273;
	public static final int action_bar_root = 2131296274;
	public static final int action_bar_spinner = 2131296275;
	public static final int action_bar_subtitle = 2131296276;
	public static final int action_bar_title = 2131296277;
	public static final int action_container = 2131296278;
	public static final int action_context_bar = 2131296279;
	public static final int action_divider = 2131296281;
	public static final int action_image = 2131296282;
	public static final int action_menu_divider = 2131296283;
	public static final int action_menu_presenter = 2131296284;
	public static final int action_mode_bar = 2131296285;
	public static final int action_mode_bar_stub = 2131296286;
	public static final int action_mode_close_button = 2131296287;
	public static final int action_text = 2131296288;
	public static final int actions = 2131296289;
	public static final int activity_chooser_view_content = 2131296290;
	public static final int add = 2131296297;
	public static final int adjust_height = 2131296300;
	public static final int adjust_width = 2131296301;
	public static final int alertTitle = 2131296305;
	public static final int async = 2131296322;
	public static final int auto = 2131296323;
	/**
	 * Blank final, assigned only in the static block below. Because its declaration has no
	 * initializer it is not a compile-time constant. Other classes read it through a field access
	 * that first runs this class's static initialization, and it cannot serve as a switch case
	 * label.
	 */
	public static final int bearingArrow;
	/**
	 * Holds a different number from bearingArrow above (2131296332 against 2131296330), so the two
	 * spellings name separate identifiers and cannot be swapped.
	 */
	public static final int bearing_arrow = 2131296332;
	public static final int blocking = 2131296340;
	public static final int bottom = 2131296342;
	public static final int button = 2131296381;
	public static final int buttonPanel = 2131296384;
	/**
	 * Another blank final; like each field declared without a value, its number is set once in the
	 * static block.
	 */
	public static final int button_location_lock;
	public static final int button_mute = 2131296389;
	/**
	 * Each _nav field holds a value one above its plain partner, for example button_mute
	 * 2131296389 and button_mute_nav 2131296390, so code choosing between them gets distinct
	 * identifiers.
	 */
	public static final int button_mute_nav;
	public static final int button_sound = 2131296392;
	public static final int button_sound_nav;
	public static final int button_tts_sound;
	public static final int button_vibration = 2131296396;
	public static final int button_vibration_nav;
	public static final int cancel_action = 2131296405;
	public static final int center = 2131296407;
	public static final int checkbox = 2131296418;
	public static final int chronometer = 2131296420;
	public static final int commandDistanceTextView;
	public static final int container;
	public static final int contentPanel = 2131296442;
	public static final int custom = 2131296453;
	public static final int customPanel = 2131296455;
	public static final int dark = 2131296456;
	public static final int date = 2131296458;
	public static final int decor_content_parent = 2131296467;
	public static final int default_activity_button = 2131296468;
	public static final int distanceToTrack;
	public static final int edit_query = 2131296519;
	public static final int email = 2131296520;
	public static final int end = 2131296525;
	public static final int end_padder = 2131296528;
	public static final int error_tv = 2131296531;
	public static final int expand_activities_button = 2131296534;
	public static final int expanded_menu = 2131296538;
	public static final int finishDistanceTextView;
	public static final int forever = 2131296562;
	public static final int geigerPointer;
	public static final int home = 2131296578;
	public static final int hybrid = 2131296582;
	public static final int icon = 2131296589;
	public static final int icon_group = 2131296590;
	public static final int icon_only = 2131296591;
	public static final int image = 2131296593;
	public static final int imageView;
	public static final int info = 2131296605;
	public static final int info_tv = 2131296609;
	public static final int italic = 2131296622;
	public static final int left = 2131296630;
	public static final int light = 2131296633;
	public static final int line1 = 2131296635;
	public static final int line3 = 2131296636;
	public static final int listMode = 2131296647;
	public static final int list_item = 2131296650;
	public static final int mapFragment;
	public static final int media_actions = 2131296684;
	public static final int message = 2131296685;
	public static final int multiply = 2131296700;
	public static final int navigation_layout;
	public static final int navigation_menu;
	public static final int none = 2131296718;
	public static final int normal = 2131296719;
	public static final int notification_background = 2131296723;
	public static final int notification_main_column = 2131296724;
	public static final int notification_main_column_container = 2131296725;
	public static final int parentPanel = 2131296736;
	public static final int progressBar = 2131296766;
	public static final int progress_circular = 2131296768;
	public static final int progress_horizontal = 2131296769;
	public static final int radio = 2131296773;
	public static final int right = 2131296789;
	public static final int right_icon = 2131296792;
	public static final int right_side = 2131296793;
	public static final int satellite = 2131296800;
	public static final int screen = 2131296806;
	public static final int scrollIndicatorDown = 2131296808;
	public static final int scrollIndicatorUp = 2131296809;
	public static final int scrollView = 2131296810;
	public static final int search_badge = 2131296818;
	public static final int search_bar = 2131296819;
	public static final int search_button = 2131296820;
	public static final int search_close_btn = 2131296821;
	public static final int search_edit_frame = 2131296822;
	public static final int search_go_btn = 2131296823;
	public static final int search_mag_icon = 2131296824;
	public static final int search_plate = 2131296825;
	public static final int search_src_text = 2131296827;
	public static final int search_voice_btn = 2131296828;
	public static final int segmented_control = 2131296834;
	public static final int segmented_control_nav;
	public static final int select_dialog_listview = 2131296836;
	public static final int settingBar = 2131296844;
	public static final int shortcut = 2131296849;
	public static final int spacer = 2131296859;
	public static final int split_action_bar = 2131296862;
	public static final int src_atop = 2131296865;
	public static final int src_in = 2131296866;
	public static final int src_over = 2131296867;
	public static final int standard = 2131296868;
	public static final int start = 2131296869;
	public static final int status_bar_latest_event_content = 2131296893;
	public static final int submenuarrow = 2131296897;
	public static final int submit_area = 2131296898;
	public static final int tabMode = 2131296908;
	public static final int tag_transition_group = 2131296910;
	public static final int terrain = 2131296919;
	public static final int text = 2131296920;
	public static final int text2 = 2131296921;
	public static final int textSpacerNoButtons = 2131296922;
	public static final int textSpacerNoTitle = 2131296923;
	public static final int time = 2131296943;
	public static final int title = 2131296948;
	public static final int titleDividerNoCustom = 2131296949;
	public static final int title_template = 2131296950;
	public static final int toolbar = 2131296951;
	public static final int top = 2131296952;
	public static final int topPanel = 2131296954;
	public static final int uniform = 2131296992;
	public static final int up = 2131296995;
	public static final int waitingForGps;
	public static final int wide = 2131297017;
	public static final int wrap_content = 2131297030;
	
	static {
		// Runs once, when the class is first initialised, before any of its fields can be read
		// from outside. The compiler requires every blank final declared above to be assigned
		// exactly once on each path through this block, so deleting a line here or assigning a
		// field twice fails to compile.
		bearingArrow = 2131296330;
		button_location_lock = 2131296388;
		button_mute_nav = 2131296390;
		button_sound_nav = 2131296393;
		button_tts_sound = 2131296395;
		button_vibration_nav = 2131296397;
		commandDistanceTextView = 2131296438;
		container = 2131296440;
		distanceToTrack = 2131296507;
		finishDistanceTextView = 2131296556;
		geigerPointer = 2131296568;
		imageView = 2131296598;
		mapFragment = 2131296663;
		navigation_layout = 2131296708;
		navigation_menu = 2131296709;
		segmented_control_nav = 2131296835;
		// Final assignment of the block; once it returns, every blank final above holds its
		// number, so reads made after initialization completes never see the default zero that a
		// blank field holds beforehand.
		waitingForGps = 2131297007;
	}
}
