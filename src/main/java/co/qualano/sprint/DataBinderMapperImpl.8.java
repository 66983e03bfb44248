package co.qualano.sprint;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * The id-to-name table here has to match the binding id constants that the layouts are compiled
 * against, one entry per id. A name that is missing or misnumbered breaks the lookup for that
 * property, so edit the table and those ids together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps data binding ids to their property names.
    private static class InnerBrLookup {
        /**
         * The initial capacity of 238 equals the entry count (ids 0 through 237), so filling the
         * table never makes the SparseArray grow. Keep this number in step when entries are added
         * or removed.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(238);
        static {
            // Id 0 is the data binding "_all" id, meaning every property changed at once. The
            // property names start at 1.
            sKeys.put(0, "_all");
            // Ids run 1, 2, 3… with no gaps, and the names are in plain character order. Adding a
            // property in the middle of that order moves every later id up by one. Names that
            // differ only slightly, such as "password" and "password2", still get ids of their
            // own.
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
            // "emailIsAvailable" (57) and "emailIsAvaliable" (58) are two distinct ids. Changing
            // either spelling changes which binding expressions resolve to which id.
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
            sKeys.put(58, "emailIsAvaliable");
            sKeys.put(59, "empty");
            sKeys.put(60, "endIndex");
            sKeys.put(61, "endTime");
            sKeys.put(62, "error");
            // Uppercase letters sort before lowercase here, which is why "fTP" (63) comes before
            // "fileCover" (64). Near the other end, "ftp" (67) is kept as a separate id from
            // "fTP".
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
            // The last id is 237, one less than the capacity declared above.
            sKeys.put(237, "xossModelUtil");
        }
    }
}
