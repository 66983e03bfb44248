/*
 * Declares a set of named int identifiers with no behaviour: the abstract class holds only public
 * static final int fields and no methods or instance state. Most fields get their value in the
 * declaration. Twelve are blank finals that the static initializer at the end assigns once, when
 * the class is initialized. Across the whole class, the values strictly increase in declaration
 * order, including the ones set in the static block. Runs of consecutive values are broken by
 * gaps, so the numbering is not a dense range.
 */
package app.resources2;

/**
 * Being abstract stops direct instantiation, but not subclassing. Callers are expected to read the
 * fields through the class name. No field depends on another, so declaration order matters only
 * for the ascending numbering, not for initialization.
 */
public abstract class StringIds {

	/**
	 * A static final int with a literal initializer is a compile-time constant. javac copies the
	 * value into every class that reads it, so changing a value here only reaches callers after
	 * they are recompiled too. Such fields can also serve as switch case labels.
	 */
	public static final int abc_action_bar_home_description = 2132017153;

	/**
	 * This run of abc_ entries climbs by one from 2132017153 to 2132017179, which makes 27
	 * consecutive values for the 27 fields in the group.
	 */
	public static final int abc_action_bar_up_description = 2132017154;

	public static final int abc_action_menu_overflow_description = 2132017155;

	public static final int abc_action_mode_done = 2132017156;

	public static final int abc_activity_chooser_view_see_all = 2132017157;

	public static final int abc_activitychooserview_choose_application = 2132017158;

	public static final int abc_capital_off = 2132017159;

	public static final int abc_capital_on = 2132017160;

	public static final int abc_menu_alt_shortcut_label = 2132017161;

	public static final int abc_menu_ctrl_shortcut_label = 2132017162;

	public static final int abc_menu_delete_shortcut_label = 2132017163;

	public static final int abc_menu_enter_shortcut_label = 2132017164;

	public static final int abc_menu_function_shortcut_label = 2132017165;

	public static final int abc_menu_meta_shortcut_label = 2132017166;

	public static final int abc_menu_shift_shortcut_label = 2132017167;

	public static final int abc_menu_space_shortcut_label = 2132017168;

	public static final int abc_menu_sym_shortcut_label = 2132017169;

	public static final int abc_prepend_shortcut_label = 2132017170;

	public static final int abc_search_hint = 2132017171;

	public static final int abc_searchview_description_clear = 2132017172;

	public static final int abc_searchview_description_query = 2132017173;

	public static final int abc_searchview_description_search = 2132017174;

	public static final int abc_searchview_description_submit = 2132017175;

	public static final int abc_searchview_description_voice = 2132017176;

	public static final int abc_shareactionprovider_share_with = 2132017177;

	public static final int abc_shareactionprovider_share_with_application = 2132017178;

	public static final int abc_toolbar_collapse_description = 2132017179;

	/**
	 * The numbering jumps from 2132017179 to 2132017243 here. Code that derives an identifier by
	 * adding an offset to a neighbour would land on a value no field holds.
	 */
	public static final int app_name = 2132017243;

	public static final int appbar_scrolling_view_behavior = 2132017244;

	/**
	 * The next field is 2132017251, so the six values from 2132017246 to 2132017251 minus one
	 * belong to no field in this class.
	 */
	public static final int avg = 2132017245;

	public static final int bottom_sheet_behavior = 2132017251;

	public static final int bottomsheet_action_collapse = 2132017252;

	public static final int bottomsheet_action_expand = 2132017253;

	public static final int bottomsheet_action_expand_halfway = 2132017254;

	public static final int bottomsheet_drag_handle_clicked = 2132017255;

	public static final int bottomsheet_drag_handle_content_description = 2132017256;

	/**
	 * The call_notification entries form a consecutive run from 2132017262 to 2132017268, seven
	 * values in all.
	 */
	public static final int call_notification_answer_action = 2132017262;

	public static final int call_notification_answer_video_action = 2132017263;

	public static final int call_notification_decline_action = 2132017264;

	public static final int call_notification_hang_up_action = 2132017265;

	public static final int call_notification_incoming_text = 2132017266;

	public static final int call_notification_ongoing_text = 2132017267;

	public static final int call_notification_screening_text = 2132017268;

