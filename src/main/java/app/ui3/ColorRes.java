/*
 * Holds a fixed table of named int constants and has no behaviour of its own. Values are plain
 * literals except two that are set in the static initializer, which changes how other classes read
 * them. Names are listed in ascending string order and their values rise strictly in the same
 * order, so no two constants here share a value.
 */
package app.ui3;

/**
 * Abstract and with only static members, so it cannot be instantiated itself and the table is read
 * through the class name.
 */
public abstract class ColorRes {

	/**
	 * A field with a literal initializer is a constant variable, so the Java compiler copies its
	 * value into each class that reads it; a value edited here reaches those classes only after
	 * they are recompiled.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131099652;
	public static final int abc_background_cache_hint_selector_material_light = 2131099653;
	public static final int abc_btn_colored_borderless_text_material = 2131099654;
	public static final int abc_btn_colored_text_material = 2131099655;
	public static final int abc_color_highlight_material = 2131099656;
	/**
	 * Values jump from 2131099656 to 2131099659 here; 2131099657 and 2131099658 have no name in
	 * this table.
	 */
	public static final int abc_hint_foreground_material_dark = 2131099659;
	public static final int abc_hint_foreground_material_light = 2131099660;
	public static final int abc_primary_text_disable_only_material_dark = 2131099661;
	public static final int abc_primary_text_disable_only_material_light = 2131099662;
	public static final int abc_primary_text_material_dark = 2131099663;
	public static final int abc_primary_text_material_light = 2131099664;
	public static final int abc_search_url_text = 2131099665;
	public static final int abc_search_url_text_normal = 2131099666;
	public static final int abc_search_url_text_pressed = 2131099667;
	public static final int abc_search_url_text_selected = 2131099668;
	public static final int abc_secondary_text_material_dark = 2131099669;
	public static final int abc_secondary_text_material_light = 2131099670;
	/**
	 * The six tint entries hold the consecutive values 2131099671 to 2131099676, one per name in
	 * listed order.
	 */
	public static final int abc_tint_btn_checkable = 2131099671;
	public static final int abc_tint_default = 2131099672;
	public static final int abc_tint_edittext = 2131099673;
	public static final int abc_tint_seek_thumb = 2131099674;
	public static final int abc_tint_spinner = 2131099675;
	public static final int abc_tint_switch_track = 2131099676;
	/**
	 * Every _dark/_light pair in this table sits on consecutive values with _dark first, for
	 * example accent_material_dark 2131099677 and accent_material_light 2131099678.
	 */
	public static final int accent_material_dark = 2131099677;
	public static final int accent_material_light = 2131099678;
	public static final int background_floating_material_dark = 2131099689;
	public static final int background_floating_material_light = 2131099690;
	public static final int background_material_dark = 2131099691;
	public static final int background_material_light = 2131099692;
	/**
	 * Declared without an initializer and assigned once in the static block, so it is a blank
	 * final rather than a constant variable: readers load it from this class at run time, which
	 * first runs the class initializer.
	 */
	public static final int bottomBarDefaultTextColor;
	public static final int bright_foreground_disabled_material_dark = 2131099704;
	public static final int bright_foreground_disabled_material_light = 2131099705;
	public static final int bright_foreground_inverse_material_dark = 2131099706;
	public static final int bright_foreground_inverse_material_light = 2131099707;
	public static final int bright_foreground_material_dark = 2131099708;
	public static final int bright_foreground_material_light = 2131099709;
	public static final int button_material_dark = 2131099720;
	public static final int button_material_light = 2131099721;
	/**
	 * Also set in the static block; its value 2131099760 still falls between button_material_light
	 * and dim_foreground_disabled_material_dark, so the rising order holds across both kinds of
	 * field.
	 */
	public static final int colorPrimary;
	public static final int dim_foreground_disabled_material_dark = 2131099853;
	public static final int dim_foreground_disabled_material_light = 2131099854;
	public static final int dim_foreground_material_dark = 2131099855;
	public static final int dim_foreground_material_light = 2131099856;
	public static final int foreground_material_dark = 2131099865;
	public static final int foreground_material_light = 2131099866;
	public static final int highlighted_text_material_dark = 2131099878;
	public static final int highlighted_text_material_light = 2131099879;
	public static final int material_blue_grey_800 = 2131100333;
	public static final int material_blue_grey_900 = 2131100334;
	public static final int material_blue_grey_950 = 2131100335;
	public static final int material_deep_teal_200 = 2131100337;
	public static final int material_deep_teal_500 = 2131100338;
	/**
	 * Order is by string, not by number: material_grey_100, _300 and _50 get 2131100413,
	 * 2131100414 and 2131100415 because "1" < "3" < "5" character by character.
	 */
	public static final int material_grey_100 = 2131100413;
	public static final int material_grey_300 = 2131100414;
	public static final int material_grey_50 = 2131100415;
	public static final int material_grey_600 = 2131100416;
	public static final int material_grey_800 = 2131100417;
	public static final int material_grey_850 = 2131100418;
	public static final int material_grey_900 = 2131100419;
	public static final int notification_action_color_filter = 2131100557;
	public static final int notification_icon_bg_color = 2131100558;
	public static final int notification_material_background_media_default_color = 2131100559;
	public static final int primary_dark_material_dark = 2131100574;
	public static final int primary_dark_material_light = 2131100575;
	public static final int primary_material_dark = 2131100576;
	public static final int primary_material_light = 2131100577;
	public static final int primary_text_default_material_dark = 2131100578;
	public static final int primary_text_default_material_light = 2131100579;
	public static final int primary_text_disabled_material_dark = 2131100580;
	public static final int primary_text_disabled_material_light = 2131100581;
	public static final int ripple_material_dark = 2131100585;
	public static final int ripple_material_light = 2131100586;
	public static final int secondary_text_default_material_dark = 2131100588;
	public static final int secondary_text_default_material_light = 2131100589;
	public static final int secondary_text_disabled_material_dark = 2131100590;
	public static final int secondary_text_disabled_material_light = 2131100591;
	public static final int switch_thumb_disabled_material_dark = 2131100599;
	public static final int switch_thumb_disabled_material_light = 2131100600;
	public static final int switch_thumb_material_dark = 2131100601;
	public static final int switch_thumb_material_light = 2131100602;
	public static final int switch_thumb_normal_material_dark = 2131100603;
	public static final int switch_thumb_normal_material_light = 2131100604;

	static {
		// Runs once at class initialization and holds the only assignments to the two blank
		// finals; the compiler rejects a missing or second assignment.
		bottomBarDefaultTextColor = 2131099702;
		colorPrimary = 2131099760;
	}
}
