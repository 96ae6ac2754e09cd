/*
 * Keeps a table of named int constants with no behaviour. Names ascend as strings and values rise
 * strictly with them, so none repeat. Four bottom_bar entries are blank finals set in the static
 * initializer, which makes them run-time reads for other classes, while the rest are compile-time
 * constants copied into their readers.
 */
package app.ui3;

/**
 * Abstract with only static members, so it acts as a namespace for the table and is not
 * instantiated itself.
 */
public abstract class DimenRes {

	/**
	 * The thirteen abc_action_bar entries run without a gap from 2131165944 to 2131165956.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165944;
	public static final int abc_action_bar_content_inset_with_nav = 2131165945;
	public static final int abc_action_bar_default_height_material = 2131165946;
	public static final int abc_action_bar_default_padding_end_material = 2131165947;
	public static final int abc_action_bar_default_padding_start_material = 2131165948;
	public static final int abc_action_bar_elevation_material = 2131165949;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
	public static final int abc_action_bar_stacked_max_height = 2131165953;
	public static final int abc_action_bar_stacked_tab_max_width = 2131165954;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
	public static final int abc_action_button_min_height_material = 2131165957;
	public static final int abc_action_button_min_width_material = 2131165958;
	public static final int abc_action_button_min_width_overflow_material = 2131165959;
	public static final int abc_alert_dialog_button_bar_height = 2131165960;
	/**
	 * A one-value gap: abc_alert_dialog_button_bar_height is 2131165960 and this entry 2131165962,
	 * so 2131165961 is unnamed in this table.
	 */
	public static final int abc_button_inset_horizontal_material = 2131165962;
	public static final int abc_button_inset_vertical_material = 2131165963;
	public static final int abc_button_padding_horizontal_material = 2131165964;
	public static final int abc_button_padding_vertical_material = 2131165965;
	public static final int abc_cascading_menus_min_smallest_width = 2131165966;
	public static final int abc_config_prefDialogWidth = 2131165967;
	public static final int abc_control_corner_material = 2131165968;
	public static final int abc_control_inset_material = 2131165969;
	public static final int abc_control_padding_material = 2131165970;
	/**
	 * Another single skipped value, 2131165971, sits between abc_control_padding_material and this
	 * entry.
	 */
	public static final int abc_dialog_fixed_height_major = 2131165972;
	public static final int abc_dialog_fixed_height_minor = 2131165973;
	public static final int abc_dialog_fixed_width_major = 2131165974;
	public static final int abc_dialog_fixed_width_minor = 2131165975;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
	public static final int abc_dialog_list_padding_top_no_title = 2131165977;
	public static final int abc_dialog_min_width_major = 2131165978;
	public static final int abc_dialog_min_width_minor = 2131165979;
	public static final int abc_dialog_padding_material = 2131165980;
	public static final int abc_dialog_padding_top_material = 2131165981;
	public static final int abc_dialog_title_divider_material = 2131165982;
	/**
	 * Dark/light pairs take consecutive values, dark first, as with 2131165983 and 2131165984 here
	 * and disabled_alpha_material_dark and _light further down.
	 */
	public static final int abc_disabled_alpha_material_dark = 2131165983;
	public static final int abc_disabled_alpha_material_light = 2131165984;
	public static final int abc_dropdownitem_icon_width = 2131165985;
	public static final int abc_dropdownitem_text_padding_left = 2131165986;
	public static final int abc_dropdownitem_text_padding_right = 2131165987;
	public static final int abc_edit_text_inset_bottom_material = 2131165988;
	public static final int abc_edit_text_inset_horizontal_material = 2131165989;
	public static final int abc_edit_text_inset_top_material = 2131165990;
	public static final int abc_floating_window_z = 2131165991;
	/**
	 * Three values, 2131165992 to 2131165994, are skipped after abc_floating_window_z.
	 */
	public static final int abc_list_item_padding_horizontal_material = 2131165995;
	public static final int abc_panel_menu_list_width = 2131165996;
	public static final int abc_progress_bar_height_material = 2131165997;
	public static final int abc_search_view_preferred_height = 2131165998;
	public static final int abc_search_view_preferred_width = 2131165999;
	public static final int abc_seekbar_track_background_height_material = 2131166000;
	public static final int abc_seekbar_track_progress_height_material = 2131166001;
	public static final int abc_select_dialog_padding_start_material = 2131166002;
	/**
	 * 2131166003 to 2131166005 are unnamed here, so abc_switch_padding follows
	 * abc_select_dialog_padding_start_material with a step of four.
	 */
	public static final int abc_switch_padding = 2131166006;
	/**
	 * The eighteen abc_text_size entries occupy 2131166007 to 2131166024 with no gap.
	 */
	public static final int abc_text_size_body_1_material = 2131166007;
	public static final int abc_text_size_body_2_material = 2131166008;
	public static final int abc_text_size_button_material = 2131166009;
	public static final int abc_text_size_caption_material = 2131166010;
	/**
	 * Digits compare as characters, so display_1 to display_4 land on 2131166011 to 2131166014 in
	 * numeric order only because each suffix is a single digit.
	 */
	public static final int abc_text_size_display_1_material = 2131166011;
	public static final int abc_text_size_display_2_material = 2131166012;
	public static final int abc_text_size_display_3_material = 2131166013;
	public static final int abc_text_size_display_4_material = 2131166014;
	public static final int abc_text_size_headline_material = 2131166015;
	public static final int abc_text_size_large_material = 2131166016;
	public static final int abc_text_size_medium_material = 2131166017;
	public static final int abc_text_size_menu_header_material = 2131166018;
	public static final int abc_text_size_menu_material = 2131166019;
	public static final int abc_text_size_small_material = 2131166020;
	public static final int abc_text_size_subhead_material = 2131166021;
	/**
	 * subtitle_material_toolbar precedes title_material because "s" < "t", and title_material
	 * precedes title_material_toolbar because a prefix sorts first.
	 */
	public static final int abc_text_size_subtitle_material_toolbar = 2131166022;
	public static final int abc_text_size_title_material = 2131166023;
	public static final int abc_text_size_title_material_toolbar = 2131166024;
	/**
	 * Blank final set in the static initializer, so other classes read it from this class at run
	 * time instead of having 2131166031 copied into them; it still fits the rising order just
	 * before bottom_bar_icon_size.
	 */
	public static final int bottom_bar_elevation;
	public static final int bottom_bar_icon_size = 2131166032;
	/**
	 * Like bottom_bar_elevation, these two are set in the static block; with their neighbours the
	 * bottom_bar run covers 2131166031 to 2131166040 without a gap.
	 */
	public static final int bottom_bar_icon_top_margin_active;
	public static final int bottom_bar_icon_top_margin_inactive;
	public static final int bottom_bar_item_bottom_padding = 2131166035;
	public static final int bottom_bar_item_side_padding = 2131166036;
	public static final int bottom_bar_item_top_padding = 2131166037;
	/**
	 * Same blank-final form; its value 2131166038 sits between the padding entries and the font
	 * size.
	 */
	public static final int bottom_bar_min_height;
	public static final int bottom_bar_title_inactive_font_size = 2131166039;
	public static final int bottom_bar_title_top_margin = 2131166040;
	/**
	 * After the bottom_bar run the values jump to 2131166277; everything in between has no name in
	 * this table.
	 */
	public static final int disabled_alpha_material_dark = 2131166277;
	public static final int disabled_alpha_material_light = 2131166278;
	/**
	 * The three highlight_alpha entries and the four hint entries form one unbroken run,
	 * 2131166390 to 2131166396, with colored sorting ahead of dark and light.
	 */
	public static final int highlight_alpha_material_colored = 2131166390;
	public static final int highlight_alpha_material_dark = 2131166391;
	public static final int highlight_alpha_material_light = 2131166392;
	public static final int hint_alpha_material_dark = 2131166393;
	public static final int hint_alpha_material_light = 2131166394;
	public static final int hint_pressed_alpha_material_dark = 2131166395;
	public static final int hint_pressed_alpha_material_light = 2131166396;
	/**
	 * The fifteen notification entries take 2131167034 to 2131167048 in listed order.
	 */
	public static final int notification_action_icon_size = 2131167034;
	public static final int notification_action_text_size = 2131167035;
	public static final int notification_big_circle_margin = 2131167036;
	public static final int notification_content_margin_start = 2131167037;
	public static final int notification_large_icon_height = 2131167038;
	public static final int notification_large_icon_width = 2131167039;
	public static final int notification_main_column_padding_top = 2131167040;
	public static final int notification_media_narrow_margin = 2131167041;
	public static final int notification_right_icon_size = 2131167042;
	public static final int notification_right_side_padding_top = 2131167043;
	public static final int notification_small_icon_background_padding = 2131167044;
	public static final int notification_small_icon_size_as_large = 2131167045;
	public static final int notification_subtext_size = 2131167046;
	public static final int notification_top_pad = 2131167047;
	public static final int notification_top_pad_large_text = 2131167048;

	static {
		// Assigns each of the four blank finals exactly once during class initialization, which a
		// first read of any of them from another class triggers; the compiler rejects a missing or
		// repeated assignment.
		bottom_bar_elevation = 2131166031;
		bottom_bar_icon_top_margin_active = 2131166033;
		bottom_bar_icon_top_margin_inactive = 2131166034;
		bottom_bar_min_height = 2131166038;
	}
}