	/**
	 * The three character_counter entries take 2132017272 to 2132017274. The following field skips
	 * 2132017275.
	 */
	public static final int character_counter_content_description = 2132017272;

	public static final int character_counter_overflowed_content_description = 2132017273;

	public static final int character_counter_pattern = 2132017274;

	public static final int clear_text_end_icon_content_description = 2132017276;

	/**
	 * After 2132017309 the next value is 2132017572, the widest gap in this part of the sequence.
	 */
	public static final int cycling = 2132017309;

	public static final int error_a11y_label = 2132017572;

	public static final int error_icon_content_description = 2132017573;

	public static final int exposed_dropdown_menu_content_description = 2132017576;

	public static final int fab_transformation_scrim_behavior = 2132017577;

	public static final int fab_transformation_sheet_behavior = 2132017578;

	public static final int hide_bottom_view_on_scroll_behavior = 2132017604;

	public static final int icon_content_description = 2132017607;

	public static final int item_view_role_description = 2132017614;

	/**
	 * The m3_ group is contiguous from 2132017627 to 2132017642, which makes 16 fields and 16
	 * values.
	 */
	public static final int m3_exceed_max_badge_text_suffix = 2132017627;

	public static final int m3_ref_typeface_brand_medium = 2132017628;

	public static final int m3_ref_typeface_brand_regular = 2132017629;

	public static final int m3_ref_typeface_plain_medium = 2132017630;

	public static final int m3_ref_typeface_plain_regular = 2132017631;

	public static final int m3_sys_motion_easing_emphasized = 2132017632;

	public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017633;

	public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017634;

	public static final int m3_sys_motion_easing_emphasized_path_data = 2132017635;

	public static final int m3_sys_motion_easing_legacy = 2132017636;

	public static final int m3_sys_motion_easing_legacy_accelerate = 2132017637;

	public static final int m3_sys_motion_easing_legacy_decelerate = 2132017638;

	public static final int m3_sys_motion_easing_linear = 2132017639;

	public static final int m3_sys_motion_easing_standard = 2132017640;

	public static final int m3_sys_motion_easing_standard_accelerate = 2132017641;

	public static final int m3_sys_motion_easing_standard_decelerate = 2132017642;

	/**
	 * From here through max the values run without a break from 2132017651 to 2132017673, 23
	 * fields in total.
	 */
	public static final int material_clock_display_divider = 2132017651;

	public static final int material_clock_toggle_content_description = 2132017652;

	public static final int material_hour_24h_suffix = 2132017653;

	public static final int material_hour_selection = 2132017654;

	public static final int material_hour_suffix = 2132017655;

	public static final int material_minute_selection = 2132017656;

	public static final int material_minute_suffix = 2132017657;

	public static final int material_motion_easing_accelerated = 2132017658;

	public static final int material_motion_easing_decelerated = 2132017659;

	public static final int material_motion_easing_emphasized = 2132017660;

	public static final int material_motion_easing_linear = 2132017661;

	public static final int material_motion_easing_standard = 2132017662;

	public static final int material_slider_range_end = 2132017663;

	public static final int material_slider_range_start = 2132017664;

	public static final int material_slider_value = 2132017665;

	public static final int material_timepicker_am = 2132017666;

	public static final int material_timepicker_clock_mode_description = 2132017667;

	public static final int material_timepicker_hour = 2132017668;

	public static final int material_timepicker_minute = 2132017669;

	public static final int material_timepicker_pm = 2132017670;

	public static final int material_timepicker_select_time = 2132017671;

	public static final int material_timepicker_text_input_mode_description = 2132017672;

	public static final int max = 2132017673;

	/**
	 * This is a blank final, so it is not a compile-time constant. Callers read it from the class
	 * at run time, which triggers class initialization. It cannot be used as a switch case label.
	 * Its value is set in the static block as 2132017688, one below the following field.
	 */
	public static final int mine_section_setting_0;

	/**
	 * The ca_1 to ca_4 and hr_1 to hr_5 entries take the nine consecutive values 2132017689 to
	 * 2132017697.
	 */
	public static final int mine_section_setting_ca_1 = 2132017689;

	public static final int mine_section_setting_ca_2 = 2132017690;

	public static final int mine_section_setting_ca_3 = 2132017691;

