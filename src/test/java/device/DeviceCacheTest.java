/*
 * Exercises DeviceCache's static list parsers and file-name checks against list files written into
 * a JUnit temporary folder. write() stores UTF-8 text under a name in that folder and returns the
 * File. Each test passes that path to readFileList, parseFileList or parseRouteList, or to the
 * name checks. It then checks the returned entries' names, sizes and paths, or the null returned
 * for lists it cannot read.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import im.evrolio.lib.devices.sprint.XossDeviceFile;

/** The file lists a bike computer sends: "name size" text lines, or the workouts.json triples. */
public class DeviceCacheTest {

    /**
     * A new empty folder for each test, deleted afterwards, so list files never carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void textListGivesOneFileALineInTheListsDirectory() throws IOException {
        // One line ends in CRLF and the other in LF. Both parse, and the carriage return does not
        // spoil the size 52311.
        File list = write("filelist.txt", "20240101083000.fit 52311\r\n20240102180000.fit 1024\n");

        List<XossDeviceFile> files = DeviceCache.readFileList(list.getPath());

        assertEquals(2, files.size());
        assertEquals("20240101083000.fit", files.get(0).getName());
        assertEquals(52311, files.get(0).getSize());
        // An entry's path is its name resolved against the directory the list file sits in.
        assertEquals(new File(folder.getRoot(), "20240102180000.fit").getAbsolutePath(), files.get(1).getPath());
    }

    @Test
    public void workoutListNamesEachWorkoutByItsTimestamp() throws IOException {
        // Each workout is an array of three numbers. The first becomes the name with ".fit" added
        // and the second is the size; device_model and the third number are not checked here.
        File list = write("workouts.json", "{\"device_model\":\"SG\",\"workouts\":[[20240301071500,4096,1],[20240302071500,0,1]]}");

        // parseFileList takes the directory for the entry paths separately from the path of the
        // list file.
        List<XossDeviceFile> files = DeviceCache.parseFileList(folder.getRoot().getPath(), list.getPath());

        assertEquals(2, files.size());
        assertEquals("20240301071500.fit", files.get(0).getName());
        assertEquals(4096, files.get(0).getSize());
        // A size of 0 still gives an entry; it is not skipped.
        assertEquals(0, files.get(1).getSize());
    }

    @Test
    public void linesThatAreNotNameAndSizeAreSkipped() throws IOException {
        // The empty line, the lone word and the non-numeric size are dropped. "44.ro 12 extra" is
        // kept, so extra fields after the size do not reject a line.
        File list = write("routelist.txt", "42.ro 900\n\ngarbage\n43.ro notanumber\n44.ro 12 extra\n");

        List<XossDeviceFile> files = DeviceCache.parseRouteList(list.getPath());

        assertEquals(2, files.size());
        assertEquals("42.ro", files.get(0).getName());
        assertEquals("44.ro", files.get(1).getName());
    }

    @Test
    public void missingOrUnparsableListGivesNull() throws IOException {
        // A list file that does not exist gives null, not an empty list.
        assertNull(DeviceCache.readFileList(new File(folder.getRoot(), "maplist.txt").getPath()));
        // JSON cut off in the middle of an array also gives null.
        File broken = write("workouts.json", "{\"workouts\":[[1,2,");
        assertNull(DeviceCache.readFileList(broken.getPath()));
    }

    @Test
    public void listNamesAreRecognisedWhateverTheirDirectoryOrCase() {
        // Matching ignores the directory and letter case, and surrounding spaces are trimmed. A
        // prefix such as "my" still makes a name fail, so the whole base name must equal the list
        // name.
        assertTrue(DeviceCache.isFileList("/data/dev/.files/FileList.txt"));
        assertTrue(DeviceCache.isWorkoutList(" workouts.json "));
        assertFalse(DeviceCache.isRouteListFile("myroutelist.txt"));
        assertTrue(DeviceCache.isRouteFile("42.RO"));
        // A file ending in ".ro" counts as a route file, whatever its case, but never as a map
        // list.
        assertFalse(DeviceCache.isMapListFile("42.ro"));
    }

    @Test
    public void clearingTheRouteListCacheDeletesOnlyThatList() throws IOException {
        File routes = write("routelist.txt", "42.ro 900\n");
        File maps = write("maplist.txt", "1_2.map 10\n");

        // Only routelist.txt in the given directory is deleted; maplist.txt beside it survives.
        DeviceCache.clearRouteListCache(folder.getRoot().getPath());

        assertFalse(routes.exists());
        assertTrue(maps.exists());
    }
}
