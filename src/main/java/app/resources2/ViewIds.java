/*
 * Declares a fixed table of int identifiers, one public static final field per named view, tag or
 * option, for other code to compare against or pass to lookups by id. Most fields are constant
 * variables set right at their declaration, so the compiler copies each value into every class
 * that reads it. The rest are blank finals that get their values in the static block at the end,
 * which runs once, when the class is first initialized. Nothing in the class reads or changes a
 * field after that, and it holds no other state. Being abstract, it cannot be created with new
 * directly.
 */
package app.resources2;

/**
 * View id constants.
 */
public abstract class ViewIds {
	/**
	 * Blank final with no initializer here: it is assigned, with the value 2131361814, in the
	 * static block below. Because of that it is not a constant variable, so it cannot be used as a
	 * case label in a switch, and other classes read it at run time rather than inlining it.
	 * Reading it from another class forces ViewIds to be initialized first.
	 */
	public static final int RowHeaderRecyclerView;
	/**
	 * Assigned 2131361803 in the static block, one below CellRecyclerView's 2131361802. The block
	 * assigns these three in the order Cell, Column, Row, which differs from their declaration
	 * order here. That is harmless, because each assignment is an independent literal and no
	 * field's value depends on another's.
	 */
	public static final int ColumnHeaderRecyclerView;
	/**
	 * Holds 2131361802, the lowest of the three values assigned in the static block to the fields
	 * at the top of the class. It is still above BOTTOM_END's 2131361794, so the blank finals and
	 * the constant fields share one number range rather than using separate ones.
	 */
	public static final int CellRecyclerView;
    /**
     * First of the fields given a value in the declaration itself. As a compile-time constant it
     * is copied into the bytecode of every class that reads it, so changing the number here has no
     * effect on already compiled callers until they are rebuilt. Unlike the blank finals above,
     * reading it does not trigger initialization of ViewIds.
     */
    public static final int BOTTOM_END = 2131361794;
    public static final int BOTTOM_START = 2131361795;
    /**
     * NO_DEBUG is 2131361812, which lies between CellRecyclerView's 2131361802 and
     * RowHeaderRecyclerView's 2131361814. The upper-case names therefore do not form a separate
     * block of values; they interleave with the fields that the static block fills in.
     */
    public static final int NO_DEBUG = 2131361812;
    public static final int SHOW_ALL = 2131361824;
    public static final int SHOW_PATH = 2131361825;
    public static final int SHOW_PROGRESS = 2131361826;
    public static final int TOP_END = 2131361829;
    public static final int TOP_START = 2131361830;
    /**
     * From here on, constant fields are declared in lower-case name order, and their values mostly
     * rise with that order: accelerate is 2131361837 and the next field is 2131361838. Gaps occur,
     * though, so code should name the field it wants rather than step from one value to the next.
     */
    public static final int accelerate = 2131361837;
    public static final int accessibility_action_clickable_span = 2131361838;
    /**
     * Values in this run follow the string order of the names, not the number in the suffix. So
     * accessibility_custom_action_1 is 2131361840, _10 is 2131361841 and _19 is 2131361850. Code
     * that computes an id as base plus suffix would land on the wrong field: base 2131361839 plus
     * 2 gives _10's neighbour 2131361841, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131361839;
    public static final int accessibility_custom_action_1 = 2131361840;
    public static final int accessibility_custom_action_10 = 2131361841;
    public static final int accessibility_custom_action_11 = 2131361842;
    public static final int accessibility_custom_action_12 = 2131361843;
    public static final int accessibility_custom_action_13 = 2131361844;
    public static final int accessibility_custom_action_14 = 2131361845;
    public static final int accessibility_custom_action_15 = 2131361846;
    public static final int accessibility_custom_action_16 = 2131361847;
    public static final int accessibility_custom_action_17 = 2131361848;
    public static final int accessibility_custom_action_18 = 2131361849;
    public static final int accessibility_custom_action_19 = 2131361850;
    /**
     * The value 2131361851 comes right after accessibility_custom_action_19's 2131361850, because
     * "2" sorts after "19" as a string. The same pattern places _3 at 2131361862 directly after
     * _29. Taken one by one, the 32 values 0 to 31 run from 2131361839 to 2131361870 with no gaps
     * and no repeats.
     */
    public static final int accessibility_custom_action_2 = 2131361851;
    public static final int accessibility_custom_action_20 = 2131361852;
    public static final int accessibility_custom_action_21 = 2131361853;
    public static final int accessibility_custom_action_22 = 2131361854;
    public static final int accessibility_custom_action_23 = 2131361855;
    public static final int accessibility_custom_action_24 = 2131361856;
    public static final int accessibility_custom_action_25 = 2131361857;
    public static final int accessibility_custom_action_26 = 2131361858;
    public static final int accessibility_custom_action_27 = 2131361859;
    public static final int accessibility_custom_action_28 = 2131361860;
    public static final int accessibility_custom_action_29 = 2131361861;
    public static final int accessibility_custom_action_3 = 2131361862;
    public static final int accessibility_custom_action_30 = 2131361863;
    public static final int accessibility_custom_action_31 = 2131361864;
    public static final int accessibility_custom_action_4 = 2131361865;
    public static final int accessibility_custom_action_5 = 2131361866;
    public static final int accessibility_custom_action_6 = 2131361867;
    public static final int accessibility_custom_action_7 = 2131361868;
    public static final int accessibility_custom_action_8 = 2131361869;
    public static final int accessibility_custom_action_9 = 2131361870;
    /**
     * action0 is 2131361871 and action_bar, the next field, is 2131361890, so adjacent
     * declarations can be far apart. Nothing in this class fills that gap; a value between the two
     * does not belong to any field shown here.
     */
    public static final int action0 = 2131361871;
    public static final int action_bar = 2131361890;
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
    public static final int add = 2131361916;
    public static final int alertTitle = 2131361923;
    public static final int aligned = 2131361926;
    /**
     * Blank final assigned 2131361930 in the static block. Its neighbours by declaration, aligned
     * at 2131361926 and animateToEnd at 2131361940, are constants, so this value sits inside the
     * constant range by number while being set at class initialization.
     */
    public static final int altitudeChart;
    public static final int animateToEnd = 2131361940;
    public static final int animateToStart = 2131361941;
    public static final int arc = 2131361944;
    public static final int asConfigured = 2131361946;
    public static final int async = 2131361948;
    public static final int auto = 2131361950;
    public static final int autoComplete = 2131361951;
    public static final int autoCompleteToEnd = 2131361952;
    public static final int autoCompleteToStart = 2131361953;
    /**
     * Each of these view/unit pairs takes two consecutive values from the static block:
     * avgCadenceView 2131361954 with its _unit at 2131361955, avgPowerView 2131361959 with
     * 2131361960, avgSpeedView 2131361961 with 2131361962, and avgTemperatureView 2131361963 with
     * 2131361964.
     */
    public static final int avgCadenceView;
    public static final int avgCadenceView_unit;
    public static final int avgHeartrateView;
    /**
     * The one member of the avg pairs given its value here: 2131361958, directly after
     * avgHeartrateView's 2131361957 from the static block. So within this pair only the unit field
     * is a constant variable; the view field must be read at run time and is not usable as a case
     * label.
     */
    public static final int avgHeartrateView_unit = 2131361958;
    public static final int avgPowerView;
    public static final int avgPowerView_unit;
    public static final int avgSpeedView;
    public static final int avgSpeedView_unit;
    public static final int avgTemperatureView;
    public static final int avgTemperatureView_unit;
    public static final int baseline = 2131361971;
    public static final int blocking = 2131361980;
    public static final int bottom = 2131361983;
    public static final int bottom_left = 2131361987;
    public static final int bottom_right = 2131361989;
    public static final int bounce = 2131361991;
    public static final int buttonPanel = 2131362022;
    /**
     * cadenceChart, heartrateChart and powerChart (2131362036, 2131362326, 2131362815) are all
     * static-block values. They are spread far apart, each placed by name order among the
     * constants, so the chart ids do not form a contiguous block.
     */
    public static final int cadenceChart;
    public static final int cancel_action = 2131362041;
    public static final int cancel_button = 2131362042;
    public static final int center = 2131362049;
    public static final int centerCrop = 2131362050;
    public static final int centerInside = 2131362051;
    public static final int chain = 2131362055;
    /**
     * Three consecutive static-block values, 2131362058 for chart_center_layout, 2131362059 for
     * the view and 2131362060 for its _unit, sitting just before checkbox at 2131362061.
     */
    public static final int chart_center_layout;
    public static final int chart_max_speed_view;
    public static final int chart_max_speed_view_unit;
    public static final int checkbox = 2131362061;
    public static final int checked = 2131362062;
    public static final int chronometer = 2131362065;
    public static final int circle_center = 2131362067;
    public static final int clear_text = 2131362068;
    public static final int clockwise = 2131362071;
    public static final int compress = 2131362078;
    public static final int confirm_button = 2131362079;
    public static final int container = 2131362081;
    public static final int content = 2131362083;
    public static final int contentPanel = 2131362089;
    public static final int contiguous = 2131362093;
    public static final int coordinator = 2131362101;
    public static final int cos = 2131362102;
    public static final int counterclockwise = 2131362103;
    public static final int cradle = 2131362104;
    public static final int custom = 2131362115;
    public static final int customPanel = 2131362116;
    public static final int cut = 2131362117;
    public static final int date_picker_actions = 2131362122;
    public static final int decelerate = 2131362123;
    public static final int decelerateAndComplete = 2131362124;
    public static final int decor_content_parent = 2131362125;
    public static final int default_activity_button = 2131362126;
    public static final int deltaRelative = 2131362131;
    public static final int design_bottom_sheet = 2131362137;
    public static final int design_menu_item_action_area = 2131362138;
    public static final int design_menu_item_action_area_stub = 2131362139;
    public static final int design_menu_item_text = 2131362140;
    public static final int design_navigation_view = 2131362141;
    public static final int dialog_button = 2131362162;
    public static final int disjoint = 2131362169;
    /**
     * downDistanceView, flatDistanceView and upDistanceView are 2131362178, 2131362277 and
     * 2131363379. Each is placed by its own name, so the three distance ids are not neighbours
     * even though they form a set.
     */
    public static final int downDistanceView;
    public static final int dragDown = 2131362182;
    public static final int dragEnd = 2131362183;
    public static final int dragLeft = 2131362184;
    public static final int dragRight = 2131362185;
    public static final int dragStart = 2131362186;
    public static final int dragUp = 2131362187;
    public static final int dropdown_menu = 2131362190;
    public static final int durationView;
    public static final int easeIn = 2131362192;
    public static final int easeInOut = 2131362193;
    public static final int easeOut = 2131362194;
    public static final int edge = 2131362199;
    public static final int edit_query = 2131362202;
    public static final int edit_text_id = 2131362203;
    public static final int elastic = 2131362205;
    public static final int embed = 2131362208;
    public static final int end = 2131362210;
    public static final int endToStart = 2131362212;
    public static final int end_padder = 2131362214;
    public static final int escape = 2131362219;
    public static final int expand_activities_button = 2131362252;
    public static final int expanded_menu = 2131362253;
    public static final int fade = 2131362260;
    public static final int fill = 2131362261;
    public static final int filled = 2131362264;
    public static final int fitCenter = 2131362265;
    public static final int fitEnd = 2131362266;
    public static final int fitStart = 2131362267;
    public static final int fitXY = 2131362269;
    public static final int fixed = 2131362270;
    public static final int flatDistanceView;
    public static final int flip = 2131362278;
    public static final int floating = 2131362279;
    public static final int forever = 2131362281;
    public static final int fragment_container_view_tag = 2131362283;
    /**
     * ftpView at 2131362286 and ftpView_unit at 2131362287 are both assigned in the static block,
     * immediately ahead of the ftvZ run that starts at 2131362288.
     */
    public static final int ftpView;
    public static final int ftpView_unit;
    /**
     * The seven ftvZ values run from 2131362288 for Z1 to 2131362294 for Z7. Read case by case,
     * zone n of ftv_duration is ftvZ n plus 7 and zone n of ftv_rate is ftvZ n plus 14. For
     * example, for zone 3: 2131362290 plus 7 gives 2131362297, which is ftv_duration_z3. These
     * offsets are only a property of the present literals.
     */
    public static final int ftvZ1;
    public static final int ftvZ2;
    public static final int ftvZ3;
    public static final int ftvZ4;
    public static final int ftvZ5;
    public static final int ftvZ6;
    public static final int ftvZ7;
    /**
     * ftv_duration_z1 through z7 hold 2131362295 through 2131362301. They come right after ftvZ7,
     * so there is no spare value between the two runs for an eighth zone.
     */
    public static final int ftv_duration_z1;
    public static final int ftv_duration_z2;
    public static final int ftv_duration_z3;
    public static final int ftv_duration_z4;
    public static final int ftv_duration_z5;
    public static final int ftv_duration_z6;
    public static final int ftv_duration_z7;
    /**
     * ftv_rate_z1 through z7 hold 2131362302 through 2131362308. Every one of the 21 ftv zone
     * fields is a blank final, so none of them can serve directly as a switch case label.
     */
    public static final int ftv_rate_z1;
    public static final int ftv_rate_z2;
    public static final int ftv_rate_z3;
    public static final int ftv_rate_z4;
    public static final int ftv_rate_z5;
    public static final int ftv_rate_z6;
    public static final int ftv_rate_z7;
    public static final int fullscreen_header = 2131362310;
    public static final int ghost_view = 2131362311;
    public static final int ghost_view_holder = 2131362312;
    public static final int gone = 2131362314;
    public static final int group_divider = 2131362318;
    public static final int header_title = 2131362323;
    public static final int heartrateChart;
    public static final int hide_ime_id = 2131362330;
    public static final int home = 2131362336;
    public static final int honorRequest = 2131362338;
    /**
     * Assigned 2131362344 in the static block. That falls between home at 2131362336 and icon at
     * 2131362346, with honorRequest at 2131362338 just below it.
     */
    public static final int ic_about;
    public static final int icon = 2131362346;
    public static final int icon_group = 2131362348;
    /**
     * ifView gets 2131362351 from the static block, one below the constant ignore at 2131362352.
     */
    public static final int ifView;
    public static final int ignore = 2131362352;
    public static final int ignoreRequest = 2131362353;
    public static final int image = 2131362355;
    public static final int indeterminate = 2131362396;
    public static final int info = 2131362397;
    public static final int invisible = 2131362399;
    public static final int inward = 2131362400;
    public static final int italic = 2131362401;
    public static final int item_touch_helper_previous_elevation = 2131362414;
    public static final int jumpToEnd = 2131362438;
    public static final int jumpToStart = 2131362439;
    public static final int labeled = 2131362440;
    public static final int layout = 2131362441;
    public static final int left = 2131362442;
    public static final int leftToRight = 2131362443;
    public static final int legacy = 2131362446;
    public static final int line1 = 2131362450;
    public static final int line3 = 2131362451;
    public static final int linear = 2131362453;
    public static final int listMode = 2131362454;
    public static final int list_item = 2131362456;
    /**
     * ll_select_view_z1 to z7 are static-block values 2131362535 to 2131362541. The matching
     * ll_text_z1 to z7 below are constants 2131362553 to 2131362559. Zone n's text row is
     * therefore its select view plus 18, and only the text rows are constant variables.
     */
    public static final int ll_select_view_z1;
    public static final int ll_select_view_z2;
    public static final int ll_select_view_z3;
    public static final int ll_select_view_z4;
    public static final int ll_select_view_z5;
    public static final int ll_select_view_z6;
    public static final int ll_select_view_z7;
    /**
     * First of the seven ll_text values set right here, consecutive from 2131362553. Unlike the
     * ll_select_view fields, they are inlined into callers at compile time.
     */
    public static final int ll_text_z1 = 2131362553;
    public static final int ll_text_z2 = 2131362554;
    public static final int ll_text_z3 = 2131362555;
    public static final int ll_text_z4 = 2131362556;
    public static final int ll_text_z5 = 2131362557;
    public static final int ll_text_z6 = 2131362558;
    public static final int ll_text_z7 = 2131362559;
    public static final int m3_side_sheet = 2131362590;
    public static final int marquee = 2131362609;
    public static final int masked = 2131362610;
    public static final int match_parent = 2131362612;
    public static final int material_clock_display = 2131362613;
    public static final int material_clock_display_and_toggle = 2131362614;
    public static final int material_clock_face = 2131362615;
    public static final int material_clock_hand = 2131362616;
    public static final int material_clock_level = 2131362617;
    public static final int material_clock_period_am_button = 2131362618;
    public static final int material_clock_period_pm_button = 2131362619;
    public static final int material_clock_period_toggle = 2131362620;
    public static final int material_hour_text_input = 2131362621;
    public static final int material_hour_tv = 2131362622;
    public static final int material_label = 2131362623;
    public static final int material_minute_text_input = 2131362624;
    public static final int material_minute_tv = 2131362625;
    public static final int material_textinput_timepicker = 2131362626;
    public static final int material_timepicker_cancel_button = 2131362627;
    public static final int material_timepicker_container = 2131362628;
    public static final int material_timepicker_mode_button = 2131362629;
    public static final int material_timepicker_ok_button = 2131362630;
    public static final int material_timepicker_view = 2131362631;
    public static final int material_value_index = 2131362632;
    public static final int matrix = 2131362633;
    /**
     * The max view/unit pairs take 2131362634 to 2131362641 in a row: cadence 634 and 635, heart
     * rate 636 and 637, power 638 and 639, temperature 640 and 641 (all prefixed by 21313). Only
     * maxHeartrateView_Unit, at 2131362637, is set at its declaration; the other seven come from
     * the static block.
     */
    public static final int maxCadenceView;
    public static final int maxCadenceView_unit;
    public static final int maxHeartrateView;
    /**
     * Spelled with a capital U, unlike the avg fields' _unit. Java names are case sensitive, so
     * any code or reflective lookup that builds this name from the avg pattern will not find it.
     */
    public static final int maxHeartrateView_Unit = 2131362637;
    public static final int maxPowerView;
    public static final int maxPowerView_unit;
    public static final int maxTemperatureView;
    /**
     * Also spelled _Unit with a capital U. It is assigned 2131362641 in the static block, the last
     * value in the max run, just before media_actions at 2131362642.
     */
    public static final int maxTemperatureView_Unit;
    public static final int media_actions = 2131362642;
    public static final int message = 2131362665;
    public static final int middle = 2131362669;
    public static final int mini = 2131362672;
    public static final int month_grid = 2131362676;
    public static final int month_navigation_bar = 2131362677;
    public static final int month_navigation_fragment_toggle = 2131362678;
    public static final int month_navigation_next = 2131362679;
    public static final int month_navigation_previous = 2131362680;
    public static final int month_title = 2131362681;
    public static final int motion_base = 2131362682;
    public static final int mtrl_anchor_parent = 2131362698;
    public static final int mtrl_calendar_day_selector_frame = 2131362699;
    public static final int mtrl_calendar_days_of_week = 2131362700;
    public static final int mtrl_calendar_frame = 2131362701;
    public static final int mtrl_calendar_main_pane = 2131362702;
    public static final int mtrl_calendar_months = 2131362703;
    public static final int mtrl_calendar_selection_frame = 2131362704;
    public static final int mtrl_calendar_text_input_frame = 2131362705;
    public static final int mtrl_calendar_year_selector_frame = 2131362706;
    public static final int mtrl_card_checked_layer_id = 2131362707;
    public static final int mtrl_child_content_container = 2131362708;
    public static final int mtrl_internal_children_alpha_tag = 2131362709;
    public static final int mtrl_motion_snapshot_view = 2131362710;
    public static final int mtrl_picker_fullscreen = 2131362711;
    public static final int mtrl_picker_header = 2131362712;
    public static final int mtrl_picker_header_selection_text = 2131362713;
    public static final int mtrl_picker_header_title_and_selection = 2131362714;
    public static final int mtrl_picker_header_toggle = 2131362715;
    public static final int mtrl_picker_text_input_date = 2131362716;
    public static final int mtrl_picker_text_input_range_end = 2131362717;
    public static final int mtrl_picker_text_input_range_start = 2131362718;
    public static final int mtrl_picker_title_text = 2131362719;
    public static final int mtrl_view_tag_bottom_padding = 2131362720;
    public static final int multiply = 2131362721;
    public static final int navigation_bar_item_active_indicator_view = 2131362736;
    public static final int navigation_bar_item_icon_container = 2131362737;
    public static final int navigation_bar_item_icon_view = 2131362738;
    public static final int navigation_bar_item_labels_group = 2131362739;
    public static final int navigation_bar_item_large_label_view = 2131362740;
    public static final int navigation_bar_item_small_label_view = 2131362741;
    public static final int navigation_header_container = 2131362742;
    public static final int none = 2131362748;
    public static final int normal = 2131362749;
    public static final int notification_background = 2131362751;
    public static final int notification_main_column = 2131362753;
    public static final int notification_main_column_container = 2131362754;
    /**
     * npView at 2131362760 and npView_unit at 2131362761 are both static-block values. They sit
     * well above notification_main_column_container at 2131362754.
     */
    public static final int npView;
    public static final int npView_unit;
    public static final int off = 2131362768;
    public static final int on = 2131362769;
    public static final int open_search_bar_text_view = 2131362774;
    public static final int open_search_view_background = 2131362775;
    public static final int open_search_view_clear_button = 2131362776;
    public static final int open_search_view_content_container = 2131362777;
    public static final int open_search_view_divider = 2131362778;
    public static final int open_search_view_dummy_toolbar = 2131362779;
    public static final int open_search_view_edit_text = 2131362780;
    public static final int open_search_view_header_container = 2131362781;
    public static final int open_search_view_root = 2131362782;
    public static final int open_search_view_scrim = 2131362783;
    public static final int open_search_view_search_prefix = 2131362784;
    public static final int open_search_view_status_bar_spacer = 2131362785;
    public static final int open_search_view_toolbar = 2131362786;
    public static final int open_search_view_toolbar_container = 2131362787;
    public static final int outline = 2131362789;
    public static final int outward = 2131362790;
    public static final int packed = 2131362793;
    public static final int parallax = 2131362795;
    public static final int parent = 2131362796;
    public static final int parentPanel = 2131362797;
    public static final int parentRelative = 2131362798;
    public static final int parent_matrix = 2131362799;
    public static final int password_toggle = 2131362800;
    public static final int path = 2131362801;
    public static final int pathRelative = 2131362802;
    public static final int percent = 2131362807;
    /**
     * percentView at 2131362808 and pieChart at 2131362809 are consecutive static-block values.
     * They are placed between the constants percent at 2131362807 and pin at 2131362810.
     */
    public static final int percentView;
    public static final int pieChart;
    public static final int pin = 2131362810;
    public static final int position = 2131362813;
    public static final int postLayout = 2131362814;
    /**
     * powerChart is 2131362815 and power_tag is 2131362818, both set in the static block. The two
     * values in between belong to no field shown here.
     */
    public static final int powerChart;
    public static final int power_tag;
    public static final int pressed = 2131362822;
    public static final int progress_circular = 2131362829;
    public static final int progress_horizontal = 2131362830;
    public static final int radio = 2131362835;
    public static final int rectangles = 2131362857;
    public static final int report_drawn = 2131362869;
    public static final int reverseSawtooth = 2131362870;
    public static final int right = 2131362872;
    public static final int rightToLeft = 2131362874;
    public static final int right_icon = 2131362876;
    public static final int right_side = 2131362878;
    public static final int rounded = 2131362883;
    public static final int row_index_key = 2131362905;
    public static final int save_non_transition_alpha = 2131362930;
    public static final int save_overlay_view = 2131362931;
    public static final int sawtooth = 2131362932;
    public static final int scale = 2131362934;
    public static final int screen = 2131362935;
    public static final int scrollIndicatorDown = 2131362937;
    public static final int scrollIndicatorUp = 2131362938;
    public static final int scrollView = 2131362940;
    public static final int scrollable = 2131362941;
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
    /**
     * The four section_desc fields hold 2131362955 to 2131362958 from the static block. They are
     * followed directly by the section_key run.
     */
    public static final int section_desc_flag;
    public static final int section_desc_layout;
    public static final int section_desc_title;
    public static final int section_desc_value;
    /**
     * section_key_0 to 5 are 2131362959 to 2131362964, and section_key_layout_0 to 5 are
     * 2131362965 to 2131362970. So layout n equals key n plus 6; for example key_2 is 2131362961
     * and key_layout_2 is 2131362967.
     */
    public static final int section_key_0;
    public static final int section_key_1;
    public static final int section_key_2;
    public static final int section_key_3;
    public static final int section_key_4;
    public static final int section_key_5;
    public static final int section_key_layout_0;
    public static final int section_key_layout_1;
    public static final int section_key_layout_2;
    public static final int section_key_layout_3;
    public static final int section_key_layout_4;
    public static final int section_key_layout_5;
    /**
     * This is the only constant among the section_* layout fields, at 2131362971. It lies between
     * the last key layout, 2131362970, and section_value_0_flag.
     */
    public static final int section_main_layout = 2131362971;
    /**
     * For rows 0 to 3 the values come in flag, percent, title triples, so row n's flag is
     * 2131362972 plus 3n; for row 3 that gives 2131362981. Rows 4 and 5 have no title field, so
     * the step shrinks to 2: section_value_5_flag is 2131362986, not the 2131362987 the triple
     * rule would predict.
     */
    public static final int section_value_0_flag = 2131362972;
    public static final int section_value_0_percent;
    public static final int section_value_0_title = 2131362974;
    public static final int section_value_1_flag = 2131362975;
    public static final int section_value_1_percent;
    public static final int section_value_1_title = 2131362977;
    public static final int section_value_2_flag = 2131362978;
    public static final int section_value_2_percent;
    public static final int section_value_2_title = 2131362980;
    public static final int section_value_3_flag = 2131362981;
    public static final int section_value_3_percent;
    public static final int section_value_3_title = 2131362983;
    public static final int section_value_4_flag = 2131362984;
    public static final int section_value_4_percent;
    /**
     * At 2131362986 this flag follows section_value_4_percent at 2131362985 directly. Its own
     * percent, assigned in the static block, is 2131362987.
     */
    public static final int section_value_5_flag = 2131362986;
    public static final int section_value_5_percent;
    /**
     * down, flat and up percent take 2131362988, 2131362989 and 2131362990 in name order.
     * sections_value_layout follows at 2131362991, the last of the section values before
     * select_dialog_listview at 2131362995.
     */
    public static final int section_value_down_percent;
    public static final int section_value_flat_percent;
    public static final int section_value_up_percent;
    public static final int sections_value_layout;
    public static final int select_dialog_listview = 2131362995;
    public static final int selected = 2131362996;
    public static final int selection_type = 2131363000;
    public static final int shortcut = 2131363005;
    public static final int sin = 2131363011;
    public static final int slide = 2131363015;
    public static final int snackbar_action = 2131363018;
    public static final int snackbar_text = 2131363019;
    public static final int spacer = 2131363025;
    public static final int special_effects_controller_view_tag = 2131363026;
    /**
     * Assigned 2131363029 in the static block, between special_effects_controller_view_tag at
     * 2131363026 and spline at 2131363032.
     */
    public static final int speed_altitude_chart;
    public static final int spline = 2131363032;
    public static final int split_action_bar = 2131363033;
    public static final int sport_chart_cadence_title = 2131363036;
    public static final int spread = 2131363048;
    public static final int spread_inside = 2131363049;
    public static final int square = 2131363051;
    public static final int src_atop = 2131363052;
    public static final int src_in = 2131363053;
    public static final int src_over = 2131363054;
    public static final int standard = 2131363055;
    public static final int start = 2131363056;
    public static final int startHorizontal = 2131363058;
    public static final int startToEnd = 2131363059;
    public static final int startVertical = 2131363060;
    public static final int staticLayout = 2131363063;
    public static final int staticPostLayout = 2131363064;
    public static final int status_bar_latest_event_content = 2131363065;
    public static final int stop = 2131363068;
    public static final int stretch = 2131363069;
    public static final int submenuarrow = 2131363070;
    public static final int submit_area = 2131363071;
    public static final int tabMode = 2131363090;
    public static final int tag_accessibility_actions = 2131363092;
    public static final int tag_accessibility_clickable_spans = 2131363093;
    public static final int tag_accessibility_heading = 2131363094;
    public static final int tag_accessibility_pane_title = 2131363095;
    public static final int tag_on_apply_window_listener = 2131363098;
    public static final int tag_on_receive_content_listener = 2131363099;
    public static final int tag_on_receive_content_mime_types = 2131363100;
    public static final int tag_screen_reader_focusable = 2131363101;
    public static final int tag_state_description = 2131363102;
    public static final int tag_transition_group = 2131363103;
    public static final int tag_unhandled_key_event_manager = 2131363104;
    public static final int tag_unhandled_key_listeners = 2131363105;
    public static final int tag_window_insets_animation_callback = 2131363106;
    public static final int text = 2131363109;
    public static final int text2 = 2131363111;
    public static final int textDown = 2131363115;
    public static final int textFlat = 2131363117;
    public static final int textSpacerNoButtons = 2131363118;
    public static final int textSpacerNoTitle = 2131363119;
    public static final int textUp = 2131363122;
    public static final int text_input_end_icon = 2131363124;
    public static final int text_input_error_icon = 2131363125;
    public static final int text_input_start_icon = 2131363126;
    public static final int textinput_counter = 2131363128;
    public static final int textinput_error = 2131363129;
    public static final int textinput_helper_text = 2131363130;
    public static final int textinput_placeholder = 2131363131;
    public static final int textinput_prefix_text = 2131363132;
    public static final int textinput_suffix_text = 2131363133;
    public static final int time = 2131363137;
    public static final int title = 2131363138;
    public static final int titleDividerNoCustom = 2131363139;
    public static final int title_template = 2131363144;
    public static final int top = 2131363152;
    public static final int topPanel = 2131363154;
    public static final int top_left = 2131363157;
    public static final int top_right = 2131363158;
    public static final int touch_outside = 2131363159;
    public static final int transition_clip = 2131363163;
    public static final int transition_current_scene = 2131363164;
    public static final int transition_image_transform = 2131363165;
    public static final int transition_layout_save = 2131363166;
    public static final int transition_pause_alpha = 2131363167;
    public static final int transition_position = 2131363168;
    public static final int transition_scene_layoutid_cache = 2131363169;
    public static final int transition_transform = 2131363170;
    public static final int triangle = 2131363171;
    /**
     * ttsView gets 2131363172 from the static block, right after triangle at 2131363171. The four
     * tv_ fields that follow are also static-block values, at 2131363246, 2131363269, 2131363286
     * and 2131363287.
     */
    public static final int ttsView;
    public static final int tv_heart_rate_setting;
    public static final int tv_power_zone_setting;
    public static final int tv_select_interval_content;
    public static final int tv_select_interval_title;
    public static final int unchecked = 2131363374;
    public static final int uniform = 2131363376;
    public static final int unlabeled = 2131363377;
    public static final int up = 2131363378;
    /**
     * upDistanceView is 2131363379, one above the constant up at 2131363378. viView follows at
     * 2131363391.
     */
    public static final int upDistanceView;
    public static final int viView;
    public static final int view_offset_helper = 2131363398;
    /**
     * view_progress_z1 to z7 hold 2131363399 to 2131363405. They start right after
     * view_offset_helper at 2131363398 and end before view_tree_lifecycle_owner at 2131363409.
     */
    public static final int view_progress_z1;
    public static final int view_progress_z2;
    public static final int view_progress_z3;
    public static final int view_progress_z4;
    public static final int view_progress_z5;
    public static final int view_progress_z6;
    public static final int view_progress_z7;
    public static final int view_tree_lifecycle_owner = 2131363409;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363410;
    public static final int view_tree_saved_state_registry_owner = 2131363411;
    public static final int view_tree_view_model_store_owner = 2131363412;
    public static final int visible = 2131363413;
    public static final int visible_removing_fragment_view_tag = 2131363415;
    public static final int with_icon = 2131363430;
    public static final int withinBounds = 2131363431;
    public static final int workout_chart_title_cadence_section = 2131363432;
    public static final int wrap = 2131363458;
    public static final int wrap_content = 2131363459;

