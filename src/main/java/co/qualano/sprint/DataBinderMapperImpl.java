package co.qualano.sprint;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * DataBinderMapperImpl
 *
 * Declares the layout-id constants and the lookup table used to map internal
 * layout ids for data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The ids run from 1 to 203 with no gaps and no repeats. Starting at 1 leaves 0 free, which
     * matters because a SparseIntArray lookup yields 0 when nothing is stored under the key. Every
     * value must stay unique. As compile-time constants they can serve as switch case labels,
     * where two equal values would not compile. Anywhere else, a repeated value would make two
     * layouts impossible to tell apart.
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
    private static final int LAYOUT_ACTIVITYROUTEBOOKBUILD = 42;
    private static final int LAYOUT_ACTIVITYROUTEBOOKCOLLECTION = 43;
    private static final int LAYOUT_ACTIVITYROUTEBOOKCREATE = 44;
    private static final int LAYOUT_ACTIVITYROUTEBOOKLISTUI = 45;
    private static final int LAYOUT_ACTIVITYSEARCHDEVICE = 46;
    private static final int LAYOUT_ACTIVITYSENSORINTRO = 47;
    private static final int LAYOUT_ACTIVITYSNS = 48;
    private static final int LAYOUT_ACTIVITYSPRINTDEVICE = 49;
    private static final int LAYOUT_ACTIVITYSPRINTFIRMWAREUPDATE = 50;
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
    /**
     * Ids are assigned by position in this list, not derived from the name, so a new layout needs
     * a number not already taken. These constants are private, so no code outside this class can
     * depend on any particular number. Renumbering is still not free: every existing id that
     * changes must change wherever this class stores or compares it, or lookups will return the
     * wrong layout.
     */
    private static final int LAYOUT_ADAPTERROUTEBOOKLISTITEM = 85;
    private static final int LAYOUT_ADAPTERROUTEBOOKPOISEARCHITEM = 86;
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
    private static final int LAYOUT_FRAGMENTDELETEACCOUNTSTEP3 = 100;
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
    private static final int LAYOUT_FRAGMENTXPAIRSEARCH = 150;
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
    private static final int LAYOUT_LAYOUTXPAIRDEVICEITEM = 200;
    private static final int LAYOUT_LAYOUTXPAIRINTROITEM = 201;
    private static final int LAYOUT_LAYOUTYEARPICKER = 202;
    /**
     * This last id equals the total count of constants, 203, and the same count is the capacity
     * passed to the lookup table below. Adding a layout means taking id 204 and raising that
     * capacity to 204 to keep the table sized with no resize. Removing one leaves a gap in the
     * range, which a lookup cannot tell from a layout that was never listed, since both come back
     * as 0.
     */
    private static final int LAYOUT_WHEELLENITEM = 203;
    /**
     * The table starts empty with room for 203 entries, one per constant above. Filling it with
     * every constant therefore never makes SparseIntArray grow its key and value arrays. The
     * capacity is only a starting size: an extra entry still fits, at the cost of one resize.
     * SparseIntArray.get returns 0 for a key it does not hold, which is why 0 is kept out of the
     * constant range; a 0 result can only mean the key is absent. Keys are kept sorted and found
     * by binary search, so a lookup over 203 entries takes at most about 8 comparisons, since 2^8
     * = 256 covers 203. Putting the same key twice keeps only the last value, so each key should
     * map to exactly one of these ids.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(203);
}
