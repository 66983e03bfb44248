/*
 * Holds only static int constants; being abstract, the class cannot be instantiated directly.
 * StatusBarUtils reads the first two into its own private fields. Every value is a compile-time
 * constant, so each reader has the number copied in when it is compiled. A change made here does
 * not reach class files built earlier until those are rebuilt.
 */
package ui;

public abstract class ViewIds {

    /**
     * This value and the next differ by one. Although listed first, by value they fall between
     * status_bar_latest_event_content and submenuarrow, which is also where their names fall in
     * alphabetical order.
     */
    public static final int statusbarutil_fake_status_bar_view =
            2131363066;

    /**
     * StatusBarUtils copies this into translucentViewId. Because both fields are constants, that
     * copy is fixed when StatusBarUtils is compiled and involves no runtime read of ViewIds.
     */
    public static final int statusbarutil_translucent_view =
            2131363067;
    /**
     * From here down, values strictly increase and names follow ASCII order, with uppercase before
     * lowercase. Keeping new entries in that order keeps both sequences sorted and makes a
     * duplicate value easy to spot.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361801;
    public static final int FUNCTION = 2131361809;
    public static final int META = 2131361811;
    public static final int SHIFT = 2131361823;
    public static final int SYM = 2131361827;
    /**
     * ASCII puts the digit in action0 ahead of the underscore in action_bar, and the values agree:
     * 2131361871 is below 2131361890.
     */
    public static final int action0 = 2131361871;
    public static final int action_bar = 2131361890;
    /**
     * action_bar_activity_content through action_divider take consecutive values up to 2131361899,
     * so any constant placed between them would reuse a number.
     */
    public static final int action_bar_activity_content = 2131361891;
    public static final int action_bar_container = 2131361892;
    public static final int action_bar_root = 2131361893;
    public static final int action_bar_spinner = 2131361894;
    public static final int action_bar_subtitle = 2131361895;
    public static final int action_bar_title = 2131361896;
    public static final int action_container = 2131361897;
    public static final int action_context_bar = 2131361898;
    public static final int action_divider = 2131361899;
    public static final int action_image = 2131361901;
    public static final int action_menu_divider = 2131361902;
    public static final int action_menu_presenter = 2131361903;
    public static final int action_mode_bar = 2131361904;
    public static final int action_mode_bar_stub = 2131361905;
    public static final int action_mode_close_button = 2131361906;
    public static final int action_text = 2131361907;
    public static final int actions = 2131361913;
    public static final int activity_chooser_view_content = 2131361915;
    /**
     * All values in the class are distinct, so any of them can share one switch as case labels;
     * Java rejects a switch with two equal labels.
     */
    public static final int add = 2131361916;
    public static final int alertTitle = 2131361923;
    public static final int all = 2131361927;
    public static final int always = 2131361936;
    public static final int async = 2131361948;
    public static final int auto = 2131361950;
    public static final int beginning = 2131361975;
    public static final int blocking = 2131361980;
    public static final int bottom = 2131361983;
    public static final int buttonPanel = 2131362022;
    public static final int cancel_action = 2131362041;
    public static final int center = 2131362049;
    public static final int center_horizontal = 2131362053;
    public static final int center_vertical = 2131362054;
    public static final int checkbox = 2131362061;
    public static final int chronometer = 2131362065;
    public static final int clip_horizontal = 2131362069;
    public static final int clip_vertical = 2131362070;
    public static final int collapseActionView = 2131362074;
    public static final int container = 2131362081;
    public static final int contentPanel = 2131362089;
    public static final int coordinator = 2131362101;
    public static final int custom = 2131362115;
    public static final int customPanel = 2131362116;
    public static final int decor_content_parent = 2131362125;
    public static final int default_activity_button = 2131362126;
    /**
     * design_bottom_sheet through design_navigation_view form another consecutive run, 2131362137
     * to 2131362141.
     */
    public static final int design_bottom_sheet = 2131362137;
    public static final int design_menu_item_action_area = 2131362138;
    public static final int design_menu_item_action_area_stub = 2131362139;
    public static final int design_menu_item_text = 2131362140;
    public static final int design_navigation_view = 2131362141;
    public static final int disableHome = 2131362165;
    public static final int edit_query = 2131362202;
    public static final int end = 2131362210;
    public static final int end_padder = 2131362214;
    public static final int enterAlways = 2131362215;
    public static final int enterAlwaysCollapsed = 2131362216;
    public static final int exitUntilCollapsed = 2131362251;
    public static final int expand_activities_button = 2131362252;
    public static final int expanded_menu = 2131362253;
    public static final int fill = 2131362261;
    public static final int fill_horizontal = 2131362262;
    public static final int fill_vertical = 2131362263;
    public static final int fixed = 2131362270;
    public static final int forever = 2131362281;
    public static final int ghost_view = 2131362311;
    public static final int home = 2131362336;
    public static final int homeAsUp = 2131362337;
    public static final int icon = 2131362346;
    public static final int icon_group = 2131362348;
    public static final int ifRoom = 2131362350;
    public static final int image = 2131362355;
    public static final int info = 2131362397;
    public static final int italic = 2131362401;
    public static final int item_touch_helper_previous_elevation = 2131362414;
    public static final int left = 2131362442;
    /**
     * line1 and line3 hold adjacent values, 2131362450 and 2131362451; the digits in the names say
     * nothing about the gap between the values.
     */
    public static final int line1 = 2131362450;
    public static final int line3 = 2131362451;
    public static final int listMode = 2131362454;
    public static final int list_item = 2131362456;
    /**
     * masked sits 154 above list_item (2131362610 minus 2131362456), the second-widest spacing in
     * the list; no constant here uses a number in between.
     */
    public static final int masked = 2131362610;
    public static final int media_actions = 2131362642;
    public static final int message = 2131362665;
    public static final int middle = 2131362669;
    public static final int mini = 2131362672;
    public static final int multiply = 2131362721;
    public static final int navigation_header_container = 2131362742;
    public static final int never = 2131362743;
    public static final int none = 2131362748;
    public static final int normal = 2131362749;
    public static final int notification_background = 2131362751;
    public static final int notification_main_column = 2131362753;
    public static final int notification_main_column_container = 2131362754;
    public static final int parallax = 2131362795;
    public static final int parentPanel = 2131362797;
    public static final int parent_matrix = 2131362799;
    public static final int pin = 2131362810;
    public static final int progress_circular = 2131362829;
    public static final int progress_horizontal = 2131362830;
    public static final int radio = 2131362835;
    public static final int right = 2131362872;
    public static final int right_icon = 2131362876;
    public static final int right_side = 2131362878;
    public static final int save_non_transition_alpha = 2131362930;
    /**
     * screen, scroll, scrollIndicatorDown and scrollIndicatorUp take four consecutive values,
     * 2131362935 to 2131362938.
     */
    public static final int screen = 2131362935;
    public static final int scroll = 2131362936;
    public static final int scrollIndicatorDown = 2131362937;
    public static final int scrollIndicatorUp = 2131362938;
    public static final int scrollView = 2131362940;
    public static final int scrollable = 2131362941;
    /**
     * search_badge through search_voice_btn fill the ten consecutive values 2131362944 to
     * 2131362953.
     */
    public static final int search_badge = 2131362944;
    public static final int search_bar = 2131362945;
    public static final int search_button = 2131362946;
    public static final int search_close_btn = 2131362947;
    public static final int search_edit_frame = 2131362948;
    public static final int search_go_btn = 2131362949;
    public static final int search_mag_icon = 2131362950;
    public static final int search_plate = 2131362951;
    public static final int search_src_text = 2131362952;
    public static final int search_voice_btn = 2131362953;
    public static final int select_dialog_listview = 2131362995;
    /**
     * shortcut, showCustom, showHome and showTitle take the four consecutive values 2131363005 to
     * 2131363008.
     */
    public static final int shortcut = 2131363005;
    public static final int showCustom = 2131363006;
    public static final int showHome = 2131363007;
    public static final int showTitle = 2131363008;
    public static final int snackbar_action = 2131363018;
    public static final int snackbar_text = 2131363019;
    public static final int snap = 2131363020;
    public static final int spacer = 2131363025;
    public static final int split_action_bar = 2131363033;
    public static final int src_atop = 2131363052;
    public static final int src_in = 2131363053;
    public static final int src_over = 2131363054;
    public static final int start = 2131363056;
    /**
     * At 2131363065, this is followed directly in value by the two statusbarutil constants at the
     * top, 2131363066 and 2131363067.
     */
    public static final int status_bar_latest_event_content = 2131363065;
    /**
     * submenuarrow resumes at 2131363070, so no constant in this class uses 2131363068 or
     * 2131363069.
     */
    public static final int submenuarrow = 2131363070;
    public static final int submit_area = 2131363071;
    public static final int tabMode = 2131363090;
    public static final int tag_transition_group = 2131363103;
    public static final int text = 2131363109;
    public static final int text2 = 2131363111;
    public static final int textSpacerNoButtons = 2131363118;
    public static final int textSpacerNoTitle = 2131363119;
    public static final int textinput_counter = 2131363128;
    public static final int textinput_error = 2131363129;
    public static final int time = 2131363137;
    public static final int title = 2131363138;
    public static final int titleDividerNoCustom = 2131363139;
    public static final int title_template = 2131363144;
    public static final int top = 2131363152;
    public static final int topPanel = 2131363154;
    public static final int touch_outside = 2131363159;
    public static final int transition_current_scene = 2131363164;
    public static final int transition_layout_save = 2131363166;
    public static final int transition_position = 2131363168;
    public static final int transition_scene_layoutid_cache = 2131363169;
    public static final int transition_transform = 2131363170;
    /**
     * The widest spacing in the list comes here: uniform is 206 above transition_transform
     * (2131363376 minus 2131363170).
     */
    public static final int uniform = 2131363376;
    public static final int up = 2131363378;
    public static final int useLogo = 2131363380;
    public static final int view_offset_helper = 2131363398;
    public static final int visible = 2131363413;
    public static final int withText = 2131363429;
    /**
     * At 2131363459 this is the largest value. It lies 1667 above ALT at 2131361792, the smallest,
     * and every value sits well inside the positive int range.
     */
    public static final int wrap_content = 2131363459;
}
