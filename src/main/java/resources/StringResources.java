/*
 * Holds int resource ids for string resources as constants, some given in their declarations and
 * the rest set once in a static initializer.
 */
package resources;

/**
 * Abstract with only static members, so it is used just for its constants.
 */
public abstract class StringResources {
    /**
     * An initializer with a constant value makes the field a compile-time constant, so referencing
     * code copies the number in at compile time and it can serve as a switch case label.
     */
    public static final int abc_action_bar_home_description = 2131951619;
    /**
     * Blank final set in the static block below; it is not a compile-time constant, so reading it
     * initializes the class and fetches the value at run time, and it cannot be a case label.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131951621;
    public static final int abc_action_mode_done = 2131951622;
    public static final int abc_activity_chooser_view_see_all = 2131951623;
    public static final int abc_activitychooserview_choose_application = 2131951624;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131951637;
    public static final int abc_searchview_description_clear = 2131951638;
    public static final int abc_searchview_description_query = 2131951639;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131951641;
    public static final int abc_searchview_description_voice = 2131951642;
    public static final int abc_shareactionprovider_share_with = 2131951643;
    public static final int abc_shareactionprovider_share_with_application = 2131951644;
    public static final int abc_toolbar_collapse_description = 2131951645;
    public static final int search_menu_title = 2131952135;

    static {
        // Each blank final above must be assigned exactly once here, or the class does not
        // compile.
        abc_action_bar_up_description = 2131951620;
        abc_capital_off = 2131951625;
        abc_capital_on = 2131951626;
        abc_menu_alt_shortcut_label = 2131951627;
        abc_menu_ctrl_shortcut_label = 2131951628;
        abc_menu_delete_shortcut_label = 2131951629;
        abc_menu_enter_shortcut_label = 2131951630;
        abc_menu_function_shortcut_label = 2131951631;
        abc_menu_meta_shortcut_label = 2131951632;
        abc_menu_shift_shortcut_label = 2131951633;
        abc_menu_space_shortcut_label = 2131951634;
        abc_menu_sym_shortcut_label = 2131951635;
        abc_prepend_shortcut_label = 2131951636;
        abc_searchview_description_search = 2131951640;
    }
}
