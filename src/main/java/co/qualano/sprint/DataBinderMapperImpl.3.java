package co.qualano.sprint;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.databinding.ActivityAboutXossClimbBindingImpl;
import co.qualano.sprint.databinding.ActivityAccountSecurityBindingImpl;
import co.qualano.sprint.databinding.ActivityBaseBridgeWebBindingImpl;
import co.qualano.sprint.databinding.ActivityBaseBridgeWebNoActionBarBindingImpl;
import co.qualano.sprint.databinding.ActivityBatchUpdateDeviceBindingImpl;
import co.qualano.sprint.databinding.ActivityChooseDeviceBindingImpl;
import co.qualano.sprint.databinding.ActivityDeleteAccountIntroBindingImpl;
import co.qualano.sprint.databinding.ActivityDeveloperBindingImpl;
import co.qualano.sprint.databinding.ActivityDeviceRouteBookBindingImpl;
import co.qualano.sprint.databinding.ActivityDfuIntroBindingImpl;
import co.qualano.sprint.databinding.ActivityExportDeviceLogBindingImpl;
import co.qualano.sprint.databinding.ActivityFgDeviceRouteBookBindingImpl;
import co.qualano.sprint.databinding.ActivityFgImportRouteBookBindingImpl;
import co.qualano.sprint.databinding.ActivityFitListBindingImpl;
import co.qualano.sprint.databinding.ActivityForgetPwdBindingImpl;
import co.qualano.sprint.databinding.ActivityGpxImportBindingImpl;
import co.qualano.sprint.databinding.ActivityHeartRateZoneBindingImpl;
import co.qualano.sprint.databinding.ActivityImportRouteBookBindingImpl;
import co.qualano.sprint.databinding.ActivityLightNebulaDeviceBindingImpl;
import co.qualano.sprint.databinding.ActivityLoginBindingImpl;
import co.qualano.sprint.databinding.ActivityLoginNewBindingImpl;
import co.qualano.sprint.databinding.ActivityNotificationBindingImpl;
import co.qualano.sprint.databinding.ActivityPowerZoneBindingImpl;
import co.qualano.sprint.databinding.ActivityRearWebBindingImpl;
import co.qualano.sprint.databinding.ActivityRecordSettingBindingImpl;
import co.qualano.sprint.databinding.ActivityRegistryBindingImpl;
import co.qualano.sprint.databinding.ActivityRegistryIntroBindingImpl;
import co.qualano.sprint.databinding.ActivityRegistryWithEmailBindingImpl;
import co.qualano.sprint.databinding.ActivityResetPasswordBindingImpl;
import co.qualano.sprint.databinding.ActivityResetPasswordRequestVerificationCodeBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookBuildPreviewBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookDetailBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookDetailUiBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookEditBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookEditUiBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookListBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookMapPreviewBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookPoiSearchBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookSearchBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteBookWayPointEditBindingImpl;
import co.qualano.sprint.databinding.ActivityRouteWaypointEditBindingImpl;
import co.qualano.sprint.databinding.ActivityRoutebookBuildBindingImpl;
import co.qualano.sprint.databinding.ActivityRoutebookCollectionBindingImpl;
import co.qualano.sprint.databinding.ActivityRoutebookCreateBindingImpl;
import co.qualano.sprint.databinding.ActivityRoutebookListUiBindingImpl;
import co.qualano.sprint.databinding.ActivitySearchDeviceBindingImpl;
import co.qualano.sprint.databinding.ActivitySensorIntroBindingImpl;
import co.qualano.sprint.databinding.ActivitySnsBindingImpl;
import co.qualano.sprint.databinding.ActivitySprintDeviceBindingImpl;
import co.qualano.sprint.databinding.ActivitySprintFirmwareUpdateBindingImpl;

