/*
 * Exercises a connected bike computer's settings screens in Robolectric against a simulated
 * computer that holds its settings, data pages, bikes, profile and key mapping as JSON files. Each
 * test opens the home with the imported openConnected or openConnectedFG, moves into a settings or
 * bridge screen, and waits with the imported runUntil for the computer's files or the screens to
 * change. Bridge pages are driven by callFromPage, which sends a call as the page's script would
 * and decodes the app's answer; it is public and the light tests also use it. Many steps first
 * wait until the device view model reports the computer free and not transferring.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting;

import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.fgFragment;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.fragment;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.openConnected;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.openConnectedFG;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.Pair;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity;
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGDeviceSettingEntryFragment;
import co.qualano.sprint.ui.web.bridge.DataLayoutBridgeActivity;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGGearEditFragment;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGGearProfileSettingFragment;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGUserProfileSettingFragment;
import co.qualano.sprint.ui.web.bridge.KeyDataLayoutBridgeActivity;
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.CommonSettings;
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfileSettings;
import stubs.ble.BikeComputer;

/**
 * The settings the home opens read the computer's settings file, and a setting changed there
 * is written back to the computer as that file, as is a data page changed in the home's data-page
 * editor; a bike the computer holds opens for editing, and an FG computer's key mapping editor
 * reads and writes the computer's mapping.
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeviceSGSettingEntryActivityTest {
    /**
     * A settings file with unit 0, backlight 2 and updated_at 1. The write test checks that
     * updated_at grows, that the unit changes, and that the other fields come back unchanged.
     */
    private static final String SETTINGS = "{\"device_model\":\"NAV-1\",\"settings\":{\"auto_pause\":0,\"backlight\":2,"
            + "\"keytone\":true,\"language_i18n\":\"en\",\"temperature_unit\":0,\"time_formatter\":1,\"unit\":0},"
            + "\"sn\":\"SN0009\",\"updated_at\":1,\"version\":\"1\"}";
    /**
     * Two data pages with items [100,200] and [300]. The editor test replaces the second page's
     * items and checks that the first page stays as it was.
     */
    private static final String PANELS = "{\"device_model\":\"NAV-1\",\"pages_count\":2,\"pages\":["
            + "{\"index\":0,\"count\":2,\"items\":[100,200],\"pid\":1},{\"index\":1,\"count\":1,\"items\":[300],\"pid\":2}],"
            + "\"sn\":\"SN0009\",\"update_at\":1,\"version\":\"1\"}";

    @Test
    public void aChangedUnitIsWrittenToTheComputersSettingsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:00:09", "NAV 0009", "NAV-1", "SN0009");
        computer.putFile("settings.json", SETTINGS.getBytes(StandardCharsets.UTF_8));
        computer.putFile("panels.json", PANELS.getBytes(StandardCharsets.UTF_8));
        XossDeviceHomeActivity home = openConnected(app, computer);
        // The home's data-page editor loads its bundled page, whose calls over the bridge (made
        // here as its script makes them) read the computer's data pages and send a changed page back.
        fragment(home).getBinding().getActionHandler().onGoDataLayer();
        // The home only records the editor's start intent, so the editor is built from it and kept
        // as a controller so it can be torn down later.
        ActivityController<DataLayoutBridgeActivity> editorScreen = Robolectric.buildActivity(DataLayoutBridgeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        DataLayoutBridgeActivity editor = editorScreen.get();
        // The WebView's last loaded URL names a bundled asset. Dropping the file:android_asset
        // prefix, with or without the three slashes, leaves the path that the asset manager opens.
        String asset = shadowOf(editor.bridgeWebView).getLastLoadedUrl().replaceFirst("^file:(///)?android_asset/", "");
        try (InputStream page = app.getAssets().open(asset)) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("panels.js"));
        }
        JsonObject read = callFromPage(editor.bridgeWebView, "getPanels", "");
        assertTrue(read.get("success").getAsBoolean());
        // The answer's data is the panels file as a JSON string, so it is parsed a second time
        // before editing.
        JsonObject file = JsonParser.parseString(read.get("data").getAsString()).getAsJsonObject();
        assertEquals(2, file.getAsJsonArray("pages").size());
        file.getAsJsonArray("pages").get(1).getAsJsonObject().add("items", JsonParser.parseString("[500]"));
        // A request made while the computer is busy is dropped: each step waits until it is free.
        runUntil(editor.getXossSGDeviceViewModel()::isDeviceFreeAndNotInTransmission);
        Gson gson = new Gson();
        // toJson of a String yields a quoted, escaped JSON string literal, so the data arrives as
        // an encoded envelope text rather than a JSON object.
        assertTrue(callFromPage(editor.bridgeWebView, "onSavePanels",
                gson.toJson("{\"success\":true,\"msg\":\"\",\"data\":" + file + "}")).get("success").getAsBoolean());
        // Polls the computer's stored file until the new items appear; the next lines then check
        // that page 1 has 500 and page 0 kept its 100.
        runUntil(() -> new String(computer.getFile("panels.json"), StandardCharsets.UTF_8).contains("[500]"));
        JsonObject pages = JsonParser.parseString(new String(computer.getFile("panels.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(500, pages.getAsJsonArray("pages").get(1).getAsJsonObject().getAsJsonArray("items").get(0).getAsInt());
        assertEquals(100, pages.getAsJsonArray("pages").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsInt());
        // The editor closes once the computer has the page; the settings come next, from the home.
        runUntil(editor::isFinishing);
        // The finished editor is taken through the rest of its lifecycle before the home is used
        // again.
        editorScreen.pause().stop().destroy();
        XossSGDeviceViewModel device = fragment(home).getXossSGDeviceViewModel();
        runUntil(device::isDeviceFreeAndNotInTransmission);
        // Clears the started-activity intents recorded so far, so they cannot be mistaken for the
        // settings screen's intent that openSettings takes next.
        shadowOf(app).clearNextStartedActivities();

        SGDeviceSettingEntryFragment entry = openSettings(home).getSecond();
        // The settings fragment reads the computer asynchronously, and all three conditions must
        // hold before the unit can be edited.
        runUntil(() -> entry.getBinding().getSetting() != null && entry.getSettingFile() != null
                && entry.getViewModel().isDeviceFreeAndNotInTransmission());
        assertEquals(Integer.valueOf(0), entry.getBinding().getSetting().getUnit());
        // At least eight tappable views on the entry page must be visible and labelled.
        assertTrue(TappableViews.assertSeenAndLabelled(entry.requireView()) >= 8);

        entry.getBinding().getActionHandler().editUnit();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = units.getListView();
        // Position 1 of the unit list is picked, so the file written back must then hold unit 1.
        list.performItemClick(list, 1, 1);
        // The computer holds the file before it tells the app the transfer is done.
        runUntil(() -> settingsOn(computer).getUpdated_at() > 1 && entry.getViewModel().isDeviceFreeAndNotInTransmission());
        // Parsed fresh from the computer: the unit changed while backlight and sn kept the values
        // from SETTINGS.
        CommonSettings written = settingsOn(computer);
        assertEquals(Integer.valueOf(1), written.getSettings().getUnit());
        assertEquals(Integer.valueOf(2), written.getSettings().getBacklight());
        assertEquals("SN0009", written.getSn());

        // The computer was set up by another account, a male rider: its profile page offers to
        // sync this account, a female rider, which writes the account's user into the computer's
        // profile; the page, opened again, shows her as female.
        AccountManager.getInstance().getUserProfile().setGender(UserProfile.GENDER_FEMALE);
        // The computer's profile carries uid 999999 and gender 1, which differ from this account's
        // id and from the female gender just set.
        computer.putFile("user_profile.json", ("{\"user\":{\"platform\":\"XOSS\",\"uid\":999999,\"user_name\":\"someone\"},"
                + "\"user_profile\":{\"FTP\":250,\"gender\":1},\"updated_at\":1,\"version\":\"1\"}").getBytes(StandardCharsets.UTF_8));
        entry.getBinding().getActionHandler().userProfileClick();
        // Waits for a shown AlertDialog with a visible positive button and an idle computer before
        // confirming the sync.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).isShown()
                && entry.getViewModel().isDeviceFreeAndNotInTransmission());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sync counts as done once the computer's profile names this account's user id.
        Long account = AccountManager.getInstance().getUserId();
        runUntil(() -> account.equals(profileOn(computer).getUser().getUid()));
        // The settings pages share this fragment manager, and its primary navigation fragment
        // tells which page is in front.
        FragmentManager settingsPages = entry.getParentFragmentManager();
        // Back on the settings, which read the computer's settings again.
        runUntil(() -> settingsPages.getPrimaryNavigationFragment() == entry && entry.getBinding().getSetting() != null
                && entry.getViewModel().isDeviceFreeAndNotInTransmission());
        entry.getBinding().getActionHandler().userProfileClick();
        runUntil(() -> settingsPages.getPrimaryNavigationFragment() instanceof SGUserProfileSettingFragment);
        SGUserProfileSettingFragment profile = (SGUserProfileSettingFragment) settingsPages.getPrimaryNavigationFragment();
        // Waits until the profile page holds its settings and has run its pending bindings, so its
        // views show the values.
        runUntil(() -> profile.getBinding() != null && profile.getBinding().getSettings() != null
                && !profile.getBinding().hasPendingBindings());
        // The female label can only appear after the computer's profile is read back with this
        // account's gender.
        assertTrue(TappableViews.shows(profile.requireView(), app.getString(R.string.gender_female)));
    }

    /** The link drops while the settings are open: the screen closes. */
    @Test
    public void theSettingsCloseWhenTheComputerIsNoLongerConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:00:90", "NAV 0090", "NAV-1", "SN0090");
        computer.putFile("settings.json", SETTINGS.getBytes(StandardCharsets.UTF_8));
        // openSettings returns the activity and its first fragment. Waiting for the settings file
        // shows the screen is fully up before the link drops.
        Pair<XossDeviceSGSettingEntryActivity, SGDeviceSettingEntryFragment> screen = openSettings(openConnected(app, computer));
        runUntil(() -> screen.getSecond().getSettingFile() != null);

        // The drop comes from the computer, so the settings activity must finish on its own.
        computer.disconnect();
        runUntil(() -> screen.getFirst().isFinishing());
    }

    /** The computer's bikes are listed in the settings' bike list; one opens for editing. */
    @Test
    public void aBikeOnTheComputerOpensForEditing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:00:91", "NAV 0091", "NAV-1", "SN0091");
        computer.putFile("settings.json", SETTINGS.getBytes(StandardCharsets.UTF_8));
        // Two bikes, the first one activated, both under the computer's own sn.
        computer.putFile("gear_profile.json", ("{\"device_model\":\"NAV-1\",\"gears\":[{\"activated\":true,\"gid\":1,"
                + "\"name\":\"Road bike\",\"weight\":8000,\"wheel_size\":2096},{\"activated\":false,\"gid\":2,"
                + "\"name\":\"Gravel bike\",\"weight\":9500,\"wheel_size\":2155}],\"sn\":\"SN0091\",\"updated_at\":1,"
                + "\"version\":\"1\"}").getBytes(StandardCharsets.UTF_8));
        SGDeviceSettingEntryFragment entry = openSettings(openConnected(app, computer)).getSecond();
        runUntil(() -> entry.getSettingFile() != null && entry.getViewModel().isDeviceFreeAndNotInTransmission());
        FragmentManager pages = entry.getParentFragmentManager();
        entry.getBinding().getActionHandler().bikeProfileClick();
        // The bike list comes up (as its screen change ends) before the computer's answer arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the idle has run, the bike page must come to the front.
        runUntil(() -> pages.getPrimaryNavigationFragment() instanceof SGGearProfileSettingFragment);
        SGGearProfileSettingFragment bikes = (SGGearProfileSettingFragment) pages.getPrimaryNavigationFragment();
        // The adapter fills from the computer's answer, and two entries match the two gears in the
        // file.
        runUntil(() -> bikes.getAdapter().getData().size() == 2);
        RecyclerView list = bikes.getBinding().rvGear;
        // As the window lays the screen out, both bikes show on it, each row as tall as its content.
        TappableViews.assertSeenAndLabelled(bikes.requireView());
        assertEquals(2, list.getChildCount());
        assertTrue(TappableViews.shows(list.getChildAt(0), "Road bike") && TappableViews.shows(list.getChildAt(1), "Gravel bike"));
        // The second row's bottom edge lies inside the list and the row is shown, so both rows fit
        // on screen.
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight() && list.getChildAt(1).isShown());
        // Clicking a row's root opens that bike's edit page, whose gear must be the first row's
        // bike.
        list.getChildAt(0).findViewById(R.id.ll_root).performClick();
        runUntil(() -> pages.getPrimaryNavigationFragment() instanceof SGGearEditFragment);
        assertEquals("Road bike", ((SGGearEditFragment) pages.getPrimaryNavigationFragment()).getBinding().getGear().getName());
    }

    /**
     * The key mapping editor an FG computer's home opens (a G3+) answers its page's getPanels with
     * the computer's mapping file, and sends the mapping the page saves to the computer.
     */
    @Test
    public void theKeyMappingEditorReadsAndWritesTheComputersMapping() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:01:12", "XOSS G3+ 0112", "N12", "SN0112");
        // The mapping comes back unchanged as getPanels' data, so the check compares whole
        // strings.
        String mapping = "{\"keys\":[1,2],\"updated_at\":1}";
        computer.putFile("mapping.json", mapping.getBytes(StandardCharsets.UTF_8));
        XossDeviceHomeActivity home = openConnectedFG(app, computer);
        // The FG home's key layout action records the editor's start intent on the home.
        fgFragment(home).getBinding().getActionHandler().onGoXKeyLayout();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(KeyDataLayoutBridgeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<KeyDataLayoutBridgeActivity> editorScreen =
                Robolectric.buildActivity(KeyDataLayoutBridgeActivity.class, intent).setup();
        KeyDataLayoutBridgeActivity editor = editorScreen.get();
        // This editor's WebView is looked up by id, unlike the data-page editor's bridgeWebView
        // field.
        WebView page = editor.findViewById(R.id.webView);

        JsonObject read = callFromPage(page, "getPanels", "");
        assertTrue(read.get("success").getAsBoolean());
        assertEquals(mapping, read.get("data").getAsString());
        // Leaving the editor and coming back sends the page no second answer.
        page.evaluateJavascript("left", null);
        // Pause, stop, restart and resume stand for leaving the editor and coming back to it.
        editorScreen.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("left", shadowOf(page).getLastEvaluatedJavascript());
        runUntil(editor.getXossSGDeviceViewModel()::isDeviceFreeAndNotInTransmission);

        // The keys are swapped and updated_at is newer, and the computer's file must end up
        // exactly equal to this string.
        String saved = "{\"keys\":[2,1],\"updated_at\":2}";
        Gson gson = new Gson();
        JsonObject save = callFromPage(page, "onSavePanels",
                gson.toJson("{\"success\":true,\"msg\":\"\",\"data\":" + saved + "}"));
        assertTrue(save.get("success").getAsBoolean());
        runUntil(() -> saved.equals(new String(computer.getFile("mapping.json"), StandardCharsets.UTF_8)));
    }

    /** The page calls a handler of the app through the bridge, and gets the handler's answer. */
    public static JsonObject callFromPage(WebView page, String handler, String data) throws Exception {
        // The callback id depends only on the handler name, so the wait below ends on any last
        // script containing it, including an earlier answer to the same handler.
        String callbackId = "js_" + handler;
        // The bridge is the JavaScript interface the WebView registered under SprintBridgeNative.
        // Its send method is found by reflection and made accessible, so it can be called as a
        // page call would reach it.
        Object bridge = shadowOf(page).getJavascriptInterface("SprintBridgeNative");
        Method send = bridge.getClass().getDeclaredMethod("send", String.class);
        send.setAccessible(true);
        // The message carries handlerName, data and callbackId, serialized to a JSON string before
        // being sent.
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handler);
        message.addProperty("data", data);
        message.addProperty("callbackId", callbackId);
        send.invoke(bridge, message.toString());
        // The app answers by evaluating a script on the WebView, and polling continues until the
        // last evaluated script names the callback id.
        runUntil(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains(callbackId));
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The script's argument, between the first '(' and the last ')', is a JSON string literal
        // that Gson decodes into the answer's JSON text. For example, the argument "{\"a\":1}"
        // gives {"a":1}.
        String answer = new Gson().fromJson(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')), String.class);
        // The answer's responseData is itself a JSON string, so it is parsed again into the object
        // returned to the tests, which read its success and data.
        return JsonParser.parseString(JsonParser.parseString(answer).getAsJsonObject().get("responseData").getAsString())
                .getAsJsonObject();
    }

    /**
     * Starts the settings from the home's fragment and builds the activity from the intent
     * recorded for result. After setup, the entry fragment is the primary navigation fragment of
     * the nav host's child manager.
     */
    private static Pair<XossDeviceSGSettingEntryActivity, SGDeviceSettingEntryFragment> openSettings(XossDeviceHomeActivity home) {
        fragment(home).getBinding().getActionHandler().onGoSettings();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(XossDeviceSGSettingEntryActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<XossDeviceSGSettingEntryActivity> settings =
                Robolectric.buildActivity(XossDeviceSGSettingEntryActivity.class, intent).setup();
        Fragment host = settings.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return new Pair<>(settings.get(), (SGDeviceSettingEntryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    /**
     * Each call parses the computer's current user_profile.json afresh, so polling with it sees
     * every write.
     */
    private static UserProfileSettings profileOn(BikeComputer computer) {
        return new Gson().fromJson(new String(computer.getFile("user_profile.json"), StandardCharsets.UTF_8), UserProfileSettings.class);
    }

    /**
     * Reads settings.json from the computer as it is now, and is used both to poll for and to
     * check the written unit.
     */
    private static CommonSettings settingsOn(BikeComputer computer) {
        return new Gson().fromJson(new String(computer.getFile("settings.json"), StandardCharsets.UTF_8), CommonSettings.class);
    }
}
