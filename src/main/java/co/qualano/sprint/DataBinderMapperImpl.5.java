package co.qualano.sprint;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import co.qualano.sprint.databinding.FragmentDeviceSettingSgBindingImpl;
import co.qualano.sprint.databinding.FragmentDevicesListBindingImpl;
import co.qualano.sprint.databinding.FragmentDfuEnterBindingImpl;
import co.qualano.sprint.databinding.FragmentDfuSearchBindingImpl;
import co.qualano.sprint.databinding.FragmentExportDeviceLogBindingImpl;
import co.qualano.sprint.databinding.FragmentFgDeviceSettingEntryBindingImpl;
import co.qualano.sprint.databinding.FragmentFgGearEditBindingImpl;
import co.qualano.sprint.databinding.FragmentFgGearProfileSettingBindingImpl;
import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBindingImpl;
import co.qualano.sprint.databinding.FragmentFirmwareInfoBindingImpl;
import co.qualano.sprint.databinding.FragmentFirmwareUpdateBindingImpl;
import co.qualano.sprint.databinding.FragmentGearEditBindingImpl;
import co.qualano.sprint.databinding.FragmentGearProfileSettingBindingImpl;
import co.qualano.sprint.databinding.FragmentGpxMapPreviewBindingImpl;
import co.qualano.sprint.databinding.FragmentHrX2pSettingsBindingImpl;
import co.qualano.sprint.databinding.FragmentIndoorBikeBindingImpl;
import co.qualano.sprint.databinding.FragmentRecordBindingImpl;
import co.qualano.sprint.databinding.FragmentRecordLockBindingImpl;
import co.qualano.sprint.databinding.FragmentRecordMapBindingImpl;
import co.qualano.sprint.databinding.FragmentRouteBookBuildMapBindingImpl;
import co.qualano.sprint.databinding.FragmentRouteBookPreViewMapBindingImpl;
import co.qualano.sprint.databinding.FragmentRouteBookRecordMapBindingImpl;
import co.qualano.sprint.databinding.FragmentRoutebookListBindingImpl;
import co.qualano.sprint.databinding.FragmentSgDeviceSettingAboutBindingImpl;
import co.qualano.sprint.databinding.FragmentSgDeviceSettingEntryBindingImpl;
import co.qualano.sprint.databinding.FragmentSgNotificationSettingBindingImpl;
import co.qualano.sprint.databinding.FragmentSgUserProfileSettingsBindingImpl;
import co.qualano.sprint.databinding.FragmentSnsIntroBindingImpl;
import co.qualano.sprint.databinding.FragmentSnsStatusBindingImpl;
import co.qualano.sprint.databinding.FragmentSprintMapBindingImpl;
import co.qualano.sprint.databinding.FragmentSprintNavBindingImpl;
import co.qualano.sprint.databinding.FragmentSprintSettingsBindingImpl;
import co.qualano.sprint.databinding.FragmentSprintSettingsPersonalBindingImpl;
import co.qualano.sprint.databinding.FragmentWorkoutChartBindingImpl;
import co.qualano.sprint.databinding.FragmentWorkoutDetailBindingImpl;
import co.qualano.sprint.databinding.FragmentWorkoutPowerBindingImpl;
import co.qualano.sprint.databinding.FragmentWorkoutSummaryBindingImpl;
import co.qualano.sprint.databinding.FragmentXPairBoundAccountBindingImpl;
import co.qualano.sprint.databinding.FragmentXossDeviceHomeFgActivityBindingImpl;
import co.qualano.sprint.databinding.FragmentXossDeviceHomeSgActivityBindingImpl;
import co.qualano.sprint.databinding.FragmentXossFgDeviceRoutebookManagerBindingImpl;
import co.qualano.sprint.databinding.FragmentXossFgDeviceStorageManagerBindingImpl;
import co.qualano.sprint.databinding.FragmentXossGBindingImpl;
import co.qualano.sprint.databinding.FragmentXossGSettingsBindingImpl;
import co.qualano.sprint.databinding.FragmentXossSGDeviceMapsManagerBindingImpl;
import co.qualano.sprint.databinding.FragmentXossSGDeviceRoutebookManagerBindingImpl;
import co.qualano.sprint.databinding.FragmentXossSGDeviceStorageManagerBindingImpl;
import co.qualano.sprint.databinding.FragmentXossSGDeviceWorkoutsManagerBindingImpl;
import co.qualano.sprint.databinding.FragmentXpairIntroBindingImpl;
import co.qualano.sprint.databinding.FragmentXpairSearchBindingImpl;