/**
 * Maps layout ids to data binders. A layout id and the view's tag are turned
 * into the matching generated binding implementation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 upward with no gaps. The value 0 is kept free because the
   * lookup returns 0 for "not found". getDataBinder picks a handler from (id - 1) / 50, so ids 1
   * to 50 all go to internalGetViewDataBinding0. Renumbering a constant past 50 sends it to a
   * different handler than the switch that holds its case.
   */
  private static final int LAYOUT_ACTIVITYABOUTXOSSCLIMB = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYBASEBRIDGEWEB = 3;

  private static final int LAYOUT_ACTIVITYBASEBRIDGEWEBNOACTIONBAR = 4;

  private static final int LAYOUT_ACTIVITYBATCHUPDATEDEVICE = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEDEVICE = 6;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNTINTRO = 7;

  private static final int LAYOUT_ACTIVITYDEVELOPER = 8;

  private static final int LAYOUT_ACTIVITYDEVICEROUTEBOOK = 9;

  private static final int LAYOUT_ACTIVITYDFUINTRO = 10;

  private static final int LAYOUT_ACTIVITYEXPORTDEVICELOG = 11;

  private static final int LAYOUT_ACTIVITYFGDEVICEROUTEBOOK = 12;

  private static final int LAYOUT_ACTIVITYFGIMPORTROUTEBOOK = 13;

  private static final int LAYOUT_ACTIVITYFITLIST = 14;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 15;

  private static final int LAYOUT_ACTIVITYGPXIMPORT = 16;

  private static final int LAYOUT_ACTIVITYHEARTRATEZONE = 17;

  private static final int LAYOUT_ACTIVITYIMPORTROUTEBOOK = 18;

  private static final int LAYOUT_ACTIVITYLIGHTNEBULADEVICE = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 21;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 22;

  private static final int LAYOUT_ACTIVITYPOWERZONE = 23;

  private static final int LAYOUT_ACTIVITYREARWEB = 24;

  private static final int LAYOUT_ACTIVITYRECORDSETTING = 25;

  private static final int LAYOUT_ACTIVITYREGISTRY = 26;

  private static final int LAYOUT_ACTIVITYREGISTRYINTRO = 27;

  private static final int LAYOUT_ACTIVITYREGISTRYWITHEMAIL = 28;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 29;

  private static final int LAYOUT_ACTIVITYRESETPASSWORDREQUESTVERIFICATIONCODE = 30;

  private static final int LAYOUT_ACTIVITYROUTEBOOKBUILDPREVIEW = 31;

  private static final int LAYOUT_ACTIVITYROUTEBOOKDETAIL = 32;

  private static final int LAYOUT_ACTIVITYROUTEBOOKDETAILUI = 33;

  private static final int LAYOUT_ACTIVITYROUTEBOOKEDIT = 34;

  private static final int LAYOUT_ACTIVITYROUTEBOOKEDITUI = 35;

  private static final int LAYOUT_ACTIVITYROUTEBOOKLIST = 36;

  private static final int LAYOUT_ACTIVITYROUTEBOOKMAPPREVIEW = 37;

  private static final int LAYOUT_ACTIVITYROUTEBOOKPOISEARCH = 38;

  private static final int LAYOUT_ACTIVITYROUTEBOOKSEARCH = 39;

  private static final int LAYOUT_ACTIVITYROUTEBOOKWAYPOINTEDIT = 40;

  private static final int LAYOUT_ACTIVITYROUTEWAYPOINTEDIT = 41;

  /**
   * Constant names drop underscores, so "route_book_*" and "routebook_*" layouts share one naming
   * space. For example, 36 is activity_route_book_list and 45 is activity_routebook_list_ui. Only
   * the tag strings below tell them apart, so keep each constant matched to its own tag.
   */
  private static final int LAYOUT_ACTIVITYROUTEBOOKBUILD = 42;

  private static final int LAYOUT_ACTIVITYROUTEBOOKCOLLECTION = 43;

  private static final int LAYOUT_ACTIVITYROUTEBOOKCREATE = 44;

  private static final int LAYOUT_ACTIVITYROUTEBOOKLISTUI = 45;

  private static final int LAYOUT_ACTIVITYSEARCHDEVICE = 46;

  private static final int LAYOUT_ACTIVITYSENSORINTRO = 47;

  private static final int LAYOUT_ACTIVITYSNS = 48;

  private static final int LAYOUT_ACTIVITYSPRINTDEVICE = 49;

  private static final int LAYOUT_ACTIVITYSPRINTFIRMWAREUPDATE = 50;

  /**
   * Keys are layout resource ids and values are the LAYOUT_ constants above. The 203 is only an
   * initial capacity: SparseIntArray grows past it, and reads are unaffected by it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(203);

  /**
   * Resolves a single root view to its binding. An unknown layout id returns null. A known id
   * whose view has no tag throws RuntimeException. A tag that doesn't match the layout throws
   * IllegalArgumentException from the handler.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why local ids start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in the lookup skip the tag check entirely and fall through to null, even when
    // the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so untagged views of unrelated layouts
      // never throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This picks a handler of 50 ids each. For example, id 1 gives (0) / 50 = 0, id 50 gives 49
      // / 50 = 0, and id 51 gives 50 / 50 = 1. Subtracting 1 first keeps id 50 in handler 0
      // instead of starting handler 1. Ids above 250 match no case and return null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Handles local ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Handles local ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Handles local ids 151 to 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Handles local ids 201 to 250.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id with no lookup entry, or for a local id above 250.
    return null;
  }

  /**
   * Resolves a layout whose root is several views, using the first view's tag. This method never
   * builds a binding. Every path either throws or returns null, so no layout here is bound this
   * way.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a known layout id checks the tag. An unknown id returns null even when views[0] has no
    // tag.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a known layout passes the tag check. A non-null tag alone never yields a
    // binding here.
    return null;
  }

  /**
   * Builds the binding for local ids 1 to 50. Every id in that range has a case, and each case
   * either returns a new binding or throws. The caller has already rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Each case requires the view's tag to equal the exact string "layout/<layout name>_0",
      // including the trailing "_0". The comparison is case-sensitive and uses String.equals. A
      // tag of another type, such as a Integer, never matches and throws.
      case  LAYOUT_ACTIVITYABOUTXOSSCLIMB: {
        // The literal is the receiver, so equals never throws on the tag. A non-String tag simply
        // compares false.
        if ("layout/activity_about_xoss_climb_0".equals(tag)) {
          // A new binding object is created on every call. Calling twice for the same view yields
          // two separate instances.
          return new ActivityAboutXossClimbBindingImpl(component, view);
        }
        // A mismatched tag is an error, not a null result. This means a view inflated from a
        // different layout than the one named by layoutId fails here instead of being bound to the
        // wrong class.
        throw new IllegalArgumentException("The tag for activity_about_xoss_climb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEBRIDGEWEB: {
        if ("layout/activity_base_bridge_web_0".equals(tag)) {
          return new ActivityBaseBridgeWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_bridge_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEBRIDGEWEBNOACTIONBAR: {
        if ("layout/activity_base_bridge_web_no_action_bar_0".equals(tag)) {
          return new ActivityBaseBridgeWebNoActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_bridge_web_no_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHUPDATEDEVICE: {
        if ("layout/activity_batch_update_device_0".equals(tag)) {
          return new ActivityBatchUpdateDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_update_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEDEVICE: {
        if ("layout/activity_choose_device_0".equals(tag)) {
          return new ActivityChooseDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNTINTRO: {
        if ("layout/activity_delete_account_intro_0".equals(tag)) {
          return new ActivityDeleteAccountIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVELOPER: {
        if ("layout/activity_developer_0".equals(tag)) {
          return new ActivityDeveloperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEROUTEBOOK: {
        if ("layout/activity_device_route_book_0".equals(tag)) {
          return new ActivityDeviceRouteBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_route_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDFUINTRO: {
        if ("layout/activity_dfu_intro_0".equals(tag)) {
          return new ActivityDfuIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dfu_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTDEVICELOG: {
        if ("layout/activity_export_device_log_0".equals(tag)) {
          return new ActivityExportDeviceLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_device_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFGDEVICEROUTEBOOK: {
        if ("layout/activity_fg_device_route_book_0".equals(tag)) {
          return new ActivityFgDeviceRouteBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fg_device_route_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFGIMPORTROUTEBOOK: {
        if ("layout/activity_fg_import_route_book_0".equals(tag)) {
          return new ActivityFgImportRouteBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fg_import_route_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFITLIST: {
        if ("layout/activity_fit_list_0".equals(tag)) {
          return new ActivityFitListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fit_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGPXIMPORT: {
        if ("layout/activity_gpx_import_0".equals(tag)) {
          return new ActivityGpxImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gpx_import is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEARTRATEZONE: {
        if ("layout/activity_heart_rate_zone_0".equals(tag)) {
          return new ActivityHeartRateZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_rate_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPORTROUTEBOOK: {
        if ("layout/activity_import_route_book_0".equals(tag)) {
          return new ActivityImportRouteBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_import_route_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHTNEBULADEVICE: {
        if ("layout/activity_light_nebula_device_0".equals(tag)) {
          return new ActivityLightNebulaDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_nebula_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINNEW: {
        if ("layout/activity_login_new_0".equals(tag)) {
          return new ActivityLoginNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERZONE: {
        if ("layout/activity_power_zone_0".equals(tag)) {
          return new ActivityPowerZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREARWEB: {
        if ("layout/activity_rear_web_0".equals(tag)) {
          return new ActivityRearWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rear_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDSETTING: {
        if ("layout/activity_record_setting_0".equals(tag)) {
          return new ActivityRecordSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRY: {
        if ("layout/activity_registry_0".equals(tag)) {
          return new ActivityRegistryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRYINTRO: {
        if ("layout/activity_registry_intro_0".equals(tag)) {
          return new ActivityRegistryIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registry_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRYWITHEMAIL: {
        if ("layout/activity_registry_with_email_0".equals(tag)) {
          return new ActivityRegistryWithEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registry_with_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORDREQUESTVERIFICATIONCODE: {
        if ("layout/activity_reset_password_request_verification_code_0".equals(tag)) {
          return new ActivityResetPasswordRequestVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password_request_verification_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKBUILDPREVIEW: {
        if ("layout/activity_route_book_build_preview_0".equals(tag)) {
          return new ActivityRouteBookBuildPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_build_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKDETAIL: {
        if ("layout/activity_route_book_detail_0".equals(tag)) {
          return new ActivityRouteBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKDETAILUI: {
        if ("layout/activity_route_book_detail_ui_0".equals(tag)) {
          return new ActivityRouteBookDetailUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_detail_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKEDIT: {
        if ("layout/activity_route_book_edit_0".equals(tag)) {
          return new ActivityRouteBookEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKEDITUI: {
        if ("layout/activity_route_book_edit_ui_0".equals(tag)) {
          return new ActivityRouteBookEditUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_edit_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKLIST: {
        if ("layout/activity_route_book_list_0".equals(tag)) {
          return new ActivityRouteBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKMAPPREVIEW: {
        if ("layout/activity_route_book_map_preview_0".equals(tag)) {
          return new ActivityRouteBookMapPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_map_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKPOISEARCH: {
        if ("layout/activity_route_book_poi_search_0".equals(tag)) {
          return new ActivityRouteBookPoiSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_poi_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKSEARCH: {
        if ("layout/activity_route_book_search_0".equals(tag)) {
          return new ActivityRouteBookSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKWAYPOINTEDIT: {
        if ("layout/activity_route_book_way_point_edit_0".equals(tag)) {
          return new ActivityRouteBookWayPointEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_book_way_point_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEWAYPOINTEDIT: {
        if ("layout/activity_route_waypoint_edit_0".equals(tag)) {
          return new ActivityRouteWaypointEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_waypoint_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKBUILD: {
        if ("layout/activity_routebook_build_0".equals(tag)) {
          return new ActivityRoutebookBuildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_routebook_build is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKCOLLECTION: {
        if ("layout/activity_routebook_collection_0".equals(tag)) {
          return new ActivityRoutebookCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_routebook_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKCREATE: {
        if ("layout/activity_routebook_create_0".equals(tag)) {
          return new ActivityRoutebookCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_routebook_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEBOOKLISTUI: {
        if ("layout/activity_routebook_list_ui_0".equals(tag)) {
          return new ActivityRoutebookListUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_routebook_list_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHDEVICE: {
        if ("layout/activity_search_device_0".equals(tag)) {
          return new ActivitySearchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENSORINTRO: {
        if ("layout/activity_sensor_intro_0".equals(tag)) {
          return new ActivitySensorIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sensor_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSNS: {
        if ("layout/activity_sns_0".equals(tag)) {
          return new ActivitySnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sns is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPRINTDEVICE: {
        if ("layout/activity_sprint_device_0".equals(tag)) {
          return new ActivitySprintDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sprint_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPRINTFIRMWAREUPDATE: {
        if ("layout/activity_sprint_firmware_update_0".equals(tag)) {
          return new ActivitySprintFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sprint_firmware_update is invalid. Received: " + tag);
      }
    }
    // Reached only when called with a local id outside 1 to 50, since every id in range returns or
    // throws above.
    return null;
  }
}
