/*
 * Holds int constants that name string resources in the androidx.appcompat package, so code can
 * refer to a string through a field instead of a literal number. It has no behavior and no mutable
 * state.
 */
package androidx.appcompat;

/**
 * The class is final and every field is static final int with a literal value, so each is a
 * compile-time constant that javac copies into the code that reads it.
 */
public final class R$string {
    /**
     * The values from here through abc_toolbar_collapse_description rise by exactly one per field,
     * from 2131886094 to 2131886120, covering 27 fields.
     */
    public static final int abc_action_bar_home_description = 2131886094;
    public static final int abc_action_bar_up_description = 2131886095;
    public static final int abc_action_menu_overflow_description = 2131886096;
    public static final int abc_action_mode_done = 2131886097;
    public static final int abc_activity_chooser_view_see_all = 2131886098;
    public static final int abc_activitychooserview_choose_application = 2131886099;
    public static final int abc_capital_off = 2131886100;
    public static final int abc_capital_on = 2131886101;
    public static final int abc_menu_alt_shortcut_label = 2131886102;
    public static final int abc_menu_ctrl_shortcut_label = 2131886103;
    public static final int abc_menu_delete_shortcut_label = 2131886104;
    public static final int abc_menu_enter_shortcut_label = 2131886105;
    public static final int abc_menu_function_shortcut_label = 2131886106;
    public static final int abc_menu_meta_shortcut_label = 2131886107;
    public static final int abc_menu_shift_shortcut_label = 2131886108;
    public static final int abc_menu_space_shortcut_label = 2131886109;
    public static final int abc_menu_sym_shortcut_label = 2131886110;
    public static final int abc_prepend_shortcut_label = 2131886111;
    public static final int abc_search_hint = 2131886112;
    public static final int abc_searchview_description_clear = 2131886113;
    public static final int abc_searchview_description_query = 2131886114;
    public static final int abc_searchview_description_search = 2131886115;
    public static final int abc_searchview_description_submit = 2131886116;
    public static final int abc_searchview_description_voice = 2131886117;
    public static final int abc_shareactionprovider_share_with = 2131886118;
    public static final int abc_shareactionprovider_share_with_application = 2131886119;
    public static final int abc_toolbar_collapse_description = 2131886120;
    /**
     * This value breaks that run, sitting 2443 above the previous field (2131888563 minus
     * 2131886120), so no offset within the run reaches it.
     */
    public static final int search_menu_title = 2131888563;

    /**
     * The private constructor stops callers from creating instances, so fields are read
     * statically, as in R$string.abc_search_hint.
     */
    private R$string() {
    }
}