	public static final int mine_section_setting_ca_4 = 2132017692;

	public static final int mine_section_setting_hr_1 = 2132017693;

	public static final int mine_section_setting_hr_2 = 2132017694;

	public static final int mine_section_setting_hr_3 = 2132017695;

	public static final int mine_section_setting_hr_4 = 2132017696;

	public static final int mine_section_setting_hr_5 = 2132017697;

	/**
	 * The mtrl_ group, which includes the picker, checkbox and switch entries, is one unbroken run
	 * from 2132017701 to 2132017762. That is 62 fields with no gap.
	 */
	public static final int mtrl_badge_numberless_content_description = 2132017701;

	public static final int mtrl_checkbox_button_icon_path_checked = 2132017702;

	public static final int mtrl_checkbox_button_icon_path_group_name = 2132017703;

	public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017704;

	public static final int mtrl_checkbox_button_icon_path_name = 2132017705;

	public static final int mtrl_checkbox_button_path_checked = 2132017706;

	public static final int mtrl_checkbox_button_path_group_name = 2132017707;

	public static final int mtrl_checkbox_button_path_name = 2132017708;

	public static final int mtrl_checkbox_button_path_unchecked = 2132017709;

	public static final int mtrl_checkbox_state_description_checked = 2132017710;

	public static final int mtrl_checkbox_state_description_indeterminate = 2132017711;

	public static final int mtrl_checkbox_state_description_unchecked = 2132017712;

	public static final int mtrl_chip_close_icon_content_description = 2132017713;

	public static final int mtrl_exceed_max_badge_number_content_description = 2132017714;

	public static final int mtrl_exceed_max_badge_number_suffix = 2132017715;

	public static final int mtrl_picker_a11y_next_month = 2132017716;

	public static final int mtrl_picker_a11y_prev_month = 2132017717;

	public static final int mtrl_picker_announce_current_range_selection = 2132017718;

	public static final int mtrl_picker_announce_current_selection = 2132017719;

	public static final int mtrl_picker_announce_current_selection_none = 2132017720;

	public static final int mtrl_picker_cancel = 2132017721;

	public static final int mtrl_picker_confirm = 2132017722;

	public static final int mtrl_picker_date_header_selected = 2132017723;

	public static final int mtrl_picker_date_header_title = 2132017724;

	public static final int mtrl_picker_date_header_unselected = 2132017725;

	public static final int mtrl_picker_day_of_week_column_header = 2132017726;

	public static final int mtrl_picker_end_date_description = 2132017727;

	public static final int mtrl_picker_invalid_format = 2132017728;

	public static final int mtrl_picker_invalid_format_example = 2132017729;

	public static final int mtrl_picker_invalid_format_use = 2132017730;

	public static final int mtrl_picker_invalid_range = 2132017731;

	public static final int mtrl_picker_navigate_to_current_year_description = 2132017732;

	public static final int mtrl_picker_navigate_to_year_description = 2132017733;

	public static final int mtrl_picker_out_of_range = 2132017734;

	public static final int mtrl_picker_range_header_only_end_selected = 2132017735;

	public static final int mtrl_picker_range_header_only_start_selected = 2132017736;

	public static final int mtrl_picker_range_header_selected = 2132017737;

	public static final int mtrl_picker_range_header_title = 2132017738;

	public static final int mtrl_picker_range_header_unselected = 2132017739;

	public static final int mtrl_picker_save = 2132017740;

	public static final int mtrl_picker_start_date_description = 2132017741;

	public static final int mtrl_picker_text_input_date_hint = 2132017742;

	public static final int mtrl_picker_text_input_date_range_end_hint = 2132017743;

	public static final int mtrl_picker_text_input_date_range_start_hint = 2132017744;

	public static final int mtrl_picker_text_input_day_abbr = 2132017745;

	public static final int mtrl_picker_text_input_month_abbr = 2132017746;

	public static final int mtrl_picker_text_input_year_abbr = 2132017747;

	public static final int mtrl_picker_today_description = 2132017748;

	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017749;

	public static final int mtrl_picker_toggle_to_day_selection = 2132017750;

	public static final int mtrl_picker_toggle_to_text_input_mode = 2132017751;