    static {
        // Runs once, when ViewIds is initialized, which happens on the first read of any field
        // assigned here (or on other first use of the class); reading a field given its value at
        // its declaration does not cause it. Java requires every blank final above to be assigned
        // exactly once in this block. Leaving one out, or assigning one twice, stops compilation,
        // so adding a blank final means adding its line here too.
        CellRecyclerView = 2131361802;
        ColumnHeaderRecyclerView = 2131361803;
        RowHeaderRecyclerView = 2131361814;
        altitudeChart = 2131361930;
        avgCadenceView = 2131361954;
        avgCadenceView_unit = 2131361955;
        // Set here while its partner avgHeartrateView_unit is set at its declaration. So a first
        // read of this field initializes the class, but a read of the unit field alone does not.
        avgHeartrateView = 2131361957;
        avgPowerView = 2131361959;
        avgPowerView_unit = 2131361960;
        avgSpeedView = 2131361961;
        avgSpeedView_unit = 2131361962;
        avgTemperatureView = 2131361963;
        avgTemperatureView_unit = 2131361964;
        cadenceChart = 2131362036;
        chart_center_layout = 2131362058;
        chart_max_speed_view = 2131362059;
        chart_max_speed_view_unit = 2131362060;
        downDistanceView = 2131362178;
        durationView = 2131362191;
        flatDistanceView = 2131362277;
        ftpView = 2131362286;
        ftpView_unit = 2131362287;
        // Assignments from here to ftv_rate_z7 write the 21 zone values in ascending order. Each
        // line is independent, so reordering the lines would not change any value.
        ftvZ1 = 2131362288;
        ftvZ2 = 2131362289;
        ftvZ3 = 2131362290;
        ftvZ4 = 2131362291;
        ftvZ5 = 2131362292;
        ftvZ6 = 2131362293;
        ftvZ7 = 2131362294;
        ftv_duration_z1 = 2131362295;
        ftv_duration_z2 = 2131362296;
        ftv_duration_z3 = 2131362297;
        ftv_duration_z4 = 2131362298;
        ftv_duration_z5 = 2131362299;
        ftv_duration_z6 = 2131362300;
        ftv_duration_z7 = 2131362301;
        ftv_rate_z1 = 2131362302;
        ftv_rate_z2 = 2131362303;
        ftv_rate_z3 = 2131362304;
        ftv_rate_z4 = 2131362305;
        ftv_rate_z5 = 2131362306;
        ftv_rate_z6 = 2131362307;
        ftv_rate_z7 = 2131362308;
        heartrateChart = 2131362326;
        ic_about = 2131362344;
        ifView = 2131362351;
        ll_select_view_z1 = 2131362535;
        ll_select_view_z2 = 2131362536;
        ll_select_view_z3 = 2131362537;
        ll_select_view_z4 = 2131362538;
        ll_select_view_z5 = 2131362539;
        ll_select_view_z6 = 2131362540;
        ll_select_view_z7 = 2131362541;
        maxCadenceView = 2131362634;
        maxCadenceView_unit = 2131362635;
        // maxHeartrateView is the only field of the max heart rate pair set here; its _Unit
        // partner is set at its declaration.
        maxHeartrateView = 2131362636;
        maxPowerView = 2131362638;
        maxPowerView_unit = 2131362639;
        maxTemperatureView = 2131362640;
        maxTemperatureView_Unit = 2131362641;
        npView = 2131362760;
        npView_unit = 2131362761;
        percentView = 2131362808;
        pieChart = 2131362809;
        powerChart = 2131362815;
        power_tag = 2131362818;
        section_desc_flag = 2131362955;
        section_desc_layout = 2131362956;
        section_desc_title = 2131362957;
        section_desc_value = 2131362958;
        section_key_0 = 2131362959;
        section_key_1 = 2131362960;
        section_key_2 = 2131362961;
        section_key_3 = 2131362962;
        section_key_4 = 2131362963;
        section_key_5 = 2131362964;
        section_key_layout_0 = 2131362965;
        section_key_layout_1 = 2131362966;
        section_key_layout_2 = 2131362967;
        section_key_layout_3 = 2131362968;
        section_key_layout_4 = 2131362969;
        section_key_layout_5 = 2131362970;
        // The six row percents are assigned here even though the flags and titles beside them are
        // constants. For rows 0 to 3 the percent sits one above its flag: row 1's flag is
        // 2131362975 and its percent is 2131362976.
        section_value_0_percent = 2131362973;
        section_value_1_percent = 2131362976;
        section_value_2_percent = 2131362979;
        section_value_3_percent = 2131362982;
        section_value_4_percent = 2131362985;
        section_value_5_percent = 2131362987;
        section_value_down_percent = 2131362988;
        section_value_flat_percent = 2131362989;
        section_value_up_percent = 2131362990;
        sections_value_layout = 2131362991;
        speed_altitude_chart = 2131363029;
        ttsView = 2131363172;
        tv_heart_rate_setting = 2131363246;
        tv_power_zone_setting = 2131363269;
        tv_select_interval_content = 2131363286;
        tv_select_interval_title = 2131363287;
        upDistanceView = 2131363379;
        viView = 2131363391;
        // The last seven assignments fill the view_progress zone fields. After them every blank
        // final in the class holds its value, and no code shown here changes any of them again.
        view_progress_z1 = 2131363399;
        view_progress_z2 = 2131363400;
        view_progress_z3 = 2131363401;
        view_progress_z4 = 2131363402;
        view_progress_z5 = 2131363403;
        view_progress_z6 = 2131363404;
        view_progress_z7 = 2131363405;
    }
}
