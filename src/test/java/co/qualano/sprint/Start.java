/*
 * Drives the app's launch the way a device would and gives other tests the steps to reuse. launch
 * follows the chain of started activities until none is pending. pastGuide and leaveGuide get from
 * the settled screen to the main screen through the device guide, and mainScreen joins the two.
 * The static field under carries the screen built just before the last one from launch to
 * leaveGuide, so leaveGuide must follow a launch in the same test. The start test prints the
 * settled screen's view tree and writes it out as a PNG.
 */
package co.qualano.sprint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity;
import co.qualano.sprint.ui.main.MainUI;
import stubs.server.ApiServer;

/**
 * The start command (not part of the test run):
 * {@code mvn -B -q -pl app -am test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}.
 * Robolectric creates the manifest's Application as TestApp (App with its API host pointed at the
 * local API stand-in), then this starts the manifest's launcher
 * activity from a MAIN intent, then each activity the screen on top starts, and prints the screen
 * it settles on (class and view tree) and saves it as app/target/start/screen.png. Signed in, that
 * is the main screen, or on a first start the device guide over it; the tests pass the guide as a
 * rider does ({@link #leaveGuide}, {@link #pastGuide}, {@link #mainScreen}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Start {

    /** The screen under the one launch() settled on (the main screen under the device guide). */
    private static Activity under;

    @Test
    public void start() throws Exception {
        // api() returns the same server that TestApp.onCreate pointed the app at; it starts one
        // only if none is running yet.
        ApiServer api = TestApp.api();
        System.out.println("API stand-in: " + api.host());
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getName());
        printTree(screen.getWindow().getDecorView(), "  ");
        // The path is relative to the working directory, so the PNG lands under the module the
        // command runs in.
        File png = new File("target/start/screen.png");
        save(screen.getWindow().getDecorView(), png);
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * Starts the launcher activity (TestApp has pointed the API host at the stand-in) and follows the activities
     * started from the screen on top, running the main looper two seconds after each (LauncherUI
     * moves on after about 600 ms).
     */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity finds the manifest's MAIN/LAUNCHER activity in this package, because the
        // loop below needs an explicit class name on every intent.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        activityClass(intent); // names the launcher class if it is not in the build
        Activity screen = null;
        // Each pass builds the pending intent's activity through create, start and resume, then
        // advances the main looper two seconds so delayed starts fire, then takes the next started
        // intent. The loop ends on a screen that starts nothing more. Example: a launcher that
        // starts a second screen after its delay returns that second screen, with under set to the
        // launcher.
        while (intent != null) {
            // under always trails screen by one pass, so after the loop it holds the screen
            // beneath the returned one, or null when only the launcher was built.
            under = screen;
            screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // getNextStartedActivity removes the intent from the application's queue, so no start
            // is built twice.
            intent = shadowOf(app).getNextStartedActivity();
        }
        return screen;
    }

    /**
     * The start through to the main screen, as {@link #launch()} and {@link #pastGuide}: signed in,
     * the main screen, past the device guide by its skip where it shows.
     */
    public static MainUI mainScreen() {
        return pastGuide(launch());
    }

    /**
     * Past the device guide by its skip if it shows: screen is what {@link #launch()} settled on,
     * or a main screen just built (which starts the guide on a first start). The main screen.
     */
    public static MainUI pastGuide(Activity screen) {
        // peek leaves the intent queued, because leaveGuide takes it off later.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The guide counts as showing in two cases: launch settled on the guide itself, or a main
        // screen was built whose pending start is the guide. Any other screen is cast to MainUI,
        // which throws ClassCastException if it is not one.
        boolean guide = screen instanceof ChooseDeviceGuideActivity || (screen instanceof MainUI && next != null
                && ChooseDeviceGuideActivity.class.getName().equals(next.getComponent().getClassName()));
        return guide ? leaveGuide(screen, 0) : (MainUI) screen;
    }

    /**
     * Leaves the device guide as a rider does, by a tap on the computer of this id or, with 0, on
     * its skip, and hands its result to the main screen under it, as Android would. screen is the
     * guide that {@link #launch()} settled on, or a main screen just built, whose guide (its next
     * started activity, which must be the guide) this opens first. The main screen.
     */
    public static MainUI leaveGuide(Activity screen, @IdRes int choice) {
        // When the guide is the screen, the main screen is the one launch built just before it,
        // kept in under.
        MainUI main = (MainUI) (screen instanceof MainUI ? screen : under);
        // The guide must have been started for a result by this main screen; otherwise nothing
        // could receive the choice.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        if (started == null || !ChooseDeviceGuideActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            throw new AssertionError("the main screen started no device guide for its result");
        }
        Activity guide = screen;
        // A main screen just built has only queued the guide. The application's copy of that
        // intent is dropped so later launches do not build it again, and the guide is built from
        // the intent the main screen started.
        if (screen instanceof MainUI) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            guide = Robolectric.buildActivity(ChooseDeviceGuideActivity.class, started.intent).setup().get();
        }
        // With 0 the skip is found by its visible text; any other choice is looked up as a view
        // id.
        View view = choice == 0 ? TappableViews.find(guide.getWindow().getDecorView(), guide.getString(R.string.st_skip))
                : guide.findViewById(choice);
        view.performClick();
        // The tap must close the guide, and only then are its result code and data read.
        if (!guide.isFinishing()) {
            throw new AssertionError("the device guide stays after the tap");
        }
        // receiveResult calls the main screen's onActivityResult with the guide's request intent,
        // result code and data. Idling afterwards runs what the main screen posted in response.
        shadowOf(main).receiveResult(guide.getIntent(), shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The cast is unchecked, so a component naming a class that is not an activity fails
            // only when it is built.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component whose class is not on the test classpath fails with its name in the
            // message.
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids without an entry name make getResourceEntryName throw Resources.NotFoundException, a
        // RuntimeException, so the raw number is printed instead.
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        // Only non-empty texts are printed, which keeps the tree short.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are printed depth first, each level indented two more spaces.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View view, File png) throws IOException {
        // The bitmap takes the decor view's laid-out size, which the class's qualifiers fix.
        // NATIVE graphics mode makes draw produce real pixels, and a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs creates target/start on the first run. Its result is not checked, because a
        // folder that already exists also returns false.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