	public static final int mtrl_picker_toggle_to_year_selection = 2132017752;

	public static final int mtrl_switch_thumb_group_name = 2132017753;

	public static final int mtrl_switch_thumb_path_checked = 2132017754;

	public static final int mtrl_switch_thumb_path_morphing = 2132017755;

	public static final int mtrl_switch_thumb_path_name = 2132017756;

	public static final int mtrl_switch_thumb_path_pressed = 2132017757;

	public static final int mtrl_switch_thumb_path_unchecked = 2132017758;

	public static final int mtrl_switch_track_decoration_path = 2132017759;

	public static final int mtrl_switch_track_path = 2132017760;

	public static final int mtrl_timepicker_cancel = 2132017761;

	public static final int mtrl_timepicker_confirm = 2132017762;

	/**
	 * After the mtrl_ run the values become sparse, with single entries separated by gaps such as
	 * 2132017777 to 2132017783.
	 */
	public static final int other_sport = 2132017777;

	public static final int password_toggle_content_description = 2132017783;

	/**
	 * The four path_password entries are consecutive, from 2132017789 to 2132017792.
	 */
	public static final int path_password_eye = 2132017789;

	public static final int path_password_eye_mask_strike_through = 2132017790;

	public static final int path_password_eye_mask_visible = 2132017791;

	public static final int path_password_strike_through = 2132017792;

	/**
	 * The next value jumps to 2132017882 from 2132017792. Neighbouring names do not imply
	 * neighbouring values.
	 */
	public static final int running = 2132017882;

	public static final int search_menu_title = 2132017887;

	public static final int searchbar_scrolling_view_behavior = 2132017888;

	public static final int searchview_clear_text_content_description = 2132017889;

	public static final int searchview_navigation_content_description = 2132017890;

	public static final int side_sheet_accessibility_pane_title = 2132017895;

	public static final int side_sheet_behavior = 2132017896;

	public static final int skiing = 2132017899;

	/**
	 * The st_ entries are far apart: 2132017975, 2132018075, 2132018145, 2132018157 and
	 * 2132018160. They still ascend, which keeps the class-wide ordering intact.
	 */
	public static final int st_afternoon = 2132017975;

	public static final int st_evening = 2132018075;

	public static final int st_morning = 2132018145;

	public static final int st_night = 2132018157;

	public static final int st_noon = 2132018160;

	public static final int status_bar_notification_info_overflow = 2132018351;

	public static final int swimming = 2132018381;

	public static final int training = 2132018395;

	/**
	 * The unit_ group runs without a break from 2132018398 to 2132018419, 22 fields matching 22
	 * values.
	 */
	public static final int unit_bpm = 2132018398;

	public static final int unit_bpm_british = 2132018399;

	public static final int unit_ft_british = 2132018400;

	public static final int unit_h_m = 2132018401;

	public static final int unit_hh_mm_ss = 2132018402;

	public static final int unit_hots = 2132018403;

	public static final int unit_hots_fahrenheit = 2132018404;

	public static final int unit_kcal = 2132018405;

	public static final int unit_kcal_british = 2132018406;

	public static final int unit_km = 2132018407;

	public static final int unit_km_h = 2132018408;

	public static final int unit_kph = 2132018409;

	public static final int unit_m = 2132018410;

	public static final int unit_m_s = 2132018411;

	public static final int unit_mi_british = 2132018412;

	public static final int unit_min_km = 2132018413;

	public static final int unit_mph_british = 2132018414;

	public static final int unit_percent = 2132018415;

	public static final int unit_power = 2132018416;

	public static final int unit_power_british = 2132018417;

	public static final int unit_rpm = 2132018418;

	public static final int unit_rpm_british = 2132018419;

	public static final int walking = 2132018428;

	/**
	 * This is a blank final assigned 2132018433 in the static block. Together with the inline
	 * cadence_foot value of 2132018435 and the other axis fields set in that block, the seven axis
	 * entries fill 2132018433 to 2132018439 with no gap.
	 */
	public static final int workout_chart_axis_altitude;

	public static final int workout_chart_axis_cadence;

	/**
	 * This is the only axis field with an inline value, so it alone among the seven is a
	 * compile-time constant inlined into callers.
	 */
	public static final int workout_chart_axis_cadence_foot = 2132018435;

