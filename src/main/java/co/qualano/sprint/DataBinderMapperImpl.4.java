package co.qualano.sprint;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import co.qualano.sprint.databinding.ActivitySprintNavAndMapBindingImpl;
import co.qualano.sprint.databinding.ActivitySprintNavigationSyncBindingImpl;
import co.qualano.sprint.databinding.ActivitySprintPagingWatchfaceBindingImpl;
import co.qualano.sprint.databinding.ActivitySprintPreviewBindingImpl;
import co.qualano.sprint.databinding.ActivityStandardCadenceBindingImpl;
import co.qualano.sprint.databinding.ActivityStandardFtmsDeviceBindingImpl;
import co.qualano.sprint.databinding.ActivityStandardHeartrateBindingImpl;
import co.qualano.sprint.databinding.ActivityUpdateDeviceDownloadBindingImpl;
import co.qualano.sprint.databinding.ActivityUpdateDeviceIntroBindingImpl;
import co.qualano.sprint.databinding.ActivityUpdateDeviceUpdateToDeviceBindingImpl;
import co.qualano.sprint.databinding.ActivityUpdatePasswordBindingImpl;
import co.qualano.sprint.databinding.ActivityVerifyEmailBindingImpl;
import co.qualano.sprint.databinding.ActivityVortextSensorBindingImpl;
import co.qualano.sprint.databinding.ActivityWelcomeBindingImpl;
import co.qualano.sprint.databinding.ActivityWheelLengthSettingBindingImpl;
import co.qualano.sprint.databinding.ActivityWorkoutEditBindingImpl;
import co.qualano.sprint.databinding.ActivityXossDeviceFgmapManageBindingImpl;
import co.qualano.sprint.databinding.ActivityXossDeviceFgsettingEntryBindingImpl;
import co.qualano.sprint.databinding.ActivityXossDeviceFgstorageManageBindingImpl;
import co.qualano.sprint.databinding.ActivityXossDeviceHomeBindingImpl;
import co.qualano.sprint.databinding.ActivityXossDeviceSgsettingEntryBindingImpl;
import co.qualano.sprint.databinding.ActivityXossDeviceSgstorageManageBindingImpl;
import co.qualano.sprint.databinding.ActivityXossGChooseBindingImpl;
import co.qualano.sprint.databinding.ActivityXossHeartRateBbpoxBindingImpl;
import co.qualano.sprint.databinding.ActivityXossHeartrateBbpBindingImpl;
import co.qualano.sprint.databinding.ActivityXossHeartrateBindingImpl;
import co.qualano.sprint.databinding.ActivityXossHeartrateX2BindingImpl;
import co.qualano.sprint.databinding.ActivityXossHeartrateX2ProBindingImpl;
import co.qualano.sprint.databinding.ActivityXossHeartrateX2ProSettingBindingImpl;
import co.qualano.sprint.databinding.ActivityXossHeartrateX2ProStorageBindingImpl;
import co.qualano.sprint.databinding.ActivityXpairDevBindingImpl;
import co.qualano.sprint.databinding.ActivityXpairInfomationBindingImpl;
import co.qualano.sprint.databinding.ActivityXpairManagerBindingImpl;
import co.qualano.sprint.databinding.ActivityXpairResultBindingImpl;
import co.qualano.sprint.databinding.AdapterRoutebookListItemBindingImpl;
import co.qualano.sprint.databinding.AdapterRoutebookPoiSearchItemBindingImpl;
import co.qualano.sprint.databinding.FragemntXpairPairingBindingImpl;
import co.qualano.sprint.databinding.FragmentAutoLapSettingBindingImpl;
import co.qualano.sprint.databinding.FragmentBottomDeviceTypeBindingImpl;
import co.qualano.sprint.databinding.FragmentBottomRecordTypeBindingImpl;
import co.qualano.sprint.databinding.FragmentBottomSheetChoiceBindingImpl;
import co.qualano.sprint.databinding.FragmentBottomSheetTipsBindingImpl;
import co.qualano.sprint.databinding.FragmentBottomSheetTipsWithIndicatorBindingImpl;
import co.qualano.sprint.databinding.FragmentBuildRouteBookMapBindingImpl;
import co.qualano.sprint.databinding.FragmentChooseLapTypeBindingImpl;
import co.qualano.sprint.databinding.FragmentComingInSoonBindingImpl;
import co.qualano.sprint.databinding.FragmentCommonSettingsBindingImpl;
import co.qualano.sprint.databinding.FragmentDeleteAccountStep1BindingImpl;
import co.qualano.sprint.databinding.FragmentDeleteAccountStep2BindingImpl;
import co.qualano.sprint.databinding.FragmentDeleteAccountStep3BindingImpl;

