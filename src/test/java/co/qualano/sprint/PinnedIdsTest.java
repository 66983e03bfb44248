package co.qualano.sprint;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numeric id tables of the code and R agree, because res/values/public.xml pins the numbers. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {
    @Test
    public void pinnedIdKeepsTheNumberOfTheTable() {
        assertEquals(ui.ViewIds.ALT, R.id.ALT);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("ALT", context.getResources().getResourceEntryName(ui.ViewIds.ALT));
    }
}
