/*
 * Collects public integer constants, one per named text entry, in an abstract class that acts only
 * as a namespace: it declares no methods and nothing here creates an instance. Each field is
 * static final with a literal value, so the compiler copies the number into every class that reads
 * it. A changed value therefore reaches callers only after they are recompiled. The numbers are
 * opaque identifiers, and nothing in this class checks that they are unique or fall in any range.
 */
package app.resources;

public abstract class StringResources {
    /**
     * Values are not sequential in source order (running is 2132017882 while skiing is
     * 2132017899), so no code may derive one constant from another by adding an offset; refer to
     * each by its name.
     */
    public final static int cycling = 2132017309;
    public final static int other_sport = 2132017777;
    public final static int running = 2132017882;
    public final static int skiing = 2132017899;
    public final static int st_afternoon = 2132017975;
    public final static int st_evening = 2132018075;
    public final static int st_morning = 2132018145;
    public final static int st_night = 2132018157;
    public final static int st_noon = 2132018160;
    public final static int swimming = 2132018381;
    public final static int training = 2132018395;
    public final static int walking = 2132018428;

    /**
     * Within the abc_ group the values rise by exactly one per line in alphabetical order. The
     * jump before app_name shows the sequence does not continue across groups, so treat each value
     * on its own.
     */
    public final static int abc_action_bar_home_description = 2132017153;
    public final static int abc_action_bar_up_description = 2132017154;
    public final static int abc_action_menu_overflow_description = 2132017155;
    public final static int abc_action_mode_done = 2132017156;
    public final static int abc_activity_chooser_view_see_all = 2132017157;
    public final static int abc_activitychooserview_choose_application = 2132017158;
    public final static int abc_capital_off = 2132017159;
    public final static int abc_capital_on = 2132017160;
    public final static int abc_menu_alt_shortcut_label = 2132017161;
    public final static int abc_menu_ctrl_shortcut_label = 2132017162;
    public final static int abc_menu_delete_shortcut_label = 2132017163;
    public final static int abc_menu_enter_shortcut_label = 2132017164;
    public final static int abc_menu_function_shortcut_label = 2132017165;
    public final static int abc_menu_meta_shortcut_label = 2132017166;
    public final static int abc_menu_shift_shortcut_label = 2132017167;
    public final static int abc_menu_space_shortcut_label = 2132017168;
    public final static int abc_menu_sym_shortcut_label = 2132017169;
    public final static int abc_prepend_shortcut_label = 2132017170;
    public final static int abc_search_hint = 2132017171;
    public final static int abc_searchview_description_clear = 2132017172;
    public final static int abc_searchview_description_query = 2132017173;
    public final static int abc_searchview_description_search = 2132017174;
    public final static int abc_searchview_description_submit = 2132017175;
    public final static int abc_searchview_description_voice = 2132017176;
    public final static int abc_shareactionprovider_share_with = 2132017177;
    public final static int abc_shareactionprovider_share_with_application = 2132017178;
    public final static int abc_toolbar_collapse_description = 2132017179;
    public final static int app_name = 2132017243;
    public final static int call_notification_answer_action = 2132017262;
    public final static int call_notification_answer_video_action = 2132017263;
    public final static int call_notification_decline_action = 2132017264;
    public final static int call_notification_hang_up_action = 2132017265;
    public final static int call_notification_incoming_text = 2132017266;
    public final static int call_notification_ongoing_text = 2132017267;
    public final static int call_notification_screening_text = 2132017268;
    public final static int search_menu_title = 2132017887;
    public final static int status_bar_notification_info_overflow = 2132018351;
    /**
     * Several unit labels come in pairs with a _british variant, such as unit_bpm and
     * unit_bpm_british; nothing here maps one to the other, so a caller must name the variant it
     * wants.
     */
    public final static int unit_bpm = 2132018398;
    public final static int unit_bpm_british = 2132018399;
    public final static int unit_ft_british = 2132018400;
    public final static int unit_h_m = 2132018401;
    public final static int unit_hh_mm_ss = 2132018402;
    public final static int unit_hots = 2132018403;
    public final static int unit_hots_fahrenheit = 2132018404;
    public final static int unit_kcal = 2132018405;
    public final static int unit_kcal_british = 2132018406;
    public final static int unit_km = 2132018407;
    public final static int unit_km_h = 2132018408;
    public final static int unit_kph = 2132018409;
    public final static int unit_m = 2132018410;
    public final static int unit_m_s = 2132018411;
    public final static int unit_mi_british = 2132018412;
    public final static int unit_min_km = 2132018413;
    public final static int unit_mph_british = 2132018414;
    public final static int unit_percent = 2132018415;
    public final static int unit_power = 2132018416;
    public final static int unit_power_british = 2132018417;
    public final static int unit_rpm = 2132018418;
    public final static int unit_rpm_british = 2132018419;
}
