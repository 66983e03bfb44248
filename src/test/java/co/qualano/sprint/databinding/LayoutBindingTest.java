/*
 * Each test builds a binding without DataBindingUtil. It inflates a layout under the app theme,
 * passes the root to the generated Impl constructor with a null DataBindingComponent, and sets
 * variables. It then runs executePendingBindings, which applies pending changes at once instead of
 * on a later frame, before it looks at the views.
 */
package co.qualano.sprint.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintNavHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates layouts and binds them with their generated binding classes: mapBindings must find every
 * view the binding class names (by its root tag, binding_N tags and ids), and the bound variables
 * must reach the views.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private static View inflate(int layout) {
        // Wrapping the application in AppTheme gives the layout's theme attributes something to
        // resolve against.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // With no parent and attach false, inflate returns the layout's own root rather than a
        // container.
        return inflater.inflate(layout, null, false);
    }

    @Test
    public void taggedAndIdViewsAreFoundAndTheVariableIsBound() {
        View root = inflate(R.layout.activity_sprint_preview);
        // The constructor runs the view mapping, so the fields below are filled as soon as it
        // returns.
        ActivitySprintPreviewBinding binding = new ActivitySprintPreviewBindingImpl(null, root);
        assertNotNull(binding.ctGridLayoutContainer);
        assertNotNull(binding.imageButton);
        assertNotNull(binding.tvLayoutStyle);
        // the binding tags are cleared once the views are captured
        assertNull(binding.tvLayoutStyle.getTag());
        binding.setLayoutStyle("Two columns");
        binding.executePendingBindings();
        assertEquals("Two columns", binding.tvLayoutStyle.getText().toString());
    }

    @Test
    public void variablesDriveTheBoundViewsOfTheSensorSearchList() {
        View root = inflate(R.layout.layout_ble_sensors_search_list_fragment);
        LayoutBleSensorsSearchListFragmentBinding binding =
                new LayoutBleSensorsSearchListFragmentBindingImpl(null, root);
        assertNotNull(binding.rvPair);
        assertNotNull(binding.rvScan);
        binding.setMyTitle("My sensors");
        binding.setNewTitle("New sensors");
        binding.setIsScanning(false);
        binding.executePendingBindings();
        // The title and progress views are found by position in the root (children 0 and 3), so
        // reordering the layout breaks these lookups.
        TextView myTitle = (TextView) ((android.view.ViewGroup) root).getChildAt(0);
        assertEquals("My sensors", myTitle.getText().toString());
        View progress = ((android.view.ViewGroup) root).getChildAt(3);
        // isScanning false hides the progress view, and true shows it.
        assertEquals(View.GONE, progress.getVisibility());
        binding.setIsScanning(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void hasDataSwitchesBetweenTheListAndTheEmptyText() {
        View root = inflate(R.layout.activity_notification);
        ActivityNotificationBinding binding = new ActivityNotificationBindingImpl(null, root);
        assertNotNull(binding.toolbar);
        assertNotNull(binding.refreshLayout);
        binding.setHasData(false);
        binding.executePendingBindings();
        // hasData false sets the list to GONE, and true sets it to VISIBLE.
        assertEquals(View.GONE, binding.recyclerView.getVisibility());
        binding.setHasData(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
    }

    @Test
    public void theRouteBookImportTextImportsAndTheManualTextOpensTheManual() {
        View root = inflate(R.layout.fragment_sprint_nav);
        FragmentSprintNavBinding binding = new FragmentSprintNavBindingImpl(null, root);
        List<String> calls = new ArrayList<>();
        // The handler records each callback's name in call order, so the assert below also shows
        // that create never fired.
        binding.setActionHandler(new SprintNavHandler() {
            @Override
            public void onCreateRouteBook() {
                calls.add("create");
            }

            @Override
            public void onImportRouteBook() {
                calls.add("import");
            }

            @Override
            public void onViewRouteBookManual() {
                calls.add("manual");
            }
        });
        // Executing the bindings installs the handler's click listeners on the views.
        binding.executePendingBindings();
        // The column is reached through the list's parent, and its first and fifth children are
        // clicked by index.
        ViewGroup column = (ViewGroup) binding.rvList.getParent();
        // the import text heads the column, the manual link ends it
        column.getChildAt(0).performClick();
        column.getChildAt(4).performClick();
        assertEquals(Arrays.asList("import", "manual"), calls);
    }
}
