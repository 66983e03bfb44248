/*
 * Checks by reflection that each static int constant in the app's own id tables equals the R field
 * of the same name, and that the resource table maps that number back to the same entry name and
 * type. This keeps code that holds the raw numbers in step with the generated resources.
 * assertPinned walks one table, and the two tests call it for each view, string and raw table.
 */
package co.qualano.sprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The numeric id tables of the code and R agree, because res/values/public.xml pins the numbers:
 * for every name of every table, R has the table's number and the resource table gives the name
 * back for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {

    private static void assertPinned(Class<?> table, Class<?> rType, String type) throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Field f : table.getDeclaredFields()) {
            // Fields that are not static, or not int, are skipped, so only the constants count
            // toward checked.
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                continue;
            }
            int number = f.getInt(null);
            // getField throws NoSuchFieldException when R has no field of that name, and that also
            // fails the test.
            Field r = rType.getField(f.getName());
            assertEquals(table.getName() + "." + f.getName(), number, r.getInt(null));
            assertEquals(table.getName() + "." + f.getName(), f.getName(), res.getResourceEntryName(number));
            assertEquals(type, res.getResourceTypeName(number));
            checked++;
        }
        // A table with no int constants would pass the loop with nothing checked, so at least one
        // checked field is required.
        assertTrue(table.getName() + " has no pinned names", checked > 0);
    }

    @Test
    public void viewIdTablesKeepTheirNumbers() throws Exception {
        assertPinned(app.resources2.ViewIds.class, R.id.class, "id");
        assertPinned(ui.ViewIds.class, R.id.class, "id");
        assertPinned(app.ids.ViewIds.class, R.id.class, "id");
    }

    @Test
    public void stringAndRawTablesKeepTheirNumbers() throws Exception {
        assertPinned(app.resources2.StringIds.class, R.string.class, "string");
        assertPinned(app.resources.StringResources.class, R.string.class, "string");
        assertPinned(app.resources.RawResources.class, R.raw.class, "raw");
        Context context = RuntimeEnvironment.getApplication();
        // Resolving one pinned number through Context shows that it reaches real text, not just a
        // matching name.
        assertEquals("km/h", context.getString(app.resources.StringResources.unit_km_h));
    }
}
