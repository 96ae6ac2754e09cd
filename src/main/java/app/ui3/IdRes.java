/*
 * A table of named int constants with no behaviour. Names ascend in string order and their values
 * rise strictly with them, so each value is distinct. Every field except tab_icon and tab_title
 * has a literal value the compiler copies into readers; those two are set in the static
 * initializer and are read from this class at run time.
 */
package app.ui3;

/**
 * Abstract with only static members, so it is referred to by class name.
 */
public abstract class IdRes {

	/**
	 * "action0" sorts before "action_bar" because "0" precedes "_" in character order, giving
	 * 2131361853 and then 2131361859.
	 */
	public static final int action0 = 2131361853;
	public static final int action_bar = 2131361859;
	public static final int action_bar_activity_content = 2131361860;
	public static final int action_bar_container = 2131361861;
	public static final int action_bar_root = 2131361862;
	public static final int action_bar_spinner = 2131361863;
	public static final int action_bar_subtitle = 2131361864;
	public static final int action_bar_title = 2131361865;
	public static final int action_container = 2131361866;
	public static final int action_context_bar = 2131361867;
	public static final int action_divider = 2131361868;
	public static final int action_image = 2131361871;
	public static final int action_menu_divider = 2131361873;
	public static final int action_menu_presenter = 2131361874;
	public static final int action_mode_bar = 2131361875;
	public static final int action_mode_bar_stub = 2131361876;
	public static final int action_mode_close_button = 2131361877;
	public static final int action_text = 2131361879;
	/**
	 * actions follows every action_ entry because "_" precedes "s".
	 */
	public static final int actions = 2131361881;
	public static final int activity_chooser_view_content = 2131361882;
	public static final int add = 2131361924;
	public static final int alertTitle = 2131361937;
	public static final int always = 2131361948;
	public static final int beginning = 2131362006;
	public static final int bottom = 2131362017;
	public static final int buttonPanel = 2131362053;
	public static final int cancel_action = 2131362064;
	public static final int checkbox = 2131362135;
	public static final int chronometer = 2131362142;
	public static final int collapseActionView = 2131362164;
	public static final int contentPanel = 2131362180;
	public static final int custom = 2131362225;
	public static final int customPanel = 2131362226;
	public static final int decor_content_parent = 2131362240;
	public static final int default_activity_button = 2131362242;
	public static final int disableHome = 2131362297;
	public static final int edit_query = 2131362377;
	public static final int end = 2131362397;
	public static final int end_padder = 2131362400;
	public static final int expand_activities_button = 2131362421;
	public static final int expanded_menu = 2131362423;
	public static final int home = 2131362555;
	public static final int homeAsUp = 2131362556;
	public static final int icon = 2131362571;
	public static final int icon_group = 2131362572;
	public static final int ifRoom = 2131362577;
	public static final int image = 2131362580;
	public static final int info = 2131362632;
	/**
	 * line1 and line3 hold the consecutive values 2131362718 and 2131362719; no line2 appears in
	 * this table.
	 */
	public static final int line1 = 2131362718;
	public static final int line3 = 2131362719;
	/**
	 * Uppercase letters sort before "_", so listMode at 2131362734 comes ahead of list_item at
	 * 2131362738.
	 */
	public static final int listMode = 2131362734;
	public static final int list_item = 2131362738;
	public static final int media_actions = 2131362857;
	public static final int middle = 2131362878;
	public static final int multiply = 2131362923;
	public static final int never = 2131362960;
	public static final int none = 2131362979;
	public static final int normal = 2131362980;
	public static final int notification_background = 2131362987;
	public static final int notification_main_column = 2131362989;
	public static final int notification_main_column_container = 2131362990;
	/**
	 * Values keep rising across the jump from 2131362990 to 2131363034.
	 */
	public static final int parentPanel = 2131363034;
	public static final int progress_circular = 2131363124;
	public static final int progress_horizontal = 2131363125;
	public static final int radio = 2131363132;
	public static final int right_icon = 2131363217;
	public static final int right_side = 2131363218;
	public static final int screen = 2131363248;
	public static final int scrollIndicatorDown = 2131363250;
	public static final int scrollIndicatorUp = 2131363251;
	/**
	 * scrollIndicatorDown and scrollIndicatorUp precede scrollView because "I" < "V".
	 */
	public static final int scrollView = 2131363252;
	public static final int search_badge = 2131363255;
	public static final int search_bar = 2131363256;
	public static final int search_button = 2131363257;
	public static final int search_close_btn = 2131363258;
	public static final int search_edit_frame = 2131363259;
	public static final int search_go_btn = 2131363260;
	/**
	 * 2131363261 is unnamed, so search_mag_icon follows search_go_btn with a step of two.
	 */
	public static final int search_mag_icon = 2131363262;
	public static final int search_plate = 2131363263;
	public static final int search_src_text = 2131363264;
	public static final int search_voice_btn = 2131363265;
	public static final int select_dialog_listview = 2131363283;
	public static final int shortcut = 2131363300;
	public static final int showCustom = 2131363301;
	public static final int showHome = 2131363302;
	/**
	 * showTitle is 2131363304, skipping 2131363303 after showHome.
	 */
	public static final int showTitle = 2131363304;
	public static final int spacer = 2131363321;
	public static final int split_action_bar = 2131363328;
	public static final int src_atop = 2131363333;
	public static final int src_in = 2131363334;
	public static final int src_over = 2131363335;
	public static final int status_bar_latest_event_content = 2131363350;
	public static final int submenuarrow = 2131363356;
	public static final int submit_area = 2131363358;
	/**
	 * tabMode sorts ahead of tab_icon and tab_title since "M" < "_", so the two static-block
	 * fields follow it at 2131363371 and 2131363372.
	 */
	public static final int tabMode = 2131363367;
	/**
	 * Blank finals assigned in the static initializer; unlike the literal constants here, a class
	 * that reads them loads the value from this class at run time.
	 */
	public static final int tab_icon;
	public static final int tab_title;
	public static final int text = 2131363416;
	public static final int text2 = 2131363417;
	public static final int textSpacerNoButtons = 2131363425;
	public static final int textSpacerNoTitle = 2131363426;
	public static final int time = 2131363471;
	public static final int title = 2131363476;
	/**
	 * titleDividerNoCustom comes between title and title_template because a prefix sorts first and
	 * "D" < "_".
	 */
	public static final int titleDividerNoCustom = 2131363477;
	public static final int title_template = 2131363479;
	public static final int top = 2131363492;
	public static final int topPanel = 2131363494;
	public static final int up = 2131363644;
	public static final int useLogo = 2131363653;
	public static final int withText = 2131363837;
	public static final int wrap_content = 2131363847;

	static {
		// The only assignments to tab_icon and tab_title, run once when the class is initialized;
		// the compiler rejects leaving either unassigned.
		tab_icon = 2131363371;
		tab_title = 2131363372;
	}
}
