/*
 * Holds one int constant per data binding name. Each is a compile-time constant, so Java copies
 * its value into every class that reads it, and a changed value only takes effect once those
 * classes are recompiled. Ids 0 to 237 follow plain character-code order, where capitals sort
 * before lowercase letters and an underscore sorts between the two. sendResult at 238 breaks that
 * order. The class has no methods and no state beyond these constants.
 */
package co.qualano.sprint;

/**
 * Field ids for Android data binding, one per bindable property or layout variable name, used with
 * setVariable and notifyPropertyChanged. Names are numbered in sorted order from 0 with no gaps;
 * names added later (sendResult) follow at the end, since present bindings use the numbers literally.
 * Adding a name shifts every id after it, so callers must use these constants and never literal
 * numbers.
 */
public class BR {
  /**
   * Id 0 is the value data binding's notifyChange sends to callbacks. It means every property of
   * the observable changed, so bindings re-evaluate all their expressions on that object rather
   * than one.
   */
  public static final int _all = 0;

  public static final int actionHandler = 1;

  public static final int addMapListener = 2;

  public static final int address = 3;

  public static final int adv_time = 4;

  public static final int age = 5;

  public static final int alaHr = 6;

  public static final int alaSpeed = 7;

  public static final int appVersionTooLower = 8;

  public static final int athleteName = 9;

  public static final int autoLap = 10;

  public static final int autoPause = 11;

  public static final int autoPauseText = 12;

  public static final int avgCadence = 13;

  public static final int avgHeartRate = 14;

  public static final int avgPower = 15;

  public static final int avgSpeed = 16;

  public static final int avgSportingSpeed = 17;

  public static final int avgTemperature = 18;

  public static final int backlight = 19;

  public static final int backlightText = 20;

  public static final int batterTooLower = 21;

  public static final int battery = 22;

  /**
   * emailIsAvailable (57) and emailIsAvaliable (58) differ only in spelling and are unrelated ids.
   * A notifyPropertyChanged with one never refreshes bindings on the other, so the id used must
   * match the exact name the layout or getter uses.
   */
  public static final int bean = 23;

  public static final int bgColor = 24;

  public static final int bickNum = 25;

  public static final int bodySensorLocation = 26;

  public static final int british = 27;

  public static final int btnText = 28;

  public static final int calories = 29;

  /**
   * handle (71) and handler (72) are distinct ids. The shorter name sorts first because it is a
   * prefix of the longer one.
   */
  public static final int canImport = 30;

  public static final int checkG = 31;

  public static final int checkGPlus = 32;

  public static final int confirmAvailable = 33;

  public static final int confirmPasswordAvailable = 34;

  public static final int connected = 35;

  public static final int connecting = 36;

  public static final int context = 37;

  public static final int countdown = 38;

  public static final int currentFileName = 39;

  public static final int data = 40;

  public static final int desc = 41;

  public static final int deviceAddress = 42;

  public static final int deviceModel = 43;

  public static final int deviceName = 44;

  public static final int deviceState = 45;

  public static final int deviceType = 46;

  public static final int deviceUIState = 47;

  public static final int disableHeartRateAlert = 48;

  public static final int disableSpeedAlert = 49;

  public static final int distance = 50;

  public static final int duration = 51;

  public static final int editing = 52;

  public static final int elevGain = 53;

  public static final int elevLoss = 54;

  public static final int elevSection = 55;

  public static final int email = 56;

  public static final int emailIsAvailable = 57;

  public static final int emailIsAvaliable = 58;

  public static final int empty = 59;

  public static final int endIndex = 60;

  public static final int endTime = 61;

  public static final int error = 62;

  public static final int fTP = 63;

  public static final int fileCover = 64;

  public static final int fir_version = 65;

  public static final int firmwareVersion = 66;

  public static final int ftp = 67;

  public static final int gear = 68;

  public static final int gender = 69;

  public static final int gradientSection = 70;

  public static final int handle = 71;

  /**
   * Like the two email ids, passwordIsAvailable (155) and passwordIsAvaliable (156) are
   * independent. Notifying one leaves expressions bound to the other untouched.
   */
  public static final int handler = 72;

  public static final int hasCadence = 73;

  public static final int hasData = 74;

  public static final int hasDeviceConnected = 75;

  public static final int hasHeartRate = 76;

  public static final int hasMapInDevice = 77;

  public static final int hasPower = 78;

  public static final int hasRouteBook = 79;

  public static final int hasSpeed = 80;

  /**
   * routeBook (173) comes before routebook (174) because 'B' (66) precedes 'b' (98). The two are
   * never interchangeable.
   */
  public static final int hasTableData = 81;

  public static final int hint = 82;

  public static final int icon = 83;

  public static final int identify = 84;

  public static final int identifyEnabled = 85;

  public static final int image = 86;

  public static final int importBtnText = 87;

  public static final int imported = 88;

  public static final int index = 89;

  public static final int info = 90;

  public static final int initBit = 91;

  public static final int inputType = 92;

  public static final int intAlaSpeed = 93;

  public static final int isAdvanced = 94;

  public static final int isAlarEnable = 95;

  public static final int isAlertSupport = 96;

  public static final int isDeviceInit = 97;

  public static final int isEditMode = 98;

  public static final int isEnginStart = 99;

  public static final int isInitialized = 100;

  public static final int isLoading = 101;

  public static final int isManualAdvanced = 102;