	public static final int workout_chart_axis_heartrate;

	public static final int workout_chart_axis_power;

	public static final int workout_chart_axis_speed;

	public static final int workout_chart_axis_temperature;

	/**
	 * From this field through power_zone_setiing the values are consecutive, 2132018440 to
	 * 2132018464, 25 fields in all.
	 */
	public static final int workout_chart_heartrate_setting = 2132018440;

	public static final int workout_chart_label_avg_cadence = 2132018441;

	public static final int workout_chart_label_avg_cadence_foot = 2132018442;

	public static final int workout_chart_label_avg_heartrate = 2132018443;

	public static final int workout_chart_label_avg_pace = 2132018444;

	public static final int workout_chart_label_avg_power = 2132018445;

	public static final int workout_chart_label_avg_speed = 2132018446;

	public static final int workout_chart_label_ftp = 2132018447;

	public static final int workout_chart_label_if = 2132018448;

	public static final int workout_chart_label_max_altitude = 2132018449;

	public static final int workout_chart_label_max_cadence = 2132018450;

	public static final int workout_chart_label_max_cadence_foot = 2132018451;

	public static final int workout_chart_label_max_heartrate = 2132018452;

	public static final int workout_chart_label_max_pace = 2132018453;

	public static final int workout_chart_label_max_power = 2132018454;

	public static final int workout_chart_label_max_speed = 2132018455;

	public static final int workout_chart_label_np = 2132018456;

	public static final int workout_chart_label_tts = 2132018457;

	public static final int workout_chart_label_vi = 2132018458;

	public static final int workout_chart_pace_full_marathon = 2132018459;

	public static final int workout_chart_pace_half_marathon = 2132018460;

	public static final int workout_chart_pace_table_title_duration = 2132018461;

	public static final int workout_chart_pace_table_title_km = 2132018462;

	public static final int workout_chart_pace_table_title_pace = 2132018463;

	public static final int workout_chart_power_zone_setiing = 2132018464;

	/**
	 * This and the flat and up fields are blank finals, assigned 2132018465, 2132018466 and
	 * 2132018468 in the static block. Those values surround the inline road_title value of
	 * 2132018467.
	 */
	public static final int workout_chart_road_down;

	public static final int workout_chart_road_flat;

	public static final int workout_chart_road_title = 2132018467;

	public static final int workout_chart_road_up;

	public static final int workout_chart_title_cadence = 2132018469;

	public static final int workout_chart_title_cadence_foot = 2132018470;

	public static final int workout_chart_title_cadence_section = 2132018471;

	/**
	 * This field is a blank final set to 2132018472 in the static block. It sits between the
	 * inline 2132018471 before it and 2132018473 after it.
	 */
	public static final int workout_chart_title_estimate_power;

	public static final int workout_chart_title_heartrate = 2132018473;

	public static final int workout_chart_title_heartrate_section = 2132018474;

	public static final int workout_chart_title_pace = 2132018475;

	/**
	 * This field is a blank final set to 2132018476 in the static block, filling the slot between
	 * 2132018475 and 2132018477.
	 */
	public static final int workout_chart_title_power;

	public static final int workout_chart_title_power_zone = 2132018477;

	/**
	 * This is the last and highest value in the class, 2132018478. The title group from 2132018469
	 * to this value is contiguous.
	 */
	public static final int workout_chart_title_speed = 2132018478;

	static {
		// The block runs once, when the class is initialized. It gives each of the twelve blank
		// finals its single required assignment. Java rejects the class if any of them is left
		// unassigned or assigned twice. Values set here are read from the class at run time rather
		// than copied into callers.
		mine_section_setting_0 = 2132017688;
		workout_chart_axis_altitude = 2132018433;
		workout_chart_axis_cadence = 2132018434;
		workout_chart_axis_heartrate = 2132018436;
		workout_chart_axis_power = 2132018437;
		workout_chart_axis_speed = 2132018438;
		workout_chart_axis_temperature = 2132018439;
		workout_chart_road_down = 2132018465;
		workout_chart_road_flat = 2132018466;
		workout_chart_road_up = 2132018468;
		workout_chart_title_estimate_power = 2132018472;
		workout_chart_title_power = 2132018476;
	}
}
