/*
 * Walks every XML file in the app's layout folders and inflates each one in a freshly set-up
 * BaseActivity, recording any failure instead of stopping at the first. The test method first
 * registers the sync service's binder, then loops over folders and sorted files and calls inflate
 * for each layout name. inflate reads the file's root tag to choose DataBindingUtil or
 * LayoutInflater, and checks the returned binding against the class name bindingClassName derives.
 * Each layout gets its own activity, torn down in a finally block, so a failing layout leaves no
 * live screen behind for the next one.
 */
package co.qualano.sprint.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.service.sync.WorkoutSyncService;
import co.qualano.sprint.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout of the app's own res/layout inflates as the program inflates it: a data binding
 * layout (root {@code <layout>}) through DataBindingUtil, which must hand back the layout's
 * generated binding class from the app's DataBinderMapperImpl, a plain one through LayoutInflater;
 * each into a FrameLayout of a themed screen (the program's BaseActivity, whose FragmentManager
 * creates the fragments a layout names). All failures are collected and named together.
 */
@RunWith(RobolectricTestRunner.class)
public class AllLayoutsTest {

    /** The app's own layout folders (R.layout also names the libraries' layouts; those are not walked). */
    private static File[] layoutFolders() {
        // The folder is tried relative to the project root first and then relative to the module,
        // since the test run's working directory may be either.
        File res = new File("../src/main/res");
        if (!res.isDirectory()) {
            res = new File("src/main/res");
        }
        // Qualified variants such as layout-land are walked too, and their failures are reported
        // under their own folder name.
        File[] folders = res.listFiles((dir, name) -> name.equals("layout") || name.startsWith("layout-"));
        // listFiles returns null when res is not a directory, so this one check covers both a
        // missing res folder and one with no layout folder.
        assertTrue("no layout folder under " + res.getAbsolutePath(), folders != null && folders.length > 0);
        return folders;
    }

    /**
     * Capitalises each underscore-separated part and joins them, so activity_sprint_preview gives
     * co.qualano.sprint.databinding.ActivitySprintPreviewBinding; the empty parts left by a
     * leading or doubled underscore are skipped.
     */
    private static String bindingClassName(String layout) {
        StringBuilder name = new StringBuilder("co.qualano.sprint.databinding.");
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                // Locale.ROOT keeps the capitalisation independent of the device's default locale.
                name.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }

    @Test
    public void everyLayoutOfTheAppInflatesWithItsBinding() throws Exception {
        // the history list fragment binds the sync service; Robolectric hands bindService callers a
        // null binder unless told the one the service gives
        Application app = RuntimeEnvironment.getApplication();
        Intent sync = new Intent(app, WorkoutSyncService.class);
        // Only the binder returned by onBind is kept; registering it means every later bindService
        // to this component, from any activity, receives it.
        IBinder binder = Robolectric.buildService(WorkoutSyncService.class, sync).create().get().onBind(sync);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WorkoutSyncService.class), binder);

        List<String> failures = new ArrayList<>();
        int walked = 0;
        for (File folder : layoutFolders()) {
            File[] files = folder.listFiles((dir, name) -> name.endsWith(".xml"));
            // listFiles gives no defined order, so sorting keeps both the walk and the failure
            // list stable from run to run.
            Arrays.sort(files);
            for (File file : files) {
                // The file name without .xml is the resource name, used both for the R.layout
                // field and for the binding class name.
                String layout = file.getName().substring(0, file.getName().length() - ".xml".length());
                walked++;
                try {
                    inflate(layout, file);
                } catch (Throwable e) {
                    // Walks down to the innermost cause, so an inflate exception that wraps the
                    // real error reports both ends; the self-reference check stops the walk on a
                    // cause that points to itself.
                    Throwable cause = e;
                    while (cause.getCause() != null && cause.getCause() != cause) {
                        cause = cause.getCause();
                    }
                    failures.add(folder.getName() + "/" + layout + ": " + e + (cause != e ? " <- " + cause : ""));
                }
            }
        }
        // Guards against a pass with nothing checked when the layout folders hold no XML files.
        assertTrue("no layout walked", walked > 0);
        // All failures are joined into one message, so a single run names every broken layout
        // together with the count.
        assertEquals(failures.size() + " of " + walked + " layouts failed:\n" + String.join("\n", failures),
                0, failures.size());
    }

    private static void inflate(String layout, File file) throws Exception {
        // Reflection on R.layout turns the file name into its resource id; a name R does not carry
        // throws NoSuchFieldException, which is recorded as that layout's failure.
        int id = R.layout.class.getField(layout).getInt(null);
        // Only the root element's tag is read: layout marks a data binding layout, any other root
        // is inflated plainly.
        boolean dataBinding = "layout".equals(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(file).getDocumentElement().getTagName());
        // setup drives the activity through create, start and resume, so its theme and
        // FragmentManager are live before anything is inflated.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        try {
            BaseActivity host = controller.get();
            FrameLayout parent = new FrameLayout(host);
            // Making the FrameLayout the content view gives inflated views a parent inside the
            // activity's window.
            host.setContentView(parent);
            LayoutInflater inflater = host.getLayoutInflater();
            if (dataBinding) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null) {
                    throw new AssertionError("DataBindingUtil gave no binding");
                }
                Class<?> generated = Class.forName(bindingClassName(layout));
                if (!generated.isInstance(binding)) {
                    throw new AssertionError("binding is " + binding.getClass().getName() + ", not a " + generated.getName());
                }
                // not attached: attaching a binding's root runs its pending bindings, which the
                // program does only after it has set the binding's variables
            } else {
                parent.addView(inflater.inflate(id, parent, false));
            }
            // Idling the main looper runs posted work such as fragment transactions, so errors
            // they raise surface inside this try and are caught as this layout's failure.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Runs even when inflation throws, so no activity outlives its layout.
            controller.pause().stop().destroy();
        }
    }
}
