/*
 * Runs the import's view model on its own, without a screen, against a file that has a .gpx name
 * but plain text content. The parse must finish with a false result and leave no GPX value. The
 * test reuses the activity test's looper-pumping wait, because the result is posted to the main
 * thread.
 */
package co.qualano.sprint.ui.routebooks.thirdpart.gpx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The import's error path: an opened file that is not GPX ends the parse with a failed result
 * (the screen then shows its import-failed notice) and leaves nothing to preview or save.
 */
@RunWith(RobolectricTestRunner.class)
public class GPXImportViewModelTest {

    @Test
    public void aFileThatIsNotGpxFailsTheImport() throws Exception {
        File file = new File(Files.createTempDirectory("opened").toFile(), "notes.gpx");
        Files.write(file.toPath(), "not a gpx document".getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        // Built straight from the Application, so no activity or shared scope is involved.
        GPXImportViewModel viewModel = new GPXImportViewModel(app);

        viewModel.generateGpx(app, Uri.fromFile(file));
        // A non-null value is the only sign that parsing has finished. The value itself is checked
        // next.
        GPXImportActivityTest.awaitOnMain(() -> viewModel.getGenerateResult().getValue() != null);

        // Compared with Boolean.FALSE so that a value that stayed null, or came back true, both
        // fail.
        assertEquals(Boolean.FALSE, viewModel.getGenerateResult().getValue());
        // A failed parse must not leave a partial document that a later save could use.
        assertNull(viewModel.getGpx().getValue());
    }
}