/**
 * Binder mapper: maps a layout id, plus a view and a tag, to the matching
 * generated view binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one layout whose id is in 51 to 100, after checking that the view's tag
   * names that same layout. There are three outcomes. When id and tag agree, a new binding is
   * returned. When the id is known but the tag is not the expected one, an
   * IllegalArgumentException is thrown. When the id is outside this range, null is returned.
   * Callers must keep the last two apart: null means the id is not handled here, while the
   * exception means the view does not carry the tag this id requires.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The case numbers run without gaps from 51 to 100 and follow the alphabetical order of the
    // layout names. When a layout is added, removed or renamed, the number, the tag literal and
    // the binding class in its case must change together. Otherwise an id will build the binding
    // of a neighbouring layout.
    switch(localizedLayoutId)  {
      case  51: {
        // The literal is the receiver of equals so that a null tag fails the match and reaches the
        // throw below, rather than raising a NullPointerException here. The match is exact and
        // case-sensitive. Only the tag ending in "_0" is accepted; the same layout name with any
        // other suffix is rejected.
        if ("layout/activity_sprint_nav_and_map_0".equals(tag)) {
          // The component and view are handed to the binding constructor unchanged; this method
          // never reads either of them.
          return new ActivitySprintNavAndMapBindingImpl(component, view);
        }
        // The message includes the received tag, so a null tag appears as "Received: null". Every
        // case throws on a mismatch instead of falling through to another case or to the null
        // return. As a result, a wrong tag never yields a binding.
        throw new IllegalArgumentException("The tag for activity_sprint_nav_and_map is invalid. Received: " + tag);
      }
      case  52: {
        // This case follows case 74 because "_" sorts before "r". "heart_rate" and "heartrate" are
        // separate layouts with their own tags and bindings, and neither tag is accepted under the
        // other's id.
        if ("layout/activity_sprint_navigation_sync_0".equals(tag)) {
          return new ActivitySprintNavigationSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sprint_navigation_sync is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_sprint_paging_watchface_0".equals(tag)) {
          return new ActivitySprintPagingWatchfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sprint_paging_watchface is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_sprint_preview_0".equals(tag)) {
          return new ActivitySprintPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sprint_preview is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_standard_cadence_0".equals(tag)) {
          return new ActivityStandardCadenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_standard_cadence is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_standard_ftms_device_0".equals(tag)) {
          return new ActivityStandardFtmsDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_standard_ftms_device is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_standard_heartrate_0".equals(tag)) {
          return new ActivityStandardHeartrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_standard_heartrate is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_update_device_download_0".equals(tag)) {
          return new ActivityUpdateDeviceDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_device_download is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_update_device_intro_0".equals(tag)) {
          return new ActivityUpdateDeviceIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_device_intro is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_update_device_update_to_device_0".equals(tag)) {
          return new ActivityUpdateDeviceUpdateToDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_device_update_to_device is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_update_password_0".equals(tag)) {
          return new ActivityUpdatePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_verify_email_0".equals(tag)) {
          return new ActivityVerifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_vortext_sensor_0".equals(tag)) {
          return new ActivityVortextSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vortext_sensor is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_wheel_length_setting_0".equals(tag)) {
          return new ActivityWheelLengthSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wheel_length_setting is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_workout_edit_0".equals(tag)) {
          return new ActivityWorkoutEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workout_edit is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_xoss_device_fgmap_manage_0".equals(tag)) {
          return new ActivityXossDeviceFgmapManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_device_fgmap_manage is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_xoss_device_fgsetting_entry_0".equals(tag)) {
          return new ActivityXossDeviceFgsettingEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_device_fgsetting_entry is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_xoss_device_fgstorage_manage_0".equals(tag)) {
          return new ActivityXossDeviceFgstorageManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_device_fgstorage_manage is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_xoss_device_home_0".equals(tag)) {
          return new ActivityXossDeviceHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_device_home is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_xoss_device_sgsetting_entry_0".equals(tag)) {
          return new ActivityXossDeviceSgsettingEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_device_sgsetting_entry is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_xoss_device_sgstorage_manage_0".equals(tag)) {
          return new ActivityXossDeviceSgstorageManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_device_sgstorage_manage is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_xoss_g_choose_0".equals(tag)) {
          return new ActivityXossGChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_g_choose is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_xoss_heart_rate_bbpox_0".equals(tag)) {
          return new ActivityXossHeartRateBbpoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_heart_rate_bbpox is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_xoss_heartrate_0".equals(tag)) {
          return new ActivityXossHeartrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_heartrate is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_xoss_heartrate_bbp_0".equals(tag)) {
          return new ActivityXossHeartrateBbpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_heartrate_bbp is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_xoss_heartrate_x2_0".equals(tag)) {
          return new ActivityXossHeartrateX2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_heartrate_x2 is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_xoss_heartrate_x2_pro_0".equals(tag)) {
          return new ActivityXossHeartrateX2ProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_heartrate_x2_pro is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_xoss_heartrate_x2_pro_setting_0".equals(tag)) {
          return new ActivityXossHeartrateX2ProSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_heartrate_x2_pro_setting is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_xoss_heartrate_x2_pro_storage_0".equals(tag)) {
          return new ActivityXossHeartrateX2ProStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_heartrate_x2_pro_storage is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_xpair_dev_0".equals(tag)) {
          return new ActivityXpairDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xpair_dev is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_xpair_infomation_0".equals(tag)) {
          return new ActivityXpairInfomationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xpair_infomation is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_xpair_manager_0".equals(tag)) {
          return new ActivityXpairManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xpair_manager is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_xpair_result_0".equals(tag)) {
          return new ActivityXpairResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xpair_result is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/adapter_routebook_list_item_0".equals(tag)) {
          return new AdapterRoutebookListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_routebook_list_item is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/adapter_routebook_poi_search_item_0".equals(tag)) {
          return new AdapterRoutebookPoiSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_routebook_poi_search_item is invalid. Received: " + tag);
      }
      case  87: {
        // This tag and class are spelled exactly like the layout name. That spelling is also what
        // places this case between the adapter cases and the fragment cases. Changing it in only
        // one of the tag, the class or the layout makes every such view fail the tag check.
        if ("layout/fragemnt_xpair_pairing_0".equals(tag)) {
          return new FragemntXpairPairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragemnt_xpair_pairing is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_auto_lap_setting_0".equals(tag)) {
          return new FragmentAutoLapSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_lap_setting is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_bottom_device_type_0".equals(tag)) {
          return new FragmentBottomDeviceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_device_type is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_bottom_record_type_0".equals(tag)) {
          return new FragmentBottomRecordTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_record_type is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_bottom_sheet_choice_0".equals(tag)) {
          return new FragmentBottomSheetChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_choice is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_bottom_sheet_tips_0".equals(tag)) {
          return new FragmentBottomSheetTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_tips is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_bottom_sheet_tips_with_indicator_0".equals(tag)) {
          return new FragmentBottomSheetTipsWithIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_tips_with_indicator is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_build_route_book_map_0".equals(tag)) {
          return new FragmentBuildRouteBookMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_build_route_book_map is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_choose_lap_type_0".equals(tag)) {
          return new FragmentChooseLapTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_lap_type is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_coming_in_soon_0".equals(tag)) {
          return new FragmentComingInSoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coming_in_soon is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_common_settings_0".equals(tag)) {
          return new FragmentCommonSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_settings is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_delete_account_step1_0".equals(tag)) {
          return new FragmentDeleteAccountStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_step1 is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_delete_account_step2_0".equals(tag)) {
          return new FragmentDeleteAccountStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_step2 is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/fragment_delete_account_step3_0".equals(tag)) {
          return new FragmentDeleteAccountStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_step3 is invalid. Received: " + tag);
      }
    }
    // Only ids outside 51 to 100 reach this line, because every listed case either returns or
    // throws.
    return null;
  }

}
