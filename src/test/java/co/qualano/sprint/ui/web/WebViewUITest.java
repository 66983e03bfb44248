/*
 * Opens the in-app browser exactly as callers do, through WebViewUI.start from another activity,
 * then builds the screen from the intent that was recorded. It checks the title and the first
 * loaded URL. It then asks the web view's client about two links: a normal https link, which the
 * web view must load itself, and a custom-scheme link, which must start an activity that resolves
 * to LauncherUI.
 */
package co.qualano.sprint.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.qualano.sprint.ui.tool.LauncherUI;

/**
 * The in-app browser, opened as its callers open it (a title and the page's URI), shows the
 * title and loads the page; in the page a web link stays in the browser while an app link goes to
 * the app that takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewUITest {

    @Test
    public void opensThePageUnderItsTitleAndHandsOnAppLinks() {
        Application app = RuntimeEnvironment.getApplication();
        String page = "https://www.example.org/about";
        // A plain Activity as the caller, so the start intent is recorded by the shadow
        // application instead of being launched.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewUI.start(caller, "About", Uri.parse(page));
        // Pops the intent that start() built. That intent carries the title and URI the screen
        // reads.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebViewUI screen = Robolectric.buildActivity(WebViewUI.class, intent).setup().get();

        assertEquals("About", screen.getTitle().toString());
        assertEquals(page, shadowOf(screen.bridgeWebView).getLastLoadedUrl());

        WebViewClient client = shadowOf(screen.bridgeWebView).getWebViewClient();
        // A false return leaves the load to the web view, so the page stays in the browser.
        assertFalse(client.shouldOverrideUrlLoading(screen.bridgeWebView, "https://www.example.org/help"));
        // A true return means the client handled the link itself, here by starting an activity
        // with the link as data.
        assertTrue(client.shouldOverrideUrlLoading(screen.bridgeWebView, "xoss://app.deeplink.example/workout/rear?wid=7"));
        Intent appLink = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("xoss://app.deeplink.example/workout/rear?wid=7"), appLink.getData());
        // Resolving through the package manager checks that the manifest routes this scheme to
        // LauncherUI.
        assertEquals(LauncherUI.class.getName(),
                app.getPackageManager().resolveActivity(appLink, 0).activityInfo.name);
    }
}