  public static final int isManualMode = 103;

  public static final int isManualRecording = 104;

  public static final int isOnlyOne = 105;

  public static final int isOpen = 106;

  public static final int isPLXDevice = 107;

  public static final int isScanning = 108;

  public static final int isStepRecordEnable = 109;

  /**
   * An id only takes effect on a binding whose layout declares that variable.
   * ViewDataBinding.setVariable returns false for an undeclared id instead of throwing, so a wrong
   * constant fails quietly.
   */
  public static final int isVerificationCodeMode = 110;

  public static final int isXossDevice = 111;

  public static final int keyToneText = 112;

  /**
   * Out of sorted position: by character order it belongs between routebook and serverId. Because
   * it takes the number after the last sorted id, every other id keeps the value it would have
   * without this name.
   */
  public static final int keyboardIsShow = 113;

  public static final int keyboardListener = 114;

  public static final int language = 115;

  public static final int languageText = 116;

  public static final int lap = 117;

  public static final int lapType = 118;

  public static final int last_measurement = 119;

  public static final int last_measurement_time = 120;

  public static final int layoutStyle = 121;

  public static final int localRecordCount = 122;

  public static final int lthr = 123;

  public static final int machineStatus = 124;

  public static final int mapHelpListener = 125;

  public static final int max = 126;

  public static final int maxCadence = 127;

  public static final int maxHeartRate = 128;

  public static final int maxHrAlert = 129;

  public static final int maxLength = 130;

  public static final int maxPower = 131;

  public static final int maxSpeed = 132;

  public static final int maxTemperature = 133;

  public static final int measurementState = 134;

  public static final int memoryInfo = 135;

  public static final int memoryProgress = 136;

  public static final int metric = 137;

  public static final int mhr = 138;

  public static final int model = 139;

  public static final int movingDuration = 140;

  public static final int myTitle = 141;

  public static final int name = 142;

  public static final int navigationName = 143;

  public static final int needUpgrade = 144;

  public static final int newAvailable = 145;

  public static final int newEqualsToConfirm = 146;

  public static final int newTitle = 147;

  public static final int notification = 148;

  public static final int oldAvailable = 149;

  public static final int onRefreshListener = 150;

  public static final int pageName = 151;

  public static final int password = 152;

  public static final int password2 = 153;

  public static final int passwordAvailable = 154;

  public static final int passwordIsAvailable = 155;

  public static final int passwordIsAvaliable = 156;

  public static final int percentMode = 157;

  public static final int percentage = 158;

  public static final int poiSearch = 159;

  public static final int powerIF = 160;

  public static final int powerNP = 161;

  public static final int powerTSS = 162;

  public static final int powerVI = 163;

  public static final int progress = 164;

  public static final int progressFloat = 165;

  public static final int progressInt = 166;

  public static final int refreshing = 167;

  public static final int remain = 168;

  public static final int remainingMemory = 169;

  public static final int requestVerificationHandler = 170;

  public static final int resource = 171;

  public static final int route = 172;

  public static final int routeBook = 173;

  public static final int routebook = 174;

  public static final int serverId = 175;

  public static final int setting = 176;

  public static final int settings = 177;

  public static final int showAboutSprintFlag = 178;

  public static final int showCadence = 179;

  public static final int showHeartRate = 180;

  public static final int showInitLayout = 181;

  public static final int showPower = 182;

  public static final int showProgressBar = 183;

  public static final int showRoadType = 184;

  public static final int showServers = 185;

  public static final int showStravaTip = 186;

  public static final int showTemperature = 187;

  public static final int size = 188;

  public static final int smartDevice = 189;

  public static final int startCountDown = 190;

  public static final int startTime = 191;

  public static final int state = 192;

  public static final int stature = 193;

  public static final int status = 194;

  public static final int statusText = 195;

  public static final int statusTextColor = 196;

  public static final int submitEnable = 197;

  public static final int supportList = 198;

  public static final int supportsMap = 199;

  public static final int syncIndex = 200;

  public static final int syncItem = 201;

  public static final int syncState = 202;

  public static final int syncStatus = 203;

  public static final int syncedRecords = 204;

  public static final int syncing = 205;

  public static final int text = 206;

  public static final int timeZone = 207;

  public static final int title = 208;

  public static final int total = 209;

  public static final int totalDuration = 210;

  public static final int totalRecords = 211;

  public static final int tvColor = 212;

  public static final int unit = 213;

  public static final int unitText = 214;

  public static final int unitType = 215;

  public static final int unitTypeString = 216;

  public static final int unsyncedRecords = 217;

  public static final int upgradeFailure = 218;

  public static final int upgradeSuccessful = 219;

  public static final int upgrading = 220;

  public static final int username = 221;

  public static final int usernameIsAvailable = 222;

  public static final int validatorEnabled = 223;

  public static final int verificationCodeAvailable = 224;

  public static final int verificationCodeIsAvailable = 225;

  public static final int verificationCodeType = 226;

  public static final int verifyEnabled = 227;

  public static final int verifyText = 228;

  public static final int versionDesc = 229;

  public static final int versionName = 230;

  public static final int viewHolder = 231;

  public static final int viewModel = 232;

  public static final int viewalli = 233;

  public static final int weight = 234;

  public static final int workout = 235;

  public static final int workoutRankData = 236;

  public static final int xossModelUtil = 237;

  public static final int sendResult = 238;
}
