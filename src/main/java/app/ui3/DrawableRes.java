/*
 * Maps names to int constants in one table with no behaviour. Names ascend as strings and values
 * rise strictly with them, so each value appears once; runs of consecutive values are broken by
 * gaps whose values have no name here. Every entry but bottom_bar_default_icon is a literal
 * compile-time constant copied into its readers; that one is set in the static initializer.
 */
package app.ui3;

/**
 * Abstract with only static members, so it is used through the class name.
 */
public abstract class DrawableRes {

	/**
	 * The first four entries take 2131231728 to 2131231731; 2131231732 is skipped before the
	 * check_to_on pair.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131231728;
	public static final int abc_action_bar_item_background_material = 2131231729;
	public static final int abc_btn_borderless_material = 2131231730;
	public static final int abc_btn_check_material = 2131231731;
	/**
	 * Numeric-looking suffixes compare as text: _000 sorts before _015, giving 2131231733 and
	 * 2131231734; the same holds for the radio, switch and scrubber frames below.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131231733;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131231734;
	public static final int abc_btn_colored_material = 2131231735;
	public static final int abc_btn_default_mtrl_shape = 2131231736;
	public static final int abc_btn_radio_material = 2131231737;
	/**
	 * 2131231738 is unnamed, so the radio frames start at 2131231739.
	 */
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131231739;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131231740;
	/**
	 * _00001 precedes _00012 because "0" < "1" at the fourth digit, giving 2131231741 and
	 * 2131231742.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231741;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231742;
	public static final int abc_cab_background_internal_bg = 2131231743;
	public static final int abc_cab_background_top_material = 2131231744;
	public static final int abc_cab_background_top_mtrl_alpha = 2131231745;
	public static final int abc_control_background_material = 2131231746;
	public static final int abc_dialog_material_background = 2131231747;
	public static final int abc_edit_text_material = 2131231748;
	public static final int abc_ic_ab_back_material = 2131231749;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131231750;
	public static final int abc_ic_clear_material = 2131231751;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231752;
	public static final int abc_ic_go_search_api_material = 2131231753;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231754;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131231755;
	public static final int abc_ic_menu_overflow_material = 2131231756;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231757;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231758;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131231759;
	public static final int abc_ic_search_api_material = 2131231760;
	public static final int abc_ic_voice_search_api_material = 2131231761;
	/**
	 * Holo dark/light pairs follow the dark-first order with consecutive values, as 2131231762 and
	 * 2131231763 here.
	 */
	public static final int abc_item_background_holo_dark = 2131231762;
	public static final int abc_item_background_holo_light = 2131231763;
	/**
	 * 2131231764 is skipped; from here the entries run unbroken up to
	 * abc_spinner_textfield_background_material at 2131231790.
	 */
	public static final int abc_list_divider_mtrl_alpha = 2131231765;
	public static final int abc_list_focused_holo = 2131231766;
	public static final int abc_list_longpressed_holo = 2131231767;
	public static final int abc_list_pressed_holo_dark = 2131231768;
	public static final int abc_list_pressed_holo_light = 2131231769;
	public static final int abc_list_selector_background_transition_holo_dark = 2131231770;
	public static final int abc_list_selector_background_transition_holo_light = 2131231771;
	public static final int abc_list_selector_disabled_holo_dark = 2131231772;
	public static final int abc_list_selector_disabled_holo_light = 2131231773;
	public static final int abc_list_selector_holo_dark = 2131231774;
	public static final int abc_list_selector_holo_light = 2131231775;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231776;
	public static final int abc_popup_background_mtrl_mult = 2131231777;
	public static final int abc_ratingbar_indicator_material = 2131231778;
	public static final int abc_ratingbar_material = 2131231779;
	public static final int abc_ratingbar_small_material = 2131231780;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131231781;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231782;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231783;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131231784;
	public static final int abc_scrubber_track_mtrl_alpha = 2131231785;
	public static final int abc_seekbar_thumb_material = 2131231786;
	public static final int abc_seekbar_tick_mark_material = 2131231787;
	public static final int abc_seekbar_track_material = 2131231788;
	public static final int abc_spinner_mtrl_am_alpha = 2131231789;
	public static final int abc_spinner_textfield_background_material = 2131231790;
	/**
	 * Two values, 2131231791 and 2131231792, are unnamed before abc_switch_thumb_material.
	 */
	public static final int abc_switch_thumb_material = 2131231793;
	public static final int abc_switch_track_mtrl_alpha = 2131231794;
	public static final int abc_tab_indicator_material = 2131231795;
	public static final int abc_tab_indicator_mtrl_alpha = 2131231796;
	public static final int abc_text_cursor_material = 2131231797;
	/**
	 * abc_text_cursor_material precedes the abc_textfield entries because "_" sorts before "f";
	 * 2131231798 to 2131231800 are skipped between them.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131231801;
	public static final int abc_textfield_default_mtrl_alpha = 2131231802;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131231803;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131231804;
	public static final int abc_textfield_search_material = 2131231805;
	public static final int abc_vector_test = 2131231806;
	/**
	 * Blank final assigned in the static block, so readers fetch it from this class at run time
	 * rather than receiving a copied constant; its value 2131231839 keeps the rising order.
	 */
	public static final int bottom_bar_default_icon;
	/**
	 * The twelve notification entries fill 2131232410 to 2131232421 with no gap.
	 */
	public static final int notification_action_background = 2131232410;
	public static final int notification_bg = 2131232411;
	public static final int notification_bg_low = 2131232412;
	public static final int notification_bg_low_normal = 2131232413;
	public static final int notification_bg_low_pressed = 2131232414;
	public static final int notification_bg_normal = 2131232415;
	public static final int notification_bg_normal_pressed = 2131232416;
	public static final int notification_icon_background = 2131232417;
	public static final int notification_template_icon_bg = 2131232418;
	public static final int notification_template_icon_low_bg = 2131232419;
	public static final int notification_tile_bg = 2131232420;
	public static final int notify_panel_notification_icon_bg = 2131232421;

	static {
		// The single assignment to bottom_bar_default_icon, run once at class initialization;
		// removing it or adding a second is a compile error.
		bottom_bar_default_icon = 2131231839;
	}
}