// Maps layout ids to the generated binding implementations for the fragment layouts.
public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the layout tag and creates the matching binding for layout ids 101 to 150.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Only ids 101 to 150 are handled here. Each case ties one id to one tag string and one
    // binding class, and the three must change together: a case whose tag named a different layout
    // would throw for every view it received.
    switch (layoutId) {
      // 101 is the lowest id in this method, so any smaller id, including 0 and negative values,
      // skips every case and reaches the default.
      case 101:
        // The literal is the receiver of equals, so a null tag fails the check and throws
        // IllegalArgumentException with "Received: null" rather than a NullPointerException. The
        // same holds for every case below.
        if (!"layout/fragment_device_setting_sg_0".equals(tag)) {
          // The received tag is included in the message so the text shows which tag reached a case
          // it does not belong to.
          throw new IllegalArgumentException("The tag for fragment_device_setting_sg is invalid. Received: " + tag);
        }
        // The binding is created only after the tag check passes, so this constructor never
        // receives a view whose tag names another layout.
        return new FragmentDeviceSettingSgBindingImpl(component, view);
      case 102:
        if (!"layout/fragment_devices_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_devices_list is invalid. Received: " + tag);
        }
        return new FragmentDevicesListBindingImpl(component, view);
      case 103:
        if (!"layout/fragment_dfu_enter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_dfu_enter is invalid. Received: " + tag);
        }
        return new FragmentDfuEnterBindingImpl(component, view);
      case 104:
        if (!"layout/fragment_dfu_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_dfu_search is invalid. Received: " + tag);
        }
        return new FragmentDfuSearchBindingImpl(component, view);
      case 105:
        if (!"layout/fragment_export_device_log_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_export_device_log is invalid. Received: " + tag);
        }
        return new FragmentExportDeviceLogBindingImpl(component, view);
      case 106:
        if (!"layout/fragment_fg_device_setting_entry_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_fg_device_setting_entry is invalid. Received: " + tag);
        }
        return new FragmentFgDeviceSettingEntryBindingImpl(component, view);
      case 107:
        if (!"layout/fragment_fg_gear_edit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_fg_gear_edit is invalid. Received: " + tag);
        }
        return new FragmentFgGearEditBindingImpl(component, view);
      case 108:
        if (!"layout/fragment_fg_gear_profile_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_fg_gear_profile_setting is invalid. Received: " + tag);
        }
        return new FragmentFgGearProfileSettingBindingImpl(component, view);
      // fragment_fg_gear_edit and fragment_gear_edit (case 112) are separate layouts with separate
      // bindings. Only the exact tag match keeps a view of one out of the other's class.
      case 109:
        if (!"layout/fragment_fg_user_profile_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_fg_user_profile_settings is invalid. Received: " + tag);
        }
        return new FragmentFgUserProfileSettingsBindingImpl(component, view);
      case 110:
        if (!"layout/fragment_firmware_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_firmware_info is invalid. Received: " + tag);
        }
        return new FragmentFirmwareInfoBindingImpl(component, view);
      case 111:
        if (!"layout/fragment_firmware_update_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_firmware_update is invalid. Received: " + tag);
        }
        return new FragmentFirmwareUpdateBindingImpl(component, view);
      case 112:
        if (!"layout/fragment_gear_edit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_gear_edit is invalid. Received: " + tag);
        }
        return new FragmentGearEditBindingImpl(component, view);
      case 113:
        if (!"layout/fragment_gear_profile_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_gear_profile_setting is invalid. Received: " + tag);
        }
        return new FragmentGearProfileSettingBindingImpl(component, view);
      case 114:
        if (!"layout/fragment_gpx_map_preview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_gpx_map_preview is invalid. Received: " + tag);
        }
        return new FragmentGpxMapPreviewBindingImpl(component, view);
      case 115:
        // The capital P in FragmentXPairBoundAccount becomes the separate word "pair" in x_pair.
        // Case 149's FragmentXpairIntro has a lowercase p and the tag xpair, so the two spellings
        // are not interchangeable.
        if (!"layout/fragment_hr_x2p_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_hr_x2p_settings is invalid. Received: " + tag);
        }
        return new FragmentHrX2pSettingsBindingImpl(component, view);
      case 116:
        // fragment_xoss_g is a prefix of fragment_xoss_g_settings (case 144). Because equals
        // compares the whole string, neither case accepts the other's tag.
        if (!"layout/fragment_indoor_bike_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_indoor_bike is invalid. Received: " + tag);
        }
        return new FragmentIndoorBikeBindingImpl(component, view);
      case 117:
        if (!"layout/fragment_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        return new FragmentRecordBindingImpl(component, view);
      case 118:
        if (!"layout/fragment_record_lock_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_record_lock is invalid. Received: " + tag);
        }
        return new FragmentRecordLockBindingImpl(component, view);
      case 119:
        if (!"layout/fragment_record_map_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_record_map is invalid. Received: " + tag);
        }
        return new FragmentRecordMapBindingImpl(component, view);
      case 120:
        if (!"layout/fragment_route_book_build_map_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_route_book_build_map is invalid. Received: " + tag);
        }
        return new FragmentRouteBookBuildMapBindingImpl(component, view);
      case 121:
        if (!"layout/fragment_route_book_pre_view_map_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_route_book_pre_view_map is invalid. Received: " + tag);
        }
        return new FragmentRouteBookPreViewMapBindingImpl(component, view);
      case 122:
        if (!"layout/fragment_route_book_record_map_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_route_book_record_map is invalid. Received: " + tag);
        }
        return new FragmentRouteBookRecordMapBindingImpl(component, view);
      case 123:
        if (!"layout/fragment_routebook_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_routebook_list is invalid. Received: " + tag);
        }
        return new FragmentRoutebookListBindingImpl(component, view);
      case 124:
        if (!"layout/fragment_sg_device_setting_about_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sg_device_setting_about is invalid. Received: " + tag);
        }
        return new FragmentSgDeviceSettingAboutBindingImpl(component, view);
      case 125:
        if (!"layout/fragment_sg_device_setting_entry_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sg_device_setting_entry is invalid. Received: " + tag);
        }
        return new FragmentSgDeviceSettingEntryBindingImpl(component, view);
      case 126:
        if (!"layout/fragment_sg_notification_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sg_notification_setting is invalid. Received: " + tag);
        }
        return new FragmentSgNotificationSettingBindingImpl(component, view);
      case 127:
        if (!"layout/fragment_sg_user_profile_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sg_user_profile_settings is invalid. Received: " + tag);
        }
        return new FragmentSgUserProfileSettingsBindingImpl(component, view);
      case 128:
        if (!"layout/fragment_sns_intro_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sns_intro is invalid. Received: " + tag);
        }
        return new FragmentSnsIntroBindingImpl(component, view);
      case 129:
        if (!"layout/fragment_sns_status_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sns_status is invalid. Received: " + tag);
        }
        return new FragmentSnsStatusBindingImpl(component, view);
      case 130:
        if (!"layout/fragment_sprint_map_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sprint_map is invalid. Received: " + tag);
        }
        return new FragmentSprintMapBindingImpl(component, view);
      case 131:
        if (!"layout/fragment_sprint_nav_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sprint_nav is invalid. Received: " + tag);
        }
        return new FragmentSprintNavBindingImpl(component, view);
      case 132:
        if (!"layout/fragment_sprint_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sprint_settings is invalid. Received: " + tag);
        }
        return new FragmentSprintSettingsBindingImpl(component, view);
      case 133:
        if (!"layout/fragment_sprint_settings_personal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sprint_settings_personal is invalid. Received: " + tag);
        }
        return new FragmentSprintSettingsPersonalBindingImpl(component, view);
      case 134:
        if (!"layout/fragment_workout_chart_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_workout_chart is invalid. Received: " + tag);
        }
        return new FragmentWorkoutChartBindingImpl(component, view);
      case 135:
        if (!"layout/fragment_workout_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_workout_detail is invalid. Received: " + tag);
        }
        return new FragmentWorkoutDetailBindingImpl(component, view);
      case 136:
        if (!"layout/fragment_workout_power_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_workout_power is invalid. Received: " + tag);
        }
        return new FragmentWorkoutPowerBindingImpl(component, view);
      case 137:
        if (!"layout/fragment_workout_summary_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_workout_summary is invalid. Received: " + tag);
        }
        return new FragmentWorkoutSummaryBindingImpl(component, view);
      case 138:
        if (!"layout/fragment_x_pair_bound_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_x_pair_bound_account is invalid. Received: " + tag);
        }
        return new FragmentXPairBoundAccountBindingImpl(component, view);
      case 139:
        if (!"layout/fragment_xoss_device_home_fg_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_device_home_fg_activity is invalid. Received: " + tag);
        }
        return new FragmentXossDeviceHomeFgActivityBindingImpl(component, view);
      case 140:
        if (!"layout/fragment_xoss_device_home_sg_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_device_home_sg_activity is invalid. Received: " + tag);
        }
        return new FragmentXossDeviceHomeSgActivityBindingImpl(component, view);
      case 141:
        if (!"layout/fragment_xoss_fg_device_routebook_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_fg_device_routebook_manager is invalid. Received: " + tag);
        }
        return new FragmentXossFgDeviceRoutebookManagerBindingImpl(component, view);
      case 142:
        if (!"layout/fragment_xoss_fg_device_storage_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_fg_device_storage_manager is invalid. Received: " + tag);
        }
        return new FragmentXossFgDeviceStorageManagerBindingImpl(component, view);
      case 143:
        if (!"layout/fragment_xoss_g_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_g is invalid. Received: " + tag);
        }
        return new FragmentXossGBindingImpl(component, view);
      case 144:
        if (!"layout/fragment_xoss_g_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_g_settings is invalid. Received: " + tag);
        }
        return new FragmentXossGSettingsBindingImpl(component, view);
      case 145:
        if (!"layout/fragment_xoss_s_g_device_maps_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_s_g_device_maps_manager is invalid. Received: " + tag);
        }
        return new FragmentXossSGDeviceMapsManagerBindingImpl(component, view);
      case 146:
        if (!"layout/fragment_xoss_s_g_device_routebook_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_s_g_device_routebook_manager is invalid. Received: " + tag);
        }
        return new FragmentXossSGDeviceRoutebookManagerBindingImpl(component, view);
      case 147:
        if (!"layout/fragment_xoss_s_g_device_storage_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_s_g_device_storage_manager is invalid. Received: " + tag);
        }
        return new FragmentXossSGDeviceStorageManagerBindingImpl(component, view);
      case 148:
        if (!"layout/fragment_xoss_s_g_device_workouts_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xoss_s_g_device_workouts_manager is invalid. Received: " + tag);
        }
        return new FragmentXossSGDeviceWorkoutsManagerBindingImpl(component, view);
      case 149:
        if (!"layout/fragment_xpair_intro_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xpair_intro is invalid. Received: " + tag);
        }
        return new FragmentXpairIntroBindingImpl(component, view);
      // 150 is the highest id in this method, so an id of 151 or more reaches the default.
      case 150:
        if (!"layout/fragment_xpair_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xpair_search is invalid. Received: " + tag);
        }
        return new FragmentXpairSearchBindingImpl(component, view);
      // An id outside 101 to 150 returns null instead of throwing, and its tag is never examined.
      // Callers must check for null before using the result.
      default:
        return null;
    }
  }
}
