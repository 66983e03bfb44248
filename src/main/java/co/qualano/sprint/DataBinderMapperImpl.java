/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, and
 * answers two reverse lookups: from a root tag to a layout resource id, and from a binding id to
 * its property name. A getDataBinder call first turns the resource id into a dense local number
 * from 1 to 203 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of five dispatch methods by
 * blocks of fifty, and that method compares the view's tag with the one string expected for the
 * layout before it constructs the binding. All tables are static and are filled once in static
 * initializers; the two nested holder classes are loaded, and so filled, only when getLayoutId or
 * convertBrIdToString first reads them. The local numbers, the LAYOUT_ constants, the literals in
 * the static block and the case labels in the dispatchers must all agree, so adding or removing a
 * layout means renumbering all of them together.
 */
package co.qualano.sprint;

import android.util.SparseArray;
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
 * DataBinderMapperImpl
 *
 * Maps layout ids and root view tags to the generated data binding classes: the layout-id
 * constants and their lookup table, the getDataBinder dispatchers (one internalGetViewDataBinding
 * method per 50 layouts), the library mappers it depends on, and the tag and BR-name lookups.
 * Layout id lookups return 0 for any tag they do not know, so callers must treat 0 as "no binding
 * layout". The id-to-name table of InnerBrLookup has to match the binding id constants in BR, one
 * entry per id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers, dense from 1 to 203 with no gaps. getDataBinder relies on that density
     * when it splits them into blocks of fifty with (id - 1) / 50. The static block below stores
     * these same values as bare literals, so changing a constant here without changing the
     * matching literal and case label would route a layout to the wrong binding or to none.
     */
    private static final int LAYOUT_ACTIVITYABOUTXOSSCLIMB = 1;
    /**
     * The numbers follow the layout file names in ascending character order rather than the
     * binding class names; activity_about_xoss_climb gets 1 and activity_account_security gets 2
     * because "ab" sorts before "ac".
     */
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
    /**
     * Number 41 falls after the activity_route_book_ group and before activity_routebook_build. At
     * the character after "route", '_' (0x5F) sorts before 'b' (0x62), and within the underscore
     * group "waypoint" sorts after "book".
     */
    private static final int LAYOUT_ACTIVITYROUTEWAYPOINTEDIT = 41;
    private static final int LAYOUT_ACTIVITYROUTEBOOKBUILD = 42;
    private static final int LAYOUT_ACTIVITYROUTEBOOKCOLLECTION = 43;
    private static final int LAYOUT_ACTIVITYROUTEBOOKCREATE = 44;
    private static final int LAYOUT_ACTIVITYROUTEBOOKLISTUI = 45;
    private static final int LAYOUT_ACTIVITYSEARCHDEVICE = 46;
    private static final int LAYOUT_ACTIVITYSENSORINTRO = 47;
    private static final int LAYOUT_ACTIVITYSNS = 48;
    private static final int LAYOUT_ACTIVITYSPRINTDEVICE = 49;
    /**
     * 50 closes the first block: (50 - 1) / 50 = 0, so this is the last layout handled by
     * internalGetViewDataBinding0, which switches on these constants by name.
     */
    private static final int LAYOUT_ACTIVITYSPRINTFIRMWAREUPDATE = 50;
    /**
     * 51 opens the second block: (51 - 1) / 50 = 1. This layout and the next 49 go to
     * internalGetViewDataBinding1, whose case labels repeat these values as plain literals.
     */
    private static final int LAYOUT_ACTIVITYSPRINTNAVANDMAP = 51;
    private static final int LAYOUT_ACTIVITYSPRINTNAVIGATIONSYNC = 52;
    private static final int LAYOUT_ACTIVITYSPRINTPAGINGWATCHFACE = 53;
    private static final int LAYOUT_ACTIVITYSPRINTPREVIEW = 54;
    private static final int LAYOUT_ACTIVITYSTANDARDCADENCE = 55;
    private static final int LAYOUT_ACTIVITYSTANDARDFTMSDEVICE = 56;
    private static final int LAYOUT_ACTIVITYSTANDARDHEARTRATE = 57;
    private static final int LAYOUT_ACTIVITYUPDATEDEVICEDOWNLOAD = 58;
    private static final int LAYOUT_ACTIVITYUPDATEDEVICEINTRO = 59;
    private static final int LAYOUT_ACTIVITYUPDATEDEVICEUPDATETODEVICE = 60;
    private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 61;
    private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 62;
    private static final int LAYOUT_ACTIVITYVORTEXTSENSOR = 63;
    private static final int LAYOUT_ACTIVITYWELCOME = 64;
    private static final int LAYOUT_ACTIVITYWHEELLENGTHSETTING = 65;
    private static final int LAYOUT_ACTIVITYWORKOUTEDIT = 66;
    private static final int LAYOUT_ACTIVITYXOSSDEVICEFGMAPMANAGE = 67;
    private static final int LAYOUT_ACTIVITYXOSSDEVICEFGSETTINGENTRY = 68;
    private static final int LAYOUT_ACTIVITYXOSSDEVICEFGSTORAGEMANAGE = 69;
    private static final int LAYOUT_ACTIVITYXOSSDEVICEHOME = 70;
    private static final int LAYOUT_ACTIVITYXOSSDEVICESGSETTINGENTRY = 71;
    private static final int LAYOUT_ACTIVITYXOSSDEVICESGSTORAGEMANAGE = 72;
    private static final int LAYOUT_ACTIVITYXOSSGCHOOSE = 73;
    /**
     * 74 precedes 75 because the layout names differ at "heart_" versus "heartr", and '_' sorts
     * before 'r'. The binding class names play no part in the order.
     */
    private static final int LAYOUT_ACTIVITYXOSSHEARTRATEBBPOX = 74;
    private static final int LAYOUT_ACTIVITYXOSSHEARTRATE = 75;
    private static final int LAYOUT_ACTIVITYXOSSHEARTRATEBBP = 76;
    private static final int LAYOUT_ACTIVITYXOSSHEARTRATEX2 = 77;
    private static final int LAYOUT_ACTIVITYXOSSHEARTRATEX2PRO = 78;
    private static final int LAYOUT_ACTIVITYXOSSHEARTRATEX2PROSETTING = 79;
    private static final int LAYOUT_ACTIVITYXOSSHEARTRATEX2PROSTORAGE = 80;
    private static final int LAYOUT_ACTIVITYXPAIRDEV = 81;
    private static final int LAYOUT_ACTIVITYXPAIRINFOMATION = 82;
    private static final int LAYOUT_ACTIVITYXPAIRMANAGER = 83;
    private static final int LAYOUT_ACTIVITYXPAIRRESULT = 84;
    private static final int LAYOUT_ADAPTERROUTEBOOKLISTITEM = 85;
    private static final int LAYOUT_ADAPTERROUTEBOOKPOISEARCHITEM = 86;
    /**
     * 87 sits ahead of every fragment_ layout because "fragem" sorts before "fragme". The tag
     * literal, the layout resource and the binding class all use this exact spelling, and the tag
     * must match it character for character.
     */
    private static final int LAYOUT_FRAGEMNTXPAIRPAIRING = 87;
    private static final int LAYOUT_FRAGMENTAUTOLAPSETTING = 88;
    private static final int LAYOUT_FRAGMENTBOTTOMDEVICETYPE = 89;
    private static final int LAYOUT_FRAGMENTBOTTOMRECORDTYPE = 90;
    private static final int LAYOUT_FRAGMENTBOTTOMSHEETCHOICE = 91;
    private static final int LAYOUT_FRAGMENTBOTTOMSHEETTIPS = 92;
    private static final int LAYOUT_FRAGMENTBOTTOMSHEETTIPSWITHINDICATOR = 93;
    private static final int LAYOUT_FRAGMENTBUILDROUTEBOOKMAP = 94;
    private static final int LAYOUT_FRAGMENTCHOOSELAPTYPE = 95;
    private static final int LAYOUT_FRAGMENTCOMINGINSOON = 96;
    private static final int LAYOUT_FRAGMENTCOMMONSETTINGS = 97;
    private static final int LAYOUT_FRAGMENTDELETEACCOUNTSTEP1 = 98;
    private static final int LAYOUT_FRAGMENTDELETEACCOUNTSTEP2 = 99;
    /**
     * 100 is the last number of the second block: (100 - 1) / 50 = 1. Subtracting 1 before
     * dividing is what keeps it out of block 2.
     */
    private static final int LAYOUT_FRAGMENTDELETEACCOUNTSTEP3 = 100;
    /**
     * 101 starts the third block: (101 - 1) / 50 = 2, handled by internalGetViewDataBinding2.
     */
    private static final int LAYOUT_FRAGMENTDEVICESETTINGSG = 101;
    private static final int LAYOUT_FRAGMENTDEVICESLIST = 102;
    private static final int LAYOUT_FRAGMENTDFUENTER = 103;
    private static final int LAYOUT_FRAGMENTDFUSEARCH = 104;
    private static final int LAYOUT_FRAGMENTEXPORTDEVICELOG = 105;
    private static final int LAYOUT_FRAGMENTFGDEVICESETTINGENTRY = 106;
    private static final int LAYOUT_FRAGMENTFGGEAREDIT = 107;
    private static final int LAYOUT_FRAGMENTFGGEARPROFILESETTING = 108;
    private static final int LAYOUT_FRAGMENTFGUSERPROFILESETTINGS = 109;
    private static final int LAYOUT_FRAGMENTFIRMWAREINFO = 110;
    private static final int LAYOUT_FRAGMENTFIRMWAREUPDATE = 111;
    private static final int LAYOUT_FRAGMENTGEAREDIT = 112;
    private static final int LAYOUT_FRAGMENTGEARPROFILESETTING = 113;
    private static final int LAYOUT_FRAGMENTGPXMAPPREVIEW = 114;
    private static final int LAYOUT_FRAGMENTHRX2PSETTINGS = 115;
    private static final int LAYOUT_FRAGMENTINDOORBIKE = 116;
    private static final int LAYOUT_FRAGMENTRECORD = 117;
    private static final int LAYOUT_FRAGMENTRECORDLOCK = 118;
    private static final int LAYOUT_FRAGMENTRECORDMAP = 119;
    private static final int LAYOUT_FRAGMENTROUTEBOOKBUILDMAP = 120;
    private static final int LAYOUT_FRAGMENTROUTEBOOKPREVIEWMAP = 121;
    private static final int LAYOUT_FRAGMENTROUTEBOOKRECORDMAP = 122;
    private static final int LAYOUT_FRAGMENTROUTEBOOKLIST = 123;
    private static final int LAYOUT_FRAGMENTSGDEVICESETTINGABOUT = 124;
    private static final int LAYOUT_FRAGMENTSGDEVICESETTINGENTRY = 125;
    private static final int LAYOUT_FRAGMENTSGNOTIFICATIONSETTING = 126;
    private static final int LAYOUT_FRAGMENTSGUSERPROFILESETTINGS = 127;
    private static final int LAYOUT_FRAGMENTSNSINTRO = 128;
    private static final int LAYOUT_FRAGMENTSNSSTATUS = 129;
    private static final int LAYOUT_FRAGMENTSPRINTMAP = 130;
    private static final int LAYOUT_FRAGMENTSPRINTNAV = 131;
    private static final int LAYOUT_FRAGMENTSPRINTSETTINGS = 132;
    private static final int LAYOUT_FRAGMENTSPRINTSETTINGSPERSONAL = 133;
    private static final int LAYOUT_FRAGMENTWORKOUTCHART = 134;
    private static final int LAYOUT_FRAGMENTWORKOUTDETAIL = 135;
    private static final int LAYOUT_FRAGMENTWORKOUTPOWER = 136;
    private static final int LAYOUT_FRAGMENTWORKOUTSUMMARY = 137;
    private static final int LAYOUT_FRAGMENTXPAIRBOUNDACCOUNT = 138;
    private static final int LAYOUT_FRAGMENTXOSSDEVICEHOMEFGACTIVITY = 139;
    private static final int LAYOUT_FRAGMENTXOSSDEVICEHOMESGACTIVITY = 140;
    private static final int LAYOUT_FRAGMENTXOSSFGDEVICEROUTEBOOKMANAGER = 141;
    private static final int LAYOUT_FRAGMENTXOSSFGDEVICESTORAGEMANAGER = 142;
    private static final int LAYOUT_FRAGMENTXOSSG = 143;
    private static final int LAYOUT_FRAGMENTXOSSGSETTINGS = 144;
    private static final int LAYOUT_FRAGMENTXOSSSGDEVICEMAPSMANAGER = 145;
    private static final int LAYOUT_FRAGMENTXOSSSGDEVICEROUTEBOOKMANAGER = 146;
    private static final int LAYOUT_FRAGMENTXOSSSGDEVICESTORAGEMANAGER = 147;
    private static final int LAYOUT_FRAGMENTXOSSSGDEVICEWORKOUTSMANAGER = 148;
    private static final int LAYOUT_FRAGMENTXPAIRINTRO = 149;
    /**
     * 150 is the last number of the third block: (150 - 1) / 50 = 2.
     */
    private static final int LAYOUT_FRAGMENTXPAIRSEARCH = 150;
    /**
     * 151 starts the fourth block: (151 - 1) / 50 = 3, handled by internalGetViewDataBinding3.
     */
    private static final int LAYOUT_ITEMBIKECOMPUTERDEVICELIST = 151;
    private static final int LAYOUT_ITEMBIKEPROFILELIST = 152;
    private static final int LAYOUT_ITEMDEVICEROUTEBOOKLIST = 153;
    private static final int LAYOUT_ITEMDEVICESYNCFILE = 154;
    private static final int LAYOUT_ITEMFGBIKEPROFILELIST = 155;
    private static final int LAYOUT_ITEMFGDEVICEROUTEBOOKLIST = 156;
    private static final int LAYOUT_ITEMIMPORTROUTEBOOKLIST = 157;
    private static final int LAYOUT_ITEMROUTEBOOKIMPORTDEVICELIST = 158;
    private static final int LAYOUT_ITEMSPRINTMAPITEM = 159;
    private static final int LAYOUT_ITEMSPRINTWATCHFACEPAGING = 160;
    private static final int LAYOUT_ITEMWORKOUTXOSSG = 161;
    private static final int LAYOUT_LAYOUTACCOUNTINPUTFIELD = 162;
    private static final int LAYOUT_LAYOUTADDWAYPOINTFOOTER = 163;
    private static final int LAYOUT_LAYOUTBATCHUPDATEDEVICEITEM = 164;
    private static final int LAYOUT_LAYOUTBLESENSORSLISTFRAGMENT = 165;
    private static final int LAYOUT_LAYOUTBLESENSORSSEARCHLISTFRAGMENT = 166;
    private static final int LAYOUT_LAYOUTBLUETOOTHDEVICEFOOTERADDNEW = 167;
    private static final int LAYOUT_LAYOUTCHOOSEDIALOGTIPSITEM = 168;
    private static final int LAYOUT_LAYOUTDROPDOWNYEARCHOOSE = 169;
    private static final int LAYOUT_LAYOUTENJOYXOSS = 170;
    private static final int LAYOUT_LAYOUTFGROUTEBOOKMANAGERITEM = 171;
    private static final int LAYOUT_LAYOUTFGWORKOUTMANAGERITEM = 172;
    private static final int LAYOUT_LAYOUTGALLERYIMAGEITEM = 173;
    private static final int LAYOUT_LAYOUTGIVEUS5STAR = 174;
    private static final int LAYOUT_LAYOUTHOMECHOOSEDEVICEDIALOG = 175;
    private static final int LAYOUT_LAYOUTHRX2PWORKOUTMANAGERITEM = 176;
    private static final int LAYOUT_LAYOUTINDOORBIKEITEMRANK = 177;
    private static final int LAYOUT_LAYOUTINDOORBIKESAVEDIALOG = 178;
    private static final int LAYOUT_LAYOUTITEMSENSOR = 179;
    private static final int LAYOUT_LAYOUTMAINCHOOSEDEVICEITEM = 180;
    private static final int LAYOUT_LAYOUTNOROUTEBOOK = 181;
    private static final int LAYOUT_LAYOUTNOROUTEBOOKFG = 182;
    private static final int LAYOUT_LAYOUTNOROUTEBOOKSG = 183;
    private static final int LAYOUT_LAYOUTNOTIFICATIONITEM = 184;
    private static final int LAYOUT_LAYOUTROUTEBOOKINFOWINDOWS = 185;
    private static final int LAYOUT_LAYOUTROUTEBOOKSEARCHITEM = 186;
    private static final int LAYOUT_LAYOUTROUTEBOOKBUILDITEM = 187;
    private static final int LAYOUT_LAYOUTROUTEBOOKCOLLECTIONITEMHORIZONTAL = 188;
    private static final int LAYOUT_LAYOUTROUTEBOOKCOLLECTIONITEMVERTICAL = 189;
    private static final int LAYOUT_LAYOUTSEARCHDFUDEVICEITEM = 190;
    private static final int LAYOUT_LAYOUTSEARCHNORMALDEVICEITEM = 191;
    private static final int LAYOUT_LAYOUTSENSORHEADERHOLDER = 192;
    private static final int LAYOUT_LAYOUTSENSORLISTITEM = 193;
    private static final int LAYOUT_LAYOUTSGMAPSMANAGERITEM = 194;
    private static final int LAYOUT_LAYOUTSGROUTEBOOKMANAGERITEM = 195;
    private static final int LAYOUT_LAYOUTSGWORKOUTMANAGERITEM = 196;
    private static final int LAYOUT_LAYOUTSYNCINDICATOR = 197;
    private static final int LAYOUT_LAYOUTTOPSNACKBAR = 198;
    private static final int LAYOUT_LAYOUTUPDATEPASSWORDSUCCESS = 199;
    /**
     * 200 is the last number of the fourth block: (200 - 1) / 50 = 3.
     */
    private static final int LAYOUT_LAYOUTXPAIRDEVICEITEM = 200;
    /**
     * 201 starts the fifth and partial block: (201 - 1) / 50 = 4. Only 201, 202 and 203 remain, so
     * internalGetViewDataBinding4 has three cases.
     */
    private static final int LAYOUT_LAYOUTXPAIRINTROITEM = 201;
    private static final int LAYOUT_LAYOUTYEARPICKER = 202;
    /**
     * 203 is the highest number and also the count of layouts. It matches the capacity given to
     * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_WHEELLENITEM = 203;
    /**
     * Maps each layout resource id to its local number. SparseIntArray keeps its keys sorted and
     * finds them by binary search, and get returns 0 for a missing key, which is why local numbers
     * start at 1. The capacity of 203 equals the number of put calls in the static block, so
     * filling it needs no growth.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(203);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs a resource id with the literal value of the matching LAYOUT_ constant.
    // Because a literal is written instead of the constant, both places must be kept equal by
    // hand.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_about_xoss_climb, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_account_security, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_base_bridge_web, 3);
    // Number 4 is a separate layout from number 3 even though its name only adds a suffix; each
    // gets its own local number and its own binding class.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_login, 20);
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
    // Literal 50 must equal LAYOUT_ACTIVITYSPRINTFIRMWAREUPDATE and the last case of
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.activity_sprint_firmware_update, 50);
    // Literal 51 must equal LAYOUT_ACTIVITYSPRINTNAVANDMAP and the case 51 label of
    // internalGetViewDataBinding1; it is the first entry of the second block.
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
    // The right-hand numbers are the only values under this class's control, and they must stay
    // unique. If two resources shared one local number, both would dispatch to the same case and
    // one of them would always fail its tag check.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.adapter_routebook_list_item, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.adapter_routebook_poi_search_item, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragemnt_xpair_pairing, 87);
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
    // Literal 100 closes the second block and must equal the case 100 label in
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_delete_account_step3, 100);
    // Literal 101 opens the third block and must equal the case 101 label in
    // internalGetViewDataBinding2.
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
    // Literal 150 closes the third block and matches the last case of internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.fragment_xpair_search, 150);
    // Literal 151 opens the fourth block and matches the first case of
    // internalGetViewDataBinding3.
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
    // Literal 200 closes the fourth block and matches the last case of
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_x_pair_device_item, 200);
    // Literal 201 opens the fifth block and matches the first case of internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_xpair_intro_item, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.layout_year_picker, 202);
    // The last put, 203. A layout left out of this block would get 0 from the lookup, and
    // getDataBinder would then return null for it instead of checking its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.qualano.sprint.R.layout.wheel_len_item, 203);
  }

  /**
   * Builds the binding for a single root view. An unknown resource id yields null, and a known id
   * whose root has no tag throws RuntimeException. A known id with a tag is handed to the
   * dispatcher for its block, which either constructs the binding or throws
   * IllegalArgumentException when the tag string does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get falls back to 0 when the resource id is absent, for example any resource
    // id that the static block never put.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 is never a stored value because numbering starts at 1, so this one test separates known
    // layouts from unknown ones without a separate containment call.
    if(localizedLayoutId > 0) {
      // The root view's tag is what the dispatcher compares with the expected layout string. It is
      // read only after the id is known to be in the table, so an unknown layout returns null
      // whatever the view holds.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched against its expected string, so
        // the call fails with an unchecked exception rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups local numbers 1 to 50 into 0, 51 to 100 into 1, and so on. For
      // example, fragment_record is number 117, so (117 - 1) / 50 = 2 and it goes to
      // internalGetViewDataBinding2, while 203 gives 4. Subtracting 1 first keeps 50, 100, 150 and
      // 200 in the lower block.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Block 0 receives numbers 1 to 50; that dispatcher switches on the LAYOUT_ constants by
          // name.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 receives numbers 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 receives numbers 101 to 150. That dispatcher names its parameter layoutId, but
          // the value passed is the local number, not a resource id.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3 receives numbers 151 to 200.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4 receives numbers 201 to 203, the three layouts past the last full block of
          // fifty.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the resource id is not in the table. With local numbers capped at 203, the
    // quotient is never above 4, so every known number matches one of the five cases and returns
    // from there.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array and throws when a known layout's first root has no tag. In every other case it also
   * returns null, because no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so that views[0] below can throw neither NullPointerException nor
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view method, with 0 again meaning the
    // layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is known.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with the single string expected for
   * its layout and, on a match, constructs that layout's binding from the given component and
   * view. A tag that does not match throws, and a number outside 1 to 50 reaches the null at the
   * end.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The case labels are the LAYOUT_ constants, which are compile-time constants and so allowed
    // as switch labels. The other four dispatchers use the same values written as literals.
    switch(localizedLayoutId) {
      // Number 1, the lowest. Its tag literal embeds the layout file name, so renaming that layout
      // means changing the name here, in the static block and in InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYABOUTXOSSCLIMB: {
        // The string literal is the receiver of equals, so a tag that is null or not a String
        // simply compares unequal and reaches the throw below instead of raising
        // NullPointerException.
        if ("layout/activity_about_xoss_climb_0".equals(tag)) {
          return new ActivityAboutXossClimbBindingImpl(component, view);
        }
        // The message concatenates the received tag, which calls its toString, so a tag such as
        // another layout's string appears word for word in the exception.
        throw new IllegalArgumentException("The tag for activity_about_xoss_climb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        // The layout name in the message leaves out the layout/ prefix and the _0 suffix that the
        // comparison above requires, so the expected text and the received text appear in
        // different forms.
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEBRIDGEWEB: {
        if ("layout/activity_base_bridge_web_0".equals(tag)) {
          return new ActivityBaseBridgeWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_bridge_web is invalid. Received: " + tag);
      }
      // Number 4's tag differs from number 3's only by the _no_action_bar part. equals needs the
      // whole string to match, so a root tagged for one of the two never builds the other's
      // binding.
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
          // Number 15. Control never falls through from one case into the next anywhere in this
          // method, because each block either returns or throws.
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
          // Numbers 20 and 21 are distinct layouts whose tags are layout/activity_login_0 and
          // layout/activity_login_new_0. Neither tag is a prefix of the other, and the exact
          // comparison keeps them apart.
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
      // Number 30 has the longest layout name in this block. The tag literal still has to match it
      // in full, including the _0 ending.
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
      // Number 41, activity_route_waypoint_edit, is a separate layout from number 40,
      // activity_route_book_way_point_edit. Their tags and binding classes differ, so each root
      // must carry its own layout's tag.
      case  LAYOUT_ACTIVITYROUTEWAYPOINTEDIT: {
        if ("layout/activity_route_waypoint_edit_0".equals(tag)) {
          return new ActivityRouteWaypointEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_waypoint_edit is invalid. Received: " + tag);
      }
      // Number 42 begins the activity_routebook_ group, whose names join "route" and "book"
      // without an underscore; its tag literal keeps that exact form.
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
      // Number 50 is the last case here. getDataBinder sends 51 to the next dispatcher, so no
      // higher number arrives in this switch.
      case  LAYOUT_ACTIVITYSPRINTFIRMWAREUPDATE: {
        if ("layout/activity_sprint_firmware_update_0".equals(tag)) {
          return new ActivitySprintFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sprint_firmware_update is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above, which getDataBinder's block arithmetic does
    // not produce for this method.
    return null;
  }

  /**
   * Handles local numbers 51 to 100 with the same compare-then-construct pattern, but its case
   * labels are bare literals. Each literal must equal the LAYOUT_ constant and the static-block
   * value of the layout whose tag it checks.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId)  {
      // 51 is LAYOUT_ACTIVITYSPRINTNAVANDMAP, the first number of this block.
      case  51: {
        if ("layout/activity_sprint_nav_and_map_0".equals(tag)) {
          return new ActivitySprintNavAndMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sprint_nav_and_map is invalid. Received: " + tag);
      }
      // 52 is LAYOUT_ACTIVITYSPRINTNAVIGATIONSYNC. Its tag shares the layout/activity_sprint_nav
      // prefix with 51's tag but continues differently, so the full-string comparison tells them
      // apart.
      case  52: {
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
      // 54 is LAYOUT_ACTIVITYSPRINTPREVIEW.
      case  54: {
        if ("layout/activity_sprint_preview_0".equals(tag)) {
          return new ActivitySprintPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sprint_preview is invalid. Received: " + tag);
      }
      // 55 to 57 are the three activity_standard_ layouts, numbered in the alphabetical order of
      // their names.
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
      // 58, 59 and 60 share the tag prefix layout/activity_update_device_; only the rest of each
      // string decides which binding is built.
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
      // 60 is LAYOUT_ACTIVITYUPDATEDEVICEUPDATETODEVICE.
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
      // 62 is LAYOUT_ACTIVITYVERIFYEMAIL.
      case  62: {
        if ("layout/activity_verify_email_0".equals(tag)) {
          return new ActivityVerifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
      }
      // 63 is LAYOUT_ACTIVITYVORTEXTSENSOR; the tag uses the same spelling as the constant and the
      // class name.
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
      // 67 is LAYOUT_ACTIVITYXOSSDEVICEFGMAPMANAGE, the first of the activity_xoss_device_
      // layouts, which run to 72.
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
      // 70 is LAYOUT_ACTIVITYXOSSDEVICEHOME. Its name sorts between the fg and sg entries because
      // "h" lies between "f" and "s".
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
      // 74 is LAYOUT_ACTIVITYXOSSHEARTRATEBBPOX. Its tag spells heart_rate with an underscore
      // while 75 and 76 spell heartrate, and equals tells them apart by that character.
      case  74: {
        if ("layout/activity_xoss_heart_rate_bbpox_0".equals(tag)) {
          return new ActivityXossHeartRateBbpoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_heart_rate_bbpox is invalid. Received: " + tag);
      }
      // 75 is LAYOUT_ACTIVITYXOSSHEARTRATE, whose tag is the shortest of the heartrate group.
      case  75: {
        if ("layout/activity_xoss_heartrate_0".equals(tag)) {
          return new ActivityXossHeartrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xoss_heartrate is invalid. Received: " + tag);
      }
      // 76 is LAYOUT_ACTIVITYXOSSHEARTRATEBBP. A root tagged for 74 does not match here, even
      // though both names end in bbp-like suffixes, because the strings differ earlier.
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
      // 78, 79 and 80 share the tag prefix layout/activity_xoss_heartrate_x2_pro. The full-string
      // comparison keeps a _setting or _storage root from matching 78.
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
      // 81 to 84 are the activity_xpair_ layouts, with 81 as LAYOUT_ACTIVITYXPAIRDEV.
      case  81: {
        if ("layout/activity_xpair_dev_0".equals(tag)) {
          return new ActivityXpairDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xpair_dev is invalid. Received: " + tag);
      }
      // 82 is LAYOUT_ACTIVITYXPAIRINFOMATION. The tag literal, the constant and the class all use
      // this spelling, and the tag must match the layout file name exactly.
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
      // 85 is LAYOUT_ADAPTERROUTEBOOKLISTITEM, the first of the two adapter_ layouts.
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
      // 87 is LAYOUT_FRAGEMNTXPAIRPAIRING. The tag here must be spelled exactly as the layout
      // file, or every inflation of that layout would throw.
      case  87: {
        if ("layout/fragemnt_xpair_pairing_0".equals(tag)) {
          return new FragemntXpairPairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragemnt_xpair_pairing is invalid. Received: " + tag);
      }
      // 88 is LAYOUT_FRAGMENTAUTOLAPSETTING, the first of the fragment_ layouts.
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
      // 91 to 93 are the fragment_bottom_sheet_ layouts. 92's tag and 93's tag share their start,
      // and only the full match picks the right one.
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
      // 98, 99 and 100 differ only in the step digit before _0, so a root tagged for one step
      // never builds another step's binding.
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
      // 100 is LAYOUT_FRAGMENTDELETEACCOUNTSTEP3, the last number this method accepts; (100 - 1) /
      // 50 = 1 keeps it here rather than in block 2.
      case  100: {
        if ("layout/fragment_delete_account_step3_0".equals(tag)) {
          return new FragmentDeleteAccountStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_step3 is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case between 51 and 100.
    return null;
  }

  // Checks the layout tag and creates the matching binding for layout ids 101 to 150.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case here tests for a mismatch first and throws, then constructs the binding. For any
    // given tag the outcome is the same as the if-return-then-throw form of the other dispatchers.
    // The cases need no braces or break, because each ends in return or throw and so cannot fall
    // into the next.
    switch (layoutId) {
      // 101 is LAYOUT_FRAGMENTDEVICESETTINGSG, the first number of block 2.
      case 101:
        // Negating the equals call keeps the literal as receiver, so a null or non-String tag
        // still takes the throw branch rather than raising NullPointerException.
        if (!"layout/fragment_device_setting_sg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_device_setting_sg is invalid. Received: " + tag);
        }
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
      // 106 to 109 are the fragment_fg_ layouts; 112 and 113 are fragment_gear_ layouts without
      // that prefix, with separate tags and classes.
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
      // 115 is LAYOUT_FRAGMENTHRX2PSETTINGS.
      case 115:
        if (!"layout/fragment_hr_x2p_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_hr_x2p_settings is invalid. Received: " + tag);
        }
        return new FragmentHrX2pSettingsBindingImpl(component, view);
      case 116:
        if (!"layout/fragment_indoor_bike_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_indoor_bike is invalid. Received: " + tag);
        }
        return new FragmentIndoorBikeBindingImpl(component, view);
      // 117 to 119 share the tag prefix layout/fragment_record. 117's tag is
      // layout/fragment_record_0, which neither of the other two can equal.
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
      // 121 is LAYOUT_FRAGMENTROUTEBOOKPREVIEWMAP. The constant drops an underscore, but the tag
      // keeps pre_view, so the tag text follows the layout file name and not the constant.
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
      // 124 to 127 are the fragment_sg_ layouts, each with its own tag and binding class.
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
      // 130 to 133 are the fragment_sprint_ layouts. 132 and 133 share the
      // fragment_sprint_settings prefix and are told apart by the full comparison.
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
      // 138 is LAYOUT_FRAGMENTXPAIRBOUNDACCOUNT. Its tag spells x_pair with an underscore, unlike
      // 149 and 150, and each must be matched exactly as written.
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
      // 143 is LAYOUT_FRAGMENTXOSSG and 144 is LAYOUT_FRAGMENTXOSSGSETTINGS; the tags
      // layout/fragment_xoss_g_0 and layout/fragment_xoss_g_settings_0 never equal each other.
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
      // 145 to 148 use layout names containing s_g while their binding classes spell SG. Only the
      // tag strings are compared, so class names do not affect matching.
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
      // 150 is LAYOUT_FRAGMENTXPAIRSEARCH, the last number handled here.
      case 150:
        if (!"layout/fragment_xpair_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_xpair_search is invalid. Received: " + tag);
        }
        return new FragmentXpairSearchBindingImpl(component, view);
      // Any other number returns null, the same as the final return in the other dispatchers.
      default:
        return null;
    }
  }


  /**
   * Handles local numbers 151 to 200, which cover the item_ layouts and most layout_ layouts, with
   * the same tag check and construction. The parameter is named internalId but carries the same
   * local number.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 151 is LAYOUT_ITEMBIKECOMPUTERDEVICELIST; (151 - 1) / 50 = 3 routes it here.
      case 151: {
        if ("layout/item_bike_computer_device_list_0".equals(tag)) {
          return new ItemBikeComputerDeviceListBindingImpl(component, view);
        }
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
      // 155 and 156 are the item_fg_ counterparts of 152 and 153; their tags differ by the fg_
      // part and never match each other.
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
      // 161 is LAYOUT_ITEMWORKOUTXOSSG, the last item_ layout.
      case 161: {
        if ("layout/item_workout_xoss_g_0".equals(tag)) {
          return new ItemWorkoutXossGBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workout_xoss_g is invalid. Received: " + tag);
      }
      // 162 is LAYOUT_LAYOUTACCOUNTINPUTFIELD, the first layout_ entry. The constant repeats the
      // word because the LAYOUT_ prefix is added to a name that already starts with layout_.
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
      // 174 is LAYOUT_LAYOUTGIVEUS5STAR; its tag includes _5_, while the class name writes 5
      // without underscores.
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
      // 181, 182 and 183 share the prefix layout/layout_no_route_book. 181's full tag ends right
      // after that prefix with _0, so it cannot equal the fg or sg variants.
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
      // 188 and 189 differ only in the horizontal or vertical ending, each with its own binding
      // class.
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
      // 194 to 196 are the layout_sg_ manager item layouts; 171 and 172 are the matching
      // layout_fg_ ones, handled earlier in this same method.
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
      // 200 is LAYOUT_LAYOUTXPAIRDEVICEITEM, the last number of this block: (200 - 1) / 50 = 3.
      case 200: {
        if ("layout/layout_x_pair_device_item_0".equals(tag)) {
          return new LayoutXPairDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_x_pair_device_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case between 151 and 200.
    return null;
  }

  /**
   * Handles the remaining local numbers 201 to 203. The switch has three cases because 203 layouts
   * leave a partial fifth block of fifty.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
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
      // 203 is LAYOUT_WHEELLENITEM, the highest local number and the last layout in name order.
      case 203: {
        if ("layout/wheel_len_item_0".equals(tag)) {
          return new WheelLenItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wheel_len_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case between 201 and 203.
    return null;
  }

  /**
   * Returns the other mappers this one is combined with in the androidx data binding runtime. A
   * new ArrayList holding one new mapper from the androidx baseAdapters library is built on each
   * call, so a caller that changes the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper; a fresh instance is created on every call. The served
    // com.chad.library (BaseRecyclerViewAdapterHelper 3.0.14) has no data binding layouts and so
    // no mapper of its own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks a binding id up in InnerBrLookup and returns its property name. SparseArray.get returns
   * null for an id with no entry, such as anything below 0 or above 238, and that null is passed
   * straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of sKeys triggers initialization of InnerBrLookup, which runs its static
    // block and fills all 239 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps a root view tag, such as layout/activity_login_0, to the resource id of activity_login
   * rather than to the local number getDataBinder uses. A null or unrecognised tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before touching InnerLayoutIdLookup means a null tag does not force that
    // holder class to initialize.
    if (tag == null) {
      return 0;
    }
    // Keys must match character for character, including the layout/ prefix and the _0 suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. The conditional returns 0 in that case instead of
    // unboxing null, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

    // Maps data binding ids to their property names.
    private static class InnerBrLookup {
        /**
         * Keyed by binding id from 0 to 238, which is 239 entries and matches the capacity.
         * Because the table sits in a nested class, it is built only when convertBrIdToString
         * first reads sKeys.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(239);
        static {
            // Id 0 maps to _all, the only name in the table that begins with an underscore.
            sKeys.put(0, "_all");
            sKeys.put(1, "actionHandler");
            sKeys.put(2, "addMapListener");
            sKeys.put(3, "address");
            sKeys.put(4, "adv_time");
            sKeys.put(5, "age");
            sKeys.put(6, "alaHr");
            sKeys.put(7, "alaSpeed");
            sKeys.put(8, "appVersionTooLower");
            sKeys.put(9, "athleteName");
            sKeys.put(10, "autoLap");
            sKeys.put(11, "autoPause");
            sKeys.put(12, "autoPauseText");
            sKeys.put(13, "avgCadence");
            sKeys.put(14, "avgHeartRate");
            sKeys.put(15, "avgPower");
            sKeys.put(16, "avgSpeed");
            sKeys.put(17, "avgSportingSpeed");
            sKeys.put(18, "avgTemperature");
            sKeys.put(19, "backlight");
            sKeys.put(20, "backlightText");
            sKeys.put(21, "batterTooLower");
            sKeys.put(22, "battery");
            sKeys.put(23, "bean");
            sKeys.put(24, "bgColor");
            sKeys.put(25, "bickNum");
            sKeys.put(26, "bodySensorLocation");
            sKeys.put(27, "british");
            sKeys.put(28, "btnText");
            sKeys.put(29, "calories");
            sKeys.put(30, "canImport");
            sKeys.put(31, "checkG");
            sKeys.put(32, "checkGPlus");
            sKeys.put(33, "confirmAvailable");
            sKeys.put(34, "confirmPasswordAvailable");
            sKeys.put(35, "connected");
            sKeys.put(36, "connecting");
            sKeys.put(37, "context");
            sKeys.put(38, "countdown");
            sKeys.put(39, "currentFileName");
            sKeys.put(40, "data");
            sKeys.put(41, "desc");
            sKeys.put(42, "deviceAddress");
            sKeys.put(43, "deviceModel");
            sKeys.put(44, "deviceName");
            sKeys.put(45, "deviceState");
            sKeys.put(46, "deviceType");
            sKeys.put(47, "deviceUIState");
            sKeys.put(48, "disableHeartRateAlert");
            sKeys.put(49, "disableSpeedAlert");
            sKeys.put(50, "distance");
            sKeys.put(51, "duration");
            sKeys.put(52, "editing");
            sKeys.put(53, "elevGain");
            sKeys.put(54, "elevLoss");
            sKeys.put(55, "elevSection");
            sKeys.put(56, "email");
            sKeys.put(57, "emailIsAvailable");
            // Ids 57 and 58 are two separate keys whose names differ in spelling; each name is
            // returned only for its own id.
            sKeys.put(58, "emailIsAvaliable");
            sKeys.put(59, "empty");
            sKeys.put(60, "endIndex");
            sKeys.put(61, "endTime");
            sKeys.put(62, "error");
            sKeys.put(63, "fTP");
            sKeys.put(64, "fileCover");
            sKeys.put(65, "fir_version");
            sKeys.put(66, "firmwareVersion");
            sKeys.put(67, "ftp");
            sKeys.put(68, "gear");
            sKeys.put(69, "gender");
            sKeys.put(70, "gradientSection");
            sKeys.put(71, "handle");
            sKeys.put(72, "handler");
            sKeys.put(73, "hasCadence");
            sKeys.put(74, "hasData");
            sKeys.put(75, "hasDeviceConnected");
            sKeys.put(76, "hasHeartRate");
            sKeys.put(77, "hasMapInDevice");
            sKeys.put(78, "hasPower");
            sKeys.put(79, "hasRouteBook");
            sKeys.put(80, "hasSpeed");
            sKeys.put(81, "hasTableData");
            sKeys.put(82, "hint");
            sKeys.put(83, "icon");
            sKeys.put(84, "identify");
            sKeys.put(85, "identifyEnabled");
            sKeys.put(86, "image");
            sKeys.put(87, "importBtnText");
            sKeys.put(88, "imported");
            sKeys.put(89, "index");
            sKeys.put(90, "info");
            sKeys.put(91, "initBit");
            sKeys.put(92, "inputType");
            sKeys.put(93, "intAlaSpeed");
            sKeys.put(94, "isAdvanced");
            sKeys.put(95, "isAlarEnable");
            sKeys.put(96, "isAlertSupport");
            sKeys.put(97, "isDeviceInit");
            sKeys.put(98, "isEditMode");
            sKeys.put(99, "isEnginStart");
            sKeys.put(100, "isInitialized");
            sKeys.put(101, "isLoading");
            sKeys.put(102, "isManualAdvanced");
            sKeys.put(103, "isManualMode");
            sKeys.put(104, "isManualRecording");
            sKeys.put(105, "isOnlyOne");
            sKeys.put(106, "isOpen");
            sKeys.put(107, "isPLXDevice");
            sKeys.put(108, "isScanning");
            sKeys.put(109, "isStepRecordEnable");
            sKeys.put(110, "isVerificationCodeMode");
            sKeys.put(111, "isXossDevice");
            sKeys.put(112, "keyToneText");
            sKeys.put(113, "keyboardIsShow");
            sKeys.put(114, "keyboardListener");
            sKeys.put(115, "language");
            sKeys.put(116, "languageText");
            sKeys.put(117, "lap");
            sKeys.put(118, "lapType");
            sKeys.put(119, "last_measurement");
            sKeys.put(120, "last_measurement_time");
            sKeys.put(121, "layoutStyle");
            sKeys.put(122, "localRecordCount");
            sKeys.put(123, "lthr");
            sKeys.put(124, "machineStatus");
            sKeys.put(125, "mapHelpListener");
            sKeys.put(126, "max");
            sKeys.put(127, "maxCadence");
            sKeys.put(128, "maxHeartRate");
            sKeys.put(129, "maxHrAlert");
            sKeys.put(130, "maxLength");
            sKeys.put(131, "maxPower");
            sKeys.put(132, "maxSpeed");
            sKeys.put(133, "maxTemperature");
            sKeys.put(134, "measurementState");
            sKeys.put(135, "memoryInfo");
            sKeys.put(136, "memoryProgress");
            sKeys.put(137, "metric");
            sKeys.put(138, "mhr");
            sKeys.put(139, "model");
            sKeys.put(140, "movingDuration");
            sKeys.put(141, "myTitle");
            sKeys.put(142, "name");
            sKeys.put(143, "navigationName");
            sKeys.put(144, "needUpgrade");
            sKeys.put(145, "newAvailable");
            sKeys.put(146, "newEqualsToConfirm");
            sKeys.put(147, "newTitle");
            sKeys.put(148, "notification");
            sKeys.put(149, "oldAvailable");
            sKeys.put(150, "onRefreshListener");
            sKeys.put(151, "pageName");
            sKeys.put(152, "password");
            sKeys.put(153, "password2");
            sKeys.put(154, "passwordAvailable");
            sKeys.put(155, "passwordIsAvailable");
            sKeys.put(156, "passwordIsAvaliable");
            sKeys.put(157, "percentMode");
            sKeys.put(158, "percentage");
            sKeys.put(159, "poiSearch");
            sKeys.put(160, "powerIF");
            sKeys.put(161, "powerNP");
            sKeys.put(162, "powerTSS");
            sKeys.put(163, "powerVI");
            sKeys.put(164, "progress");
            sKeys.put(165, "progressFloat");
            sKeys.put(166, "progressInt");
            sKeys.put(167, "refreshing");
            sKeys.put(168, "remain");
            sKeys.put(169, "remainingMemory");
            sKeys.put(170, "requestVerificationHandler");
            sKeys.put(171, "resource");
            sKeys.put(172, "route");
            sKeys.put(173, "routeBook");
            sKeys.put(174, "routebook");
            sKeys.put(175, "serverId");
            sKeys.put(176, "setting");
            sKeys.put(177, "settings");
            sKeys.put(178, "showAboutSprintFlag");
            sKeys.put(179, "showCadence");
            sKeys.put(180, "showHeartRate");
            sKeys.put(181, "showInitLayout");
            sKeys.put(182, "showPower");
            sKeys.put(183, "showProgressBar");
            sKeys.put(184, "showRoadType");
            sKeys.put(185, "showServers");
            sKeys.put(186, "showStravaTip");
            sKeys.put(187, "showTemperature");
            sKeys.put(188, "size");
            sKeys.put(189, "smartDevice");
            sKeys.put(190, "startCountDown");
            sKeys.put(191, "startTime");
            sKeys.put(192, "state");
            sKeys.put(193, "stature");
            sKeys.put(194, "status");
            sKeys.put(195, "statusText");
            sKeys.put(196, "statusTextColor");
            sKeys.put(197, "submitEnable");
            sKeys.put(198, "supportList");
            sKeys.put(199, "supportsMap");
            sKeys.put(200, "syncIndex");
            sKeys.put(201, "syncItem");
            sKeys.put(202, "syncState");
            sKeys.put(203, "syncStatus");
            sKeys.put(204, "syncedRecords");
            sKeys.put(205, "syncing");
            sKeys.put(206, "text");
            sKeys.put(207, "timeZone");
            sKeys.put(208, "title");
            sKeys.put(209, "total");
            sKeys.put(210, "totalDuration");
            sKeys.put(211, "totalRecords");
            sKeys.put(212, "tvColor");
            sKeys.put(213, "unit");
            sKeys.put(214, "unitText");
            sKeys.put(215, "unitType");
            sKeys.put(216, "unitTypeString");
            sKeys.put(217, "unsyncedRecords");
            sKeys.put(218, "upgradeFailure");
            sKeys.put(219, "upgradeSuccessful");
            sKeys.put(220, "upgrading");
            sKeys.put(221, "username");
            sKeys.put(222, "usernameIsAvailable");
            sKeys.put(223, "validatorEnabled");
            sKeys.put(224, "verificationCodeAvailable");
            sKeys.put(225, "verificationCodeIsAvailable");
            sKeys.put(226, "verificationCodeType");
            sKeys.put(227, "verifyEnabled");
            sKeys.put(228, "verifyText");
            sKeys.put(229, "versionDesc");
            sKeys.put(230, "versionName");
            sKeys.put(231, "viewHolder");
            sKeys.put(232, "viewModel");
            sKeys.put(233, "viewalli");
            sKeys.put(234, "weight");
            sKeys.put(235, "workout");
            sKeys.put(236, "workoutRankData");
            sKeys.put(237, "xossModelUtil");
            // 238 is the highest key, so 239 entries fill the initial capacity exactly;
            // SparseArray grows past that if more entries are put.
            sKeys.put(238, "sendResult");
        }
    }

  /**
   * Maps each root tag string to its layout resource id, the opposite direction from the tag
   * checks in the dispatchers. As a nested class it is initialized on first use by getLayoutId,
   * not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 203 keys, one per layout. The argument is only an initial capacity, which HashMap rounds up
     * to a power of two.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(203);

    static {
      // Values here are the same resource ids stored as keys in INTERNAL_LAYOUT_ID_LOOKUP.
      // Following a tag through getLayoutId and then that table gives its local number:
      // layout/activity_about_xoss_climb_0 leads to local number 1.
      sKeys.put("layout/activity_about_xoss_climb_0", co.qualano.sprint.R.layout.activity_about_xoss_climb);
      sKeys.put("layout/activity_account_security_0", co.qualano.sprint.R.layout.activity_account_security);
      sKeys.put("layout/activity_base_bridge_web_0", co.qualano.sprint.R.layout.activity_base_bridge_web);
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
      // Last entry. Each tag string here must be identical to the literal its dispatcher case
      // compares with, or getLayoutId and getDataBinder would disagree about the same root view.
      sKeys.put("layout/wheel_len_item_0", co.qualano.sprint.R.layout.wheel_len_item);
    }
  }
}
