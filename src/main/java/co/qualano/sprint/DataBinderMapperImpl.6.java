package co.qualano.sprint;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import co.qualano.sprint.databinding.ItemBikeComputerDeviceListBindingImpl;
import co.qualano.sprint.databinding.ItemBikeProfileListBindingImpl;
import co.qualano.sprint.databinding.ItemDeviceRoutebookListBindingImpl;
import co.qualano.sprint.databinding.ItemDeviceSyncFileBindingImpl;
import co.qualano.sprint.databinding.ItemFgBikeProfileListBindingImpl;
import co.qualano.sprint.databinding.ItemFgDeviceRoutebookListBindingImpl;
import co.qualano.sprint.databinding.ItemImportRoutebookListBindingImpl;
import co.qualano.sprint.databinding.ItemRoutebookImportDeviceListBindingImpl;
import co.qualano.sprint.databinding.ItemSprintMapItemBindingImpl;
import co.qualano.sprint.databinding.ItemSprintWatchfacePagingBindingImpl;
import co.qualano.sprint.databinding.ItemWorkoutXossGBindingImpl;
import co.qualano.sprint.databinding.LayoutAccountInputFieldBindingImpl;
import co.qualano.sprint.databinding.LayoutAddWaypointFooterBindingImpl;
import co.qualano.sprint.databinding.LayoutBatchUpdateDeviceItemBindingImpl;
import co.qualano.sprint.databinding.LayoutBleSensorsListFragmentBindingImpl;
import co.qualano.sprint.databinding.LayoutBleSensorsSearchListFragmentBindingImpl;
import co.qualano.sprint.databinding.LayoutBluetoothDeviceFooterAddNewBindingImpl;
import co.qualano.sprint.databinding.LayoutChooseDialogTipsItemBindingImpl;
import co.qualano.sprint.databinding.LayoutDropDownYearChooseBindingImpl;
import co.qualano.sprint.databinding.LayoutEnjoyXossBindingImpl;
import co.qualano.sprint.databinding.LayoutFgRoutebookManagerItemBindingImpl;
import co.qualano.sprint.databinding.LayoutFgWorkoutManagerItemBindingImpl;
import co.qualano.sprint.databinding.LayoutGalleryImageItemBindingImpl;
import co.qualano.sprint.databinding.LayoutGiveUs5StarBindingImpl;
import co.qualano.sprint.databinding.LayoutHomeChooseDeviceDialogBindingImpl;
import co.qualano.sprint.databinding.LayoutHrX2pWorkoutManagerItemBindingImpl;
import co.qualano.sprint.databinding.LayoutIndoorBikeItemRankBindingImpl;
import co.qualano.sprint.databinding.LayoutIndoorBikeSaveDialogBindingImpl;
import co.qualano.sprint.databinding.LayoutItemSensorBindingImpl;
import co.qualano.sprint.databinding.LayoutMainChooseDeviceItemBindingImpl;
import co.qualano.sprint.databinding.LayoutNoRouteBookBindingImpl;
import co.qualano.sprint.databinding.LayoutNoRouteBookFgBindingImpl;
import co.qualano.sprint.databinding.LayoutNoRouteBookSgBindingImpl;
import co.qualano.sprint.databinding.LayoutNotificationItemBindingImpl;
import co.qualano.sprint.databinding.LayoutRouteBookInfoWindowsBindingImpl;
import co.qualano.sprint.databinding.LayoutRouteBookSearchItemBindingImpl;
import co.qualano.sprint.databinding.LayoutRoutebookBuildItemBindingImpl;
import co.qualano.sprint.databinding.LayoutRoutebookCollectionItemHorizontalBindingImpl;
import co.qualano.sprint.databinding.LayoutRoutebookCollectionItemVerticalBindingImpl;
import co.qualano.sprint.databinding.LayoutSearchDfuDeviceItemBindingImpl;
import co.qualano.sprint.databinding.LayoutSearchNormalDeviceItemBindingImpl;
import co.qualano.sprint.databinding.LayoutSensorHeaderHolderBindingImpl;
import co.qualano.sprint.databinding.LayoutSensorListItemBindingImpl;
import co.qualano.sprint.databinding.LayoutSgMapsManagerItemBindingImpl;
import co.qualano.sprint.databinding.LayoutSgRoutebookManagerItemBindingImpl;
import co.qualano.sprint.databinding.LayoutSgWorkoutManagerItemBindingImpl;
import co.qualano.sprint.databinding.LayoutSyncIndicatorBindingImpl;
import co.qualano.sprint.databinding.LayoutTopSnackBarBindingImpl;
import co.qualano.sprint.databinding.LayoutUpdatePasswordSuccessBindingImpl;
import co.qualano.sprint.databinding.LayoutXPairDeviceItemBindingImpl;
import co.qualano.sprint.databinding.LayoutXpairIntroItemBindingImpl;
import co.qualano.sprint.databinding.LayoutYearPickerBindingImpl;
import co.qualano.sprint.databinding.WheelLenItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout tags and internal layout ids to binding classes, and lists the mappers from other
 * libraries that it also relies on. Layout id lookups return 0 for any tag they do not know, so
 * callers must treat 0 as "no binding layout".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for internal ids 151 through 200. Each id accepts exactly one tag. A
   * mismatched tag is an error and never falls back to another binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids outside 151..200 match no case and reach the null return below. A null result here only
    // means the id lies outside this block.
    switch(internalId) {
      case 151: {
        // The tag must equal "layout/", then the layout name, then "_0", exactly. The literal is
        // the receiver of equals, so a null tag returns false here and reaches the throw instead
        // of causing a NullPointerException.
        if ("layout/item_bike_computer_device_list_0".equals(tag)) {
          return new ItemBikeComputerDeviceListBindingImpl(component, view);
        }
        // The message includes the received tag, so a mismatch between the inflated view and the
        // id can be traced. Every case below follows the same pattern.
        throw new IllegalArgumentException("The tag for item_bike_computer_device_list is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_bike_profile_list_0".equals(tag)) {
          return new ItemBikeProfileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bike_profile_list is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_device_routebook_list_0".equals(tag)) {
          return new ItemDeviceRoutebookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_routebook_list is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_device_sync_file_0".equals(tag)) {
          return new ItemDeviceSyncFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_sync_file is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_fg_bike_profile_list_0".equals(tag)) {
          return new ItemFgBikeProfileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fg_bike_profile_list is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_fg_device_routebook_list_0".equals(tag)) {
          return new ItemFgDeviceRoutebookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fg_device_routebook_list is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_import_routebook_list_0".equals(tag)) {
          return new ItemImportRoutebookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_import_routebook_list is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_routebook_import_device_list_0".equals(tag)) {
          return new ItemRoutebookImportDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_routebook_import_device_list is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_sprint_map_item_0".equals(tag)) {
          return new ItemSprintMapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sprint_map_item is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_sprint_watchface_paging_0".equals(tag)) {
          return new ItemSprintWatchfacePagingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sprint_watchface_paging is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_workout_xoss_g_0".equals(tag)) {
          return new ItemWorkoutXossGBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workout_xoss_g is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/layout_account_input_field_0".equals(tag)) {
          return new LayoutAccountInputFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_account_input_field is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/layout_add_waypoint_footer_0".equals(tag)) {
          return new LayoutAddWaypointFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_waypoint_footer is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/layout_batch_update_device_item_0".equals(tag)) {
          return new LayoutBatchUpdateDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_batch_update_device_item is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/layout_ble_sensors_list_fragment_0".equals(tag)) {
          return new LayoutBleSensorsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ble_sensors_list_fragment is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/layout_ble_sensors_search_list_fragment_0".equals(tag)) {
          return new LayoutBleSensorsSearchListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ble_sensors_search_list_fragment is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/layout_bluetooth_device_footer_add_new_0".equals(tag)) {
          return new LayoutBluetoothDeviceFooterAddNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bluetooth_device_footer_add_new is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/layout_choose_dialog_tips_item_0".equals(tag)) {
          return new LayoutChooseDialogTipsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_dialog_tips_item is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/layout_drop_down_year_choose_0".equals(tag)) {
          return new LayoutDropDownYearChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drop_down_year_choose is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/layout_enjoy_xoss_0".equals(tag)) {
          return new LayoutEnjoyXossBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_enjoy_xoss is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/layout_fg_routebook_manager_item_0".equals(tag)) {
          return new LayoutFgRoutebookManagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fg_routebook_manager_item is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/layout_fg_workout_manager_item_0".equals(tag)) {
          return new LayoutFgWorkoutManagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fg_workout_manager_item is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/layout_gallery_image_item_0".equals(tag)) {
          return new LayoutGalleryImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_image_item is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/layout_give_us_5_star_0".equals(tag)) {
          return new LayoutGiveUs5StarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_give_us_5_star is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/layout_home_choose_device_dialog_0".equals(tag)) {
          return new LayoutHomeChooseDeviceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_choose_device_dialog is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/layout_hr_x2p_workout_manager_item_0".equals(tag)) {
          return new LayoutHrX2pWorkoutManagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hr_x2p_workout_manager_item is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/layout_indoor_bike_item_rank_0".equals(tag)) {
          return new LayoutIndoorBikeItemRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_indoor_bike_item_rank is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/layout_indoor_bike_save_dialog_0".equals(tag)) {
          return new LayoutIndoorBikeSaveDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_indoor_bike_save_dialog is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/layout_item_sensor_0".equals(tag)) {
          return new LayoutItemSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_sensor is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/layout_main_choose_device_item_0".equals(tag)) {
          return new LayoutMainChooseDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_choose_device_item is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/layout_no_route_book_0".equals(tag)) {
          return new LayoutNoRouteBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_route_book is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/layout_no_route_book_fg_0".equals(tag)) {
          return new LayoutNoRouteBookFgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_route_book_fg is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/layout_no_route_book_sg_0".equals(tag)) {
          return new LayoutNoRouteBookSgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_route_book_sg is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/layout_notification_item_0".equals(tag)) {
          return new LayoutNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_item is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/layout_route_book_info_windows_0".equals(tag)) {
          return new LayoutRouteBookInfoWindowsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_route_book_info_windows is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/layout_route_book_search_item_0".equals(tag)) {
          return new LayoutRouteBookSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_route_book_search_item is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/layout_routebook_build_item_0".equals(tag)) {
          return new LayoutRoutebookBuildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_routebook_build_item is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/layout_routebook_collection_item_horizontal_0".equals(tag)) {
          return new LayoutRoutebookCollectionItemHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_routebook_collection_item_horizontal is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/layout_routebook_collection_item_vertical_0".equals(tag)) {
          return new LayoutRoutebookCollectionItemVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_routebook_collection_item_vertical is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/layout_search_dfu_device_item_0".equals(tag)) {
          return new LayoutSearchDfuDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_dfu_device_item is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/layout_search_normal_device_item_0".equals(tag)) {
          return new LayoutSearchNormalDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_normal_device_item is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/layout_sensor_header_holder_0".equals(tag)) {
          return new LayoutSensorHeaderHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sensor_header_holder is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/layout_sensor_list_item_0".equals(tag)) {
          return new LayoutSensorListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sensor_list_item is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/layout_sg_maps_manager_item_0".equals(tag)) {
          return new LayoutSgMapsManagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sg_maps_manager_item is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/layout_sg_routebook_manager_item_0".equals(tag)) {
          return new LayoutSgRoutebookManagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sg_routebook_manager_item is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/layout_sg_workout_manager_item_0".equals(tag)) {
          return new LayoutSgWorkoutManagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sg_workout_manager_item is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/layout_sync_indicator_0".equals(tag)) {
          return new LayoutSyncIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sync_indicator is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/layout_top_snack_bar_0".equals(tag)) {
          return new LayoutTopSnackBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_snack_bar is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/layout_update_password_success_0".equals(tag)) {
          return new LayoutUpdatePasswordSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_update_password_success is invalid. Received: " + tag);
      }
      // Id 200 closes this block. Ids from 201 on are handled in internalGetViewDataBinding4, so a
      // new id belongs in whichever method covers its number.
      case 200: {
        if ("layout/layout_x_pair_device_item_0".equals(tag)) {
          return new LayoutXPairDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_x_pair_device_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case above. No tag check is made and nothing is thrown.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding3, but for ids 201 through 203, the highest id
   * handled here. Any id above 203 returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The null return below also covers ids below 201, so this method cannot tell an out-of-range
    // id from one that belongs to another block.
    switch(internalId) {
      case 201: {
        if ("layout/layout_xpair_intro_item_0".equals(tag)) {
          return new LayoutXpairIntroItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_xpair_intro_item is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/layout_year_picker_0".equals(tag)) {
          return new LayoutYearPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_year_picker is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/wheel_len_item_0".equals(tag)) {
          return new WheelLenItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wheel_len_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Returns the other mappers this mapper depends on. The initial capacity of 2 matches the two
   * entries added, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Entries keep the order in which they are added: first the base adapters mapper, then the one
    // from com.chad.library. A fresh instance of each is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding field id back into its name. The value stored in InnerBrLookup.sKeys for that
   * id is returned as is, with no default substituted here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Resolves a layout tag to its layout id. A null tag and an unknown tag both give 0 and never
   * throw. The value 0 is never a valid Android resource id, so it cannot be confused with a real
   * layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag answers 0 without a map lookup. This matters because
    // HashMap allows a null key, and any entry stored under null would otherwise be returned.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent tag. Auto-unboxing that null into the int return
    // value would throw a NullPointerException, so the conditional below maps it to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A static nested holder is initialized on its first access. The table is therefore built the
   * first time getLayoutId reaches the map, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 203 matches the highest internal id, 203. HashMap rounds it up to 256
     * buckets and, at the default load factor of 0.75, resizes once it holds more than 192 keys. A
     * full set of 203 entries therefore causes one resize, to 512 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(203);
  }
}
