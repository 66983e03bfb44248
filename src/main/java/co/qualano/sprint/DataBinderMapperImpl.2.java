package co.qualano.sprint;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Maps layout resource IDs to the internal integer IDs used by the binding mapper.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity of 203 equals the number of put calls below. The backing arrays are therefore
   * sized once and are not reallocated while the class loads. A layout added without raising this
   * number still works, because SparseIntArray grows on its own. The only cost is an extra copy of
   * its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(203);
  static {
    // Java class initialization runs this block to completion before any static member of the
    // class can be used. A reader therefore never sees a partly filled table. Entries are listed
    // in alphabetical order of layout name and numbered consecutively from 1. SparseIntArray keeps
    // its keys sorted by itself, so the order of these calls has no effect on lookups. The order
    // only decides which number each layout receives.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_about_xoss_climb, 1);
    // Each R.layout field is a distinct resource ID, so no key repeats. If a key were put twice,
    // the later value would replace the earlier one and the first mapping would be lost. The
    // values must also stay distinct, or two layouts would become indistinguishable to anything
    // reading the number back.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_account_security, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_base_bridge_web, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_base_bridge_web_no_action_bar, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_batch_update_device, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_choose_device, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_delete_account_intro, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_developer, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_device_route_book, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_dfu_intro, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_export_device_log, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_fg_device_route_book, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_fg_import_route_book, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_fit_list, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_forget_pwd, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_gpx_import, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_heart_rate_zone, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_import_route_book, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_light_nebula_device, 19);
    // Numbering starts at 1 rather than 0 because SparseIntArray.get(key) returns 0 for a key that
    // was never put. A result of 0 therefore means the layout has no entry. For example,
    // get(R.layout.activity_login) returns 20, while the ID of a layout not listed here returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_login, 20);
    // Inserting a new layout alphabetically in the middle shifts every later number by one. For
    // example, adding a name that sorts just before this one would move activity_login_new from 21
    // to 22, and everything after it would move too. Anything that depends on these numbers has to
    // be renumbered in the same change.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_login_new, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_notification, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_power_zone, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_rear_web, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_record_setting, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_registry, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_registry_intro, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_registry_with_email, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_reset_password, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_reset_password_request_verification_code, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_build_preview, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_detail, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_detail_ui, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_edit, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_edit_ui, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_list, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_map_preview, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_poi_search, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_search, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_book_way_point_edit, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_route_waypoint_edit, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_routebook_build, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_routebook_collection, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_routebook_create, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_routebook_list_ui, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_search_device, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_sensor_intro, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_sns, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_sprint_device, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_sprint_firmware_update, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_sprint_nav_and_map, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_sprint_navigation_sync, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_sprint_paging_watchface, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_sprint_preview, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_standard_cadence, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_standard_ftms_device, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_standard_heartrate, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_update_device_download, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_update_device_intro, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_update_device_update_to_device, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_update_password, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_verify_email, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_vortext_sensor, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_welcome, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_wheel_length_setting, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_workout_edit, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_device_fgmap_manage, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_device_fgsetting_entry, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_device_fgstorage_manage, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_device_home, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_device_sgsetting_entry, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_device_sgstorage_manage, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_g_choose, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_heart_rate_bbpox, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_heartrate, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_heartrate_bbp, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_heartrate_x2, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_heartrate_x2_pro, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_heartrate_x2_pro_setting, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xoss_heartrate_x2_pro_storage, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xpair_dev, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xpair_infomation, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xpair_manager, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_xpair_result, 84);
    // The adapter_ entries start at 85, directly after the 84 activity_ entries numbered 1 to 84.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.adapter_routebook_list_item, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.adapter_routebook_poi_search_item, 86);
    // Names are compared character by character as spelled. fragemnt_ sorts before fragment_
    // because 'e' comes before 'm', which is why this entry sits between the adapter_ and
    // fragment_ groups. The R.layout field name comes from the layout file name. Renaming the file
    // would rename this field and move its place in the numbering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragemnt_xpair_pairing, 87);
    // The fragment_ entries take 88 to 150, which is 63 layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_auto_lap_setting, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_bottom_device_type, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_bottom_record_type, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_bottom_sheet_choice, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_bottom_sheet_tips, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_bottom_sheet_tips_with_indicator, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_build_route_book_map, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_choose_lap_type, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_coming_in_soon, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_common_settings, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_delete_account_step1, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_delete_account_step2, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_delete_account_step3, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_device_setting_sg, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_devices_list, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_dfu_enter, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_dfu_search, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_export_device_log, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_fg_device_setting_entry, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_fg_gear_edit, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_fg_gear_profile_setting, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_fg_user_profile_settings, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_firmware_info, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_firmware_update, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_gear_edit, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_gear_profile_setting, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_gpx_map_preview, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_hr_x2p_settings, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_indoor_bike, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_record, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_record_lock, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_record_map, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_route_book_build_map, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_route_book_pre_view_map, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_route_book_record_map, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_routebook_list, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sg_device_setting_about, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sg_device_setting_entry, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sg_notification_setting, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sg_user_profile_settings, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sns_intro, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sns_status, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sprint_map, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sprint_nav, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sprint_settings, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_sprint_settings_personal, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_workout_chart, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_workout_detail, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_workout_power, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_workout_summary, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_x_pair_bound_account, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_device_home_fg_activity, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_device_home_sg_activity, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_fg_device_routebook_manager, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_fg_device_storage_manager, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_g, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_g_settings, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_s_g_device_maps_manager, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_s_g_device_routebook_manager, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_s_g_device_storage_manager, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xoss_s_g_device_workouts_manager, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xpair_intro, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xpair_search, 150);
    // The item_ entries take 151 to 161, which is 11 layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_bike_computer_device_list, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_bike_profile_list, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_device_routebook_list, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_device_sync_file, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_fg_bike_profile_list, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_fg_device_routebook_list, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_import_routebook_list, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_routebook_import_device_list, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_sprint_map_item, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_sprint_watchface_paging, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.item_workout_xoss_g, 161);
    // The layout_ entries take 162 to 202, which is 41 layouts. Together with the groups above,
    // these account for every number from 1 to 202 with no gaps.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_account_input_field, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_add_waypoint_footer, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_batch_update_device_item, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_ble_sensors_list_fragment, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_ble_sensors_search_list_fragment, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_bluetooth_device_footer_add_new, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_choose_dialog_tips_item, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_drop_down_year_choose, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_enjoy_xoss, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_fg_routebook_manager_item, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_fg_workout_manager_item, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_gallery_image_item, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_give_us_5_star, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_home_choose_device_dialog, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_hr_x2p_workout_manager_item, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_indoor_bike_item_rank, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_indoor_bike_save_dialog, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_item_sensor, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_main_choose_device_item, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_no_route_book, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_no_route_book_fg, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_no_route_book_sg, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_notification_item, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_route_book_info_windows, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_route_book_search_item, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_routebook_build_item, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_routebook_collection_item_horizontal, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_routebook_collection_item_vertical, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_search_dfu_device_item, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_search_normal_device_item, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_sensor_header_holder, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_sensor_list_item, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_sg_maps_manager_item, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_sg_routebook_manager_item, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_sg_workout_manager_item, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_sync_indicator, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_top_snack_bar, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_update_password_success, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_x_pair_device_item, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_xpair_intro_item, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_year_picker, 202);
    // This last entry, 203, matches the capacity given on line 9. A layout that sorts after
    // wheel_len_item would get 204. Any added layout also means the capacity should be raised to
    // keep the table sized in one allocation.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.wheel_len_item, 203);
  }
}
