package co.qualano.sprint;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Extends the data binding library's DataBinderMapper. The nested class below turns a layout tag
 * string into its R.layout resource ID.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Maps layout tags to their layout resource IDs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 203 is the number of put calls in the static block below. It is only a sizing hint: HashMap
     * rounds it up to a table of 256 slots. A count that drifts from the real total still gives
     * correct lookups, so it has no effect on which IDs are found.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(203);

    static {
      // Each key is "layout/" plus the resource name plus "_0". For example,
      // "layout/activity_login_0" maps to R.layout.activity_login. A lookup must use that exact
      // string. A name without the "layout/" prefix or the "_0" suffix finds nothing, and get
      // returns null. The values are Integer, so unboxing that null into an int throws
      // NullPointerException.
      sKeys.put("layout/activity_about_xoss_climb_0", co.qualano.sprint.R.layout.activity_about_xoss_climb);
      sKeys.put("layout/activity_account_security_0", co.qualano.sprint.R.layout.activity_account_security);
      sKeys.put("layout/activity_base_bridge_web_0", co.qualano.sprint.R.layout.activity_base_bridge_web);
      // Keys are compared as whole strings. A name that extends another, such as
      // activity_base_bridge_web and activity_base_bridge_web_no_action_bar, is a separate entry
      // with its own ID. In both keys the "_0" comes after the full name, so neither key is a
      // prefix of the other.
      sKeys.put("layout/activity_base_bridge_web_no_action_bar_0", co.qualano.sprint.R.layout.activity_base_bridge_web_no_action_bar);
      sKeys.put("layout/activity_batch_update_device_0", co.qualano.sprint.R.layout.activity_batch_update_device);
      sKeys.put("layout/activity_choose_device_0", co.qualano.sprint.R.layout.activity_choose_device);
      sKeys.put("layout/activity_delete_account_intro_0", co.qualano.sprint.R.layout.activity_delete_account_intro);
      sKeys.put("layout/activity_developer_0", co.qualano.sprint.R.layout.activity_developer);
      sKeys.put("layout/activity_device_route_book_0", co.qualano.sprint.R.layout.activity_device_route_book);
      sKeys.put("layout/activity_dfu_intro_0", co.qualano.sprint.R.layout.activity_dfu_intro);
      sKeys.put("layout/activity_export_device_log_0", co.qualano.sprint.R.layout.activity_export_device_log);
      sKeys.put("layout/activity_fg_device_route_book_0", co.qualano.sprint.R.layout.activity_fg_device_route_book);
      sKeys.put("layout/activity_fg_import_route_book_0", co.qualano.sprint.R.layout.activity_fg_import_route_book);
      sKeys.put("layout/activity_fit_list_0", co.qualano.sprint.R.layout.activity_fit_list);
      sKeys.put("layout/activity_forget_pwd_0", co.qualano.sprint.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_gpx_import_0", co.qualano.sprint.R.layout.activity_gpx_import);
      sKeys.put("layout/activity_heart_rate_zone_0", co.qualano.sprint.R.layout.activity_heart_rate_zone);
      sKeys.put("layout/activity_import_route_book_0", co.qualano.sprint.R.layout.activity_import_route_book);
      sKeys.put("layout/activity_light_nebula_device_0", co.qualano.sprint.R.layout.activity_light_nebula_device);
      sKeys.put("layout/activity_login_0", co.qualano.sprint.R.layout.activity_login);
      // activity_login and activity_login_new are two distinct layouts with distinct keys. The
      // "_new" belongs to the resource name and sits before the "_0".
      sKeys.put("layout/activity_login_new_0", co.qualano.sprint.R.layout.activity_login_new);
      sKeys.put("layout/activity_notification_0", co.qualano.sprint.R.layout.activity_notification);
      sKeys.put("layout/activity_power_zone_0", co.qualano.sprint.R.layout.activity_power_zone);
      sKeys.put("layout/activity_rear_web_0", co.qualano.sprint.R.layout.activity_rear_web);
      sKeys.put("layout/activity_record_setting_0", co.qualano.sprint.R.layout.activity_record_setting);
      sKeys.put("layout/activity_registry_0", co.qualano.sprint.R.layout.activity_registry);
      sKeys.put("layout/activity_registry_intro_0", co.qualano.sprint.R.layout.activity_registry_intro);
      sKeys.put("layout/activity_registry_with_email_0", co.qualano.sprint.R.layout.activity_registry_with_email);
      sKeys.put("layout/activity_reset_password_0", co.qualano.sprint.R.layout.activity_reset_password);
      sKeys.put("layout/activity_reset_password_request_verification_code_0", co.qualano.sprint.R.layout.activity_reset_password_request_verification_code);
      sKeys.put("layout/activity_route_book_build_preview_0", co.qualano.sprint.R.layout.activity_route_book_build_preview);
      sKeys.put("layout/activity_route_book_detail_0", co.qualano.sprint.R.layout.activity_route_book_detail);
      sKeys.put("layout/activity_route_book_detail_ui_0", co.qualano.sprint.R.layout.activity_route_book_detail_ui);
      sKeys.put("layout/activity_route_book_edit_0", co.qualano.sprint.R.layout.activity_route_book_edit);
      sKeys.put("layout/activity_route_book_edit_ui_0", co.qualano.sprint.R.layout.activity_route_book_edit_ui);
      sKeys.put("layout/activity_route_book_list_0", co.qualano.sprint.R.layout.activity_route_book_list);
      sKeys.put("layout/activity_route_book_map_preview_0", co.qualano.sprint.R.layout.activity_route_book_map_preview);
      sKeys.put("layout/activity_route_book_poi_search_0", co.qualano.sprint.R.layout.activity_route_book_poi_search);
      sKeys.put("layout/activity_route_book_search_0", co.qualano.sprint.R.layout.activity_route_book_search);
      sKeys.put("layout/activity_route_book_way_point_edit_0", co.qualano.sprint.R.layout.activity_route_book_way_point_edit);
      sKeys.put("layout/activity_route_waypoint_edit_0", co.qualano.sprint.R.layout.activity_route_waypoint_edit);
      sKeys.put("layout/activity_routebook_build_0", co.qualano.sprint.R.layout.activity_routebook_build);
      sKeys.put("layout/activity_routebook_collection_0", co.qualano.sprint.R.layout.activity_routebook_collection);
      sKeys.put("layout/activity_routebook_create_0", co.qualano.sprint.R.layout.activity_routebook_create);
      sKeys.put("layout/activity_routebook_list_ui_0", co.qualano.sprint.R.layout.activity_routebook_list_ui);
      sKeys.put("layout/activity_search_device_0", co.qualano.sprint.R.layout.activity_search_device);
      sKeys.put("layout/activity_sensor_intro_0", co.qualano.sprint.R.layout.activity_sensor_intro);
      sKeys.put("layout/activity_sns_0", co.qualano.sprint.R.layout.activity_sns);
      sKeys.put("layout/activity_sprint_device_0", co.qualano.sprint.R.layout.activity_sprint_device);
      sKeys.put("layout/activity_sprint_firmware_update_0", co.qualano.sprint.R.layout.activity_sprint_firmware_update);
      sKeys.put("layout/activity_sprint_nav_and_map_0", co.qualano.sprint.R.layout.activity_sprint_nav_and_map);
      sKeys.put("layout/activity_sprint_navigation_sync_0", co.qualano.sprint.R.layout.activity_sprint_navigation_sync);
      sKeys.put("layout/activity_sprint_paging_watchface_0", co.qualano.sprint.R.layout.activity_sprint_paging_watchface);
      sKeys.put("layout/activity_sprint_preview_0", co.qualano.sprint.R.layout.activity_sprint_preview);
      sKeys.put("layout/activity_standard_cadence_0", co.qualano.sprint.R.layout.activity_standard_cadence);
      sKeys.put("layout/activity_standard_ftms_device_0", co.qualano.sprint.R.layout.activity_standard_ftms_device);
      sKeys.put("layout/activity_standard_heartrate_0", co.qualano.sprint.R.layout.activity_standard_heartrate);
      sKeys.put("layout/activity_update_device_download_0", co.qualano.sprint.R.layout.activity_update_device_download);
      sKeys.put("layout/activity_update_device_intro_0", co.qualano.sprint.R.layout.activity_update_device_intro);
      sKeys.put("layout/activity_update_device_update_to_device_0", co.qualano.sprint.R.layout.activity_update_device_update_to_device);
      sKeys.put("layout/activity_update_password_0", co.qualano.sprint.R.layout.activity_update_password);
      sKeys.put("layout/activity_verify_email_0", co.qualano.sprint.R.layout.activity_verify_email);
      sKeys.put("layout/activity_vortext_sensor_0", co.qualano.sprint.R.layout.activity_vortext_sensor);
      sKeys.put("layout/activity_welcome_0", co.qualano.sprint.R.layout.activity_welcome);
      sKeys.put("layout/activity_wheel_length_setting_0", co.qualano.sprint.R.layout.activity_wheel_length_setting);
      sKeys.put("layout/activity_workout_edit_0", co.qualano.sprint.R.layout.activity_workout_edit);
      sKeys.put("layout/activity_xoss_device_fgmap_manage_0", co.qualano.sprint.R.layout.activity_xoss_device_fgmap_manage);
      sKeys.put("layout/activity_xoss_device_fgsetting_entry_0", co.qualano.sprint.R.layout.activity_xoss_device_fgsetting_entry);
      sKeys.put("layout/activity_xoss_device_fgstorage_manage_0", co.qualano.sprint.R.layout.activity_xoss_device_fgstorage_manage);
      sKeys.put("layout/activity_xoss_device_home_0", co.qualano.sprint.R.layout.activity_xoss_device_home);
      sKeys.put("layout/activity_xoss_device_sgsetting_entry_0", co.qualano.sprint.R.layout.activity_xoss_device_sgsetting_entry);
      sKeys.put("layout/activity_xoss_device_sgstorage_manage_0", co.qualano.sprint.R.layout.activity_xoss_device_sgstorage_manage);
      sKeys.put("layout/activity_xoss_g_choose_0", co.qualano.sprint.R.layout.activity_xoss_g_choose);
      sKeys.put("layout/activity_xoss_heart_rate_bbpox_0", co.qualano.sprint.R.layout.activity_xoss_heart_rate_bbpox);
      sKeys.put("layout/activity_xoss_heartrate_0", co.qualano.sprint.R.layout.activity_xoss_heartrate);
      sKeys.put("layout/activity_xoss_heartrate_bbp_0", co.qualano.sprint.R.layout.activity_xoss_heartrate_bbp);
      // x2, x2_pro, x2_pro_setting and x2_pro_storage each get their own key and ID. Because the
      // match is exact, a tag for one never resolves to another.
      sKeys.put("layout/activity_xoss_heartrate_x2_0", co.qualano.sprint.R.layout.activity_xoss_heartrate_x2);
      sKeys.put("layout/activity_xoss_heartrate_x2_pro_0", co.qualano.sprint.R.layout.activity_xoss_heartrate_x2_pro);
      sKeys.put("layout/activity_xoss_heartrate_x2_pro_setting_0", co.qualano.sprint.R.layout.activity_xoss_heartrate_x2_pro_setting);
      sKeys.put("layout/activity_xoss_heartrate_x2_pro_storage_0", co.qualano.sprint.R.layout.activity_xoss_heartrate_x2_pro_storage);
      sKeys.put("layout/activity_xpair_dev_0", co.qualano.sprint.R.layout.activity_xpair_dev);
      sKeys.put("layout/activity_xpair_infomation_0", co.qualano.sprint.R.layout.activity_xpair_infomation);
      sKeys.put("layout/activity_xpair_manager_0", co.qualano.sprint.R.layout.activity_xpair_manager);
      sKeys.put("layout/activity_xpair_result_0", co.qualano.sprint.R.layout.activity_xpair_result);
      sKeys.put("layout/adapter_routebook_list_item_0", co.qualano.sprint.R.layout.adapter_routebook_list_item);
      sKeys.put("layout/adapter_routebook_poi_search_item_0", co.qualano.sprint.R.layout.adapter_routebook_poi_search_item);
      // The key repeats the resource name letter for letter, as in fragemnt_xpair_pairing. The
      // compiler checks the R.layout reference on the right but not the key string on the left. If
      // the layout is renamed, both sides must change together, or lookups by the new tag return
      // null.
      sKeys.put("layout/fragemnt_xpair_pairing_0", co.qualano.sprint.R.layout.fragemnt_xpair_pairing);
      sKeys.put("layout/fragment_auto_lap_setting_0", co.qualano.sprint.R.layout.fragment_auto_lap_setting);
      sKeys.put("layout/fragment_bottom_device_type_0", co.qualano.sprint.R.layout.fragment_bottom_device_type);
      sKeys.put("layout/fragment_bottom_record_type_0", co.qualano.sprint.R.layout.fragment_bottom_record_type);
      sKeys.put("layout/fragment_bottom_sheet_choice_0", co.qualano.sprint.R.layout.fragment_bottom_sheet_choice);
      sKeys.put("layout/fragment_bottom_sheet_tips_0", co.qualano.sprint.R.layout.fragment_bottom_sheet_tips);
      sKeys.put("layout/fragment_bottom_sheet_tips_with_indicator_0", co.qualano.sprint.R.layout.fragment_bottom_sheet_tips_with_indicator);
      sKeys.put("layout/fragment_build_route_book_map_0", co.qualano.sprint.R.layout.fragment_build_route_book_map);
      sKeys.put("layout/fragment_choose_lap_type_0", co.qualano.sprint.R.layout.fragment_choose_lap_type);
      sKeys.put("layout/fragment_coming_in_soon_0", co.qualano.sprint.R.layout.fragment_coming_in_soon);
      sKeys.put("layout/fragment_common_settings_0", co.qualano.sprint.R.layout.fragment_common_settings);
      sKeys.put("layout/fragment_delete_account_step1_0", co.qualano.sprint.R.layout.fragment_delete_account_step1);
      sKeys.put("layout/fragment_delete_account_step2_0", co.qualano.sprint.R.layout.fragment_delete_account_step2);
      sKeys.put("layout/fragment_delete_account_step3_0", co.qualano.sprint.R.layout.fragment_delete_account_step3);
      sKeys.put("layout/fragment_device_setting_sg_0", co.qualano.sprint.R.layout.fragment_device_setting_sg);
      sKeys.put("layout/fragment_devices_list_0", co.qualano.sprint.R.layout.fragment_devices_list);
      sKeys.put("layout/fragment_dfu_enter_0", co.qualano.sprint.R.layout.fragment_dfu_enter);
      sKeys.put("layout/fragment_dfu_search_0", co.qualano.sprint.R.layout.fragment_dfu_search);
      sKeys.put("layout/fragment_export_device_log_0", co.qualano.sprint.R.layout.fragment_export_device_log);
      sKeys.put("layout/fragment_fg_device_setting_entry_0", co.qualano.sprint.R.layout.fragment_fg_device_setting_entry);
      sKeys.put("layout/fragment_fg_gear_edit_0", co.qualano.sprint.R.layout.fragment_fg_gear_edit);
      sKeys.put("layout/fragment_fg_gear_profile_setting_0", co.qualano.sprint.R.layout.fragment_fg_gear_profile_setting);
      sKeys.put("layout/fragment_fg_user_profile_settings_0", co.qualano.sprint.R.layout.fragment_fg_user_profile_settings);
      sKeys.put("layout/fragment_firmware_info_0", co.qualano.sprint.R.layout.fragment_firmware_info);
      sKeys.put("layout/fragment_firmware_update_0", co.qualano.sprint.R.layout.fragment_firmware_update);
      sKeys.put("layout/fragment_gear_edit_0", co.qualano.sprint.R.layout.fragment_gear_edit);
      sKeys.put("layout/fragment_gear_profile_setting_0", co.qualano.sprint.R.layout.fragment_gear_profile_setting);
      sKeys.put("layout/fragment_gpx_map_preview_0", co.qualano.sprint.R.layout.fragment_gpx_map_preview);
      sKeys.put("layout/fragment_hr_x2p_settings_0", co.qualano.sprint.R.layout.fragment_hr_x2p_settings);
      sKeys.put("layout/fragment_indoor_bike_0", co.qualano.sprint.R.layout.fragment_indoor_bike);
      sKeys.put("layout/fragment_record_0", co.qualano.sprint.R.layout.fragment_record);
      sKeys.put("layout/fragment_record_lock_0", co.qualano.sprint.R.layout.fragment_record_lock);
      sKeys.put("layout/fragment_record_map_0", co.qualano.sprint.R.layout.fragment_record_map);
      sKeys.put("layout/fragment_route_book_build_map_0", co.qualano.sprint.R.layout.fragment_route_book_build_map);
      sKeys.put("layout/fragment_route_book_pre_view_map_0", co.qualano.sprint.R.layout.fragment_route_book_pre_view_map);
      sKeys.put("layout/fragment_route_book_record_map_0", co.qualano.sprint.R.layout.fragment_route_book_record_map);
      sKeys.put("layout/fragment_routebook_list_0", co.qualano.sprint.R.layout.fragment_routebook_list);
      sKeys.put("layout/fragment_sg_device_setting_about_0", co.qualano.sprint.R.layout.fragment_sg_device_setting_about);
      sKeys.put("layout/fragment_sg_device_setting_entry_0", co.qualano.sprint.R.layout.fragment_sg_device_setting_entry);
      sKeys.put("layout/fragment_sg_notification_setting_0", co.qualano.sprint.R.layout.fragment_sg_notification_setting);
      sKeys.put("layout/fragment_sg_user_profile_settings_0", co.qualano.sprint.R.layout.fragment_sg_user_profile_settings);
      sKeys.put("layout/fragment_sns_intro_0", co.qualano.sprint.R.layout.fragment_sns_intro);
      sKeys.put("layout/fragment_sns_status_0", co.qualano.sprint.R.layout.fragment_sns_status);
      sKeys.put("layout/fragment_sprint_map_0", co.qualano.sprint.R.layout.fragment_sprint_map);
      sKeys.put("layout/fragment_sprint_nav_0", co.qualano.sprint.R.layout.fragment_sprint_nav);
      sKeys.put("layout/fragment_sprint_settings_0", co.qualano.sprint.R.layout.fragment_sprint_settings);
      sKeys.put("layout/fragment_sprint_settings_personal_0", co.qualano.sprint.R.layout.fragment_sprint_settings_personal);
      sKeys.put("layout/fragment_workout_chart_0", co.qualano.sprint.R.layout.fragment_workout_chart);
      sKeys.put("layout/fragment_workout_detail_0", co.qualano.sprint.R.layout.fragment_workout_detail);
      sKeys.put("layout/fragment_workout_power_0", co.qualano.sprint.R.layout.fragment_workout_power);
      sKeys.put("layout/fragment_workout_summary_0", co.qualano.sprint.R.layout.fragment_workout_summary);
      sKeys.put("layout/fragment_x_pair_bound_account_0", co.qualano.sprint.R.layout.fragment_x_pair_bound_account);
      sKeys.put("layout/fragment_xoss_device_home_fg_activity_0", co.qualano.sprint.R.layout.fragment_xoss_device_home_fg_activity);
      sKeys.put("layout/fragment_xoss_device_home_sg_activity_0", co.qualano.sprint.R.layout.fragment_xoss_device_home_sg_activity);
      sKeys.put("layout/fragment_xoss_fg_device_routebook_manager_0", co.qualano.sprint.R.layout.fragment_xoss_fg_device_routebook_manager);
      sKeys.put("layout/fragment_xoss_fg_device_storage_manager_0", co.qualano.sprint.R.layout.fragment_xoss_fg_device_storage_manager);
      sKeys.put("layout/fragment_xoss_g_0", co.qualano.sprint.R.layout.fragment_xoss_g);
      sKeys.put("layout/fragment_xoss_g_settings_0", co.qualano.sprint.R.layout.fragment_xoss_g_settings);
      sKeys.put("layout/fragment_xoss_s_g_device_maps_manager_0", co.qualano.sprint.R.layout.fragment_xoss_s_g_device_maps_manager);
      sKeys.put("layout/fragment_xoss_s_g_device_routebook_manager_0", co.qualano.sprint.R.layout.fragment_xoss_s_g_device_routebook_manager);
      sKeys.put("layout/fragment_xoss_s_g_device_storage_manager_0", co.qualano.sprint.R.layout.fragment_xoss_s_g_device_storage_manager);
      sKeys.put("layout/fragment_xoss_s_g_device_workouts_manager_0", co.qualano.sprint.R.layout.fragment_xoss_s_g_device_workouts_manager);
      sKeys.put("layout/fragment_xpair_intro_0", co.qualano.sprint.R.layout.fragment_xpair_intro);
      sKeys.put("layout/fragment_xpair_search_0", co.qualano.sprint.R.layout.fragment_xpair_search);
      sKeys.put("layout/item_bike_computer_device_list_0", co.qualano.sprint.R.layout.item_bike_computer_device_list);
      sKeys.put("layout/item_bike_profile_list_0", co.qualano.sprint.R.layout.item_bike_profile_list);
      sKeys.put("layout/item_device_routebook_list_0", co.qualano.sprint.R.layout.item_device_routebook_list);
      sKeys.put("layout/item_device_sync_file_0", co.qualano.sprint.R.layout.item_device_sync_file);
      sKeys.put("layout/item_fg_bike_profile_list_0", co.qualano.sprint.R.layout.item_fg_bike_profile_list);
      sKeys.put("layout/item_fg_device_routebook_list_0", co.qualano.sprint.R.layout.item_fg_device_routebook_list);
      sKeys.put("layout/item_import_routebook_list_0", co.qualano.sprint.R.layout.item_import_routebook_list);
      sKeys.put("layout/item_routebook_import_device_list_0", co.qualano.sprint.R.layout.item_routebook_import_device_list);
      sKeys.put("layout/item_sprint_map_item_0", co.qualano.sprint.R.layout.item_sprint_map_item);
      sKeys.put("layout/item_sprint_watchface_paging_0", co.qualano.sprint.R.layout.item_sprint_watchface_paging);
      sKeys.put("layout/item_workout_xoss_g_0", co.qualano.sprint.R.layout.item_workout_xoss_g);
      sKeys.put("layout/layout_account_input_field_0", co.qualano.sprint.R.layout.layout_account_input_field);
      sKeys.put("layout/layout_add_waypoint_footer_0", co.qualano.sprint.R.layout.layout_add_waypoint_footer);
      sKeys.put("layout/layout_batch_update_device_item_0", co.qualano.sprint.R.layout.layout_batch_update_device_item);
      sKeys.put("layout/layout_ble_sensors_list_fragment_0", co.qualano.sprint.R.layout.layout_ble_sensors_list_fragment);
      sKeys.put("layout/layout_ble_sensors_search_list_fragment_0", co.qualano.sprint.R.layout.layout_ble_sensors_search_list_fragment);
      sKeys.put("layout/layout_bluetooth_device_footer_add_new_0", co.qualano.sprint.R.layout.layout_bluetooth_device_footer_add_new);
      sKeys.put("layout/layout_choose_dialog_tips_item_0", co.qualano.sprint.R.layout.layout_choose_dialog_tips_item);
      sKeys.put("layout/layout_drop_down_year_choose_0", co.qualano.sprint.R.layout.layout_drop_down_year_choose);
      sKeys.put("layout/layout_enjoy_xoss_0", co.qualano.sprint.R.layout.layout_enjoy_xoss);
      sKeys.put("layout/layout_fg_routebook_manager_item_0", co.qualano.sprint.R.layout.layout_fg_routebook_manager_item);
      sKeys.put("layout/layout_fg_workout_manager_item_0", co.qualano.sprint.R.layout.layout_fg_workout_manager_item);
      sKeys.put("layout/layout_gallery_image_item_0", co.qualano.sprint.R.layout.layout_gallery_image_item);
      sKeys.put("layout/layout_give_us_5_star_0", co.qualano.sprint.R.layout.layout_give_us_5_star);
      sKeys.put("layout/layout_home_choose_device_dialog_0", co.qualano.sprint.R.layout.layout_home_choose_device_dialog);
      sKeys.put("layout/layout_hr_x2p_workout_manager_item_0", co.qualano.sprint.R.layout.layout_hr_x2p_workout_manager_item);
      sKeys.put("layout/layout_indoor_bike_item_rank_0", co.qualano.sprint.R.layout.layout_indoor_bike_item_rank);
      sKeys.put("layout/layout_indoor_bike_save_dialog_0", co.qualano.sprint.R.layout.layout_indoor_bike_save_dialog);
      sKeys.put("layout/layout_item_sensor_0", co.qualano.sprint.R.layout.layout_item_sensor);
      sKeys.put("layout/layout_main_choose_device_item_0", co.qualano.sprint.R.layout.layout_main_choose_device_item);
      sKeys.put("layout/layout_no_route_book_0", co.qualano.sprint.R.layout.layout_no_route_book);
      // layout_no_route_book, layout_no_route_book_fg and layout_no_route_book_sg are three
      // separate resources. A lookup returns whichever one the caller's tag names exactly, never a
      // shorter match.
      sKeys.put("layout/layout_no_route_book_fg_0", co.qualano.sprint.R.layout.layout_no_route_book_fg);
      sKeys.put("layout/layout_no_route_book_sg_0", co.qualano.sprint.R.layout.layout_no_route_book_sg);
      sKeys.put("layout/layout_notification_item_0", co.qualano.sprint.R.layout.layout_notification_item);
      sKeys.put("layout/layout_route_book_info_windows_0", co.qualano.sprint.R.layout.layout_route_book_info_windows);
      sKeys.put("layout/layout_route_book_search_item_0", co.qualano.sprint.R.layout.layout_route_book_search_item);
      sKeys.put("layout/layout_routebook_build_item_0", co.qualano.sprint.R.layout.layout_routebook_build_item);
      sKeys.put("layout/layout_routebook_collection_item_horizontal_0", co.qualano.sprint.R.layout.layout_routebook_collection_item_horizontal);
      sKeys.put("layout/layout_routebook_collection_item_vertical_0", co.qualano.sprint.R.layout.layout_routebook_collection_item_vertical);
      sKeys.put("layout/layout_search_dfu_device_item_0", co.qualano.sprint.R.layout.layout_search_dfu_device_item);
      sKeys.put("layout/layout_search_normal_device_item_0", co.qualano.sprint.R.layout.layout_search_normal_device_item);
      sKeys.put("layout/layout_sensor_header_holder_0", co.qualano.sprint.R.layout.layout_sensor_header_holder);
      sKeys.put("layout/layout_sensor_list_item_0", co.qualano.sprint.R.layout.layout_sensor_list_item);
      sKeys.put("layout/layout_sg_maps_manager_item_0", co.qualano.sprint.R.layout.layout_sg_maps_manager_item);
      sKeys.put("layout/layout_sg_routebook_manager_item_0", co.qualano.sprint.R.layout.layout_sg_routebook_manager_item);
      sKeys.put("layout/layout_sg_workout_manager_item_0", co.qualano.sprint.R.layout.layout_sg_workout_manager_item);
      sKeys.put("layout/layout_sync_indicator_0", co.qualano.sprint.R.layout.layout_sync_indicator);
      sKeys.put("layout/layout_top_snack_bar_0", co.qualano.sprint.R.layout.layout_top_snack_bar);
      sKeys.put("layout/layout_update_password_success_0", co.qualano.sprint.R.layout.layout_update_password_success);
      sKeys.put("layout/layout_x_pair_device_item_0", co.qualano.sprint.R.layout.layout_x_pair_device_item);
      sKeys.put("layout/layout_xpair_intro_item_0", co.qualano.sprint.R.layout.layout_xpair_intro_item);
      sKeys.put("layout/layout_year_picker_0", co.qualano.sprint.R.layout.layout_year_picker);
      // Entries run in alphabetical order of resource name. This only helps a reader find one;
      // HashMap lookup does not depend on insertion order. Adding a layout means one more put
      // here, with the 203 raised to match. A second put with a key already present silently
      // replaces the earlier value, so the map would end up smaller than the number of put lines.
      sKeys.put("layout/wheel_len_item_0", co.qualano.sprint.R.layout.wheel_len_item);
    }
  }
}
