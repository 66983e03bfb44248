/*
 * Decides which received files are lists and turns a list file into entries with absolute paths.
 * readFileList takes the folder from the list's own path and passes both to parseFileList, which
 * picks the JSON or the text form by the first non-blank character. The name checks compare only
 * the last path part, ignoring case and surrounding spaces.
 */
package device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import im.evrolio.lib.devices.sprint.XossDeviceFile;
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workout;
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workouts;

/**
 * The file lists a device sends into its work directory and the checks on their names. A text
 * list (filelist.txt, routelist.txt, maplist.txt) holds one "name size" line a file; the workout
 * list workouts.json holds [timestamp, size, state] triples, whose files are "timestamp.fit".
 */
public abstract class DeviceCache {
    public static final String FILE_LIST = "filelist.txt";
    public static final String ROUTE_LIST = "routelist.txt";
    public static final String MAP_LIST = "maplist.txt";
    public static final String WORKOUT_LIST = "workouts.json";
    public static final String ROUTE_SUFFIX = ".ro";

    /** Makes the work directory the device's files are received into. */
    public static void prepare(String dir) {
        // A null folder is skipped. The result of mkdirs is not checked, so a folder that already
        // exists is fine.
        if (dir != null) {
            new File(dir).mkdirs();
        }
    }

    public static boolean isFileList(String name) {
        return isNamed(name, FILE_LIST);
    }

    public static boolean isRouteListFile(String name) {
        return isNamed(name, ROUTE_LIST);
    }

    public static boolean isMapListFile(String name) {
        return isNamed(name, MAP_LIST);
    }

    public static boolean isWorkoutList(String name) {
        return isNamed(name, WORKOUT_LIST);
    }

    public static boolean isRouteFile(String name) {
        // Case is ignored, so "Alps.RO" counts as a route file.
        return name != null && name.trim().toLowerCase().endsWith(ROUTE_SUFFIX);
    }

    /** A received file that exists and holds data. */
    public static boolean isValidFile(String path) {
        // A folder, or a file of zero length, does not count.
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    public static void clearRouteListCache(String dir) {
        if (dir != null) {
            // Deleting a list that is not there just returns false, which is ignored.
            new File(dir, ROUTE_LIST).delete();
        }
    }

    public static void clearMapListCache(String dir) {
        if (dir != null) {
            new File(dir, MAP_LIST).delete();
        }
    }

    public static List<XossDeviceFile> parseRouteList(String path) {
        return readFileList(path);
    }

    public static List<XossDeviceFile> parseMapList(String path) {
        return readFileList(path);
    }

    /** The list at path, its files placed beside it; null when it cannot be read. */
    public static List<XossDeviceFile> readFileList(String path) {
        File file = new File(path);
        // For a bare name the parent is null, and new File(null, name) then treats each entry as
        // the name alone, resolved against the current folder.
        return parseFileList(file.getParent(), file.getAbsolutePath());
    }

    /**
     * Parses the list at path, a text list or a workouts.json, into entries whose paths lie in
     * dir. Returns null when the list cannot be read or parsed; lines that are not "name size"
     * are skipped.
     */
    public static List<XossDeviceFile> parseFileList(String dir, String path) {
        String text;
        try {
            // The whole file is read as UTF-8 at once. An unreadable file gives null, unlike an
            // empty one, which gives an empty list.
            text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        List<XossDeviceFile> files = new ArrayList<>();
        // Text that starts with "{" after leading whitespace is read as JSON; anything else is
        // read as lines.
        if (text.trim().startsWith("{")) {
            Workouts workouts;
            try {
                // Gson reports malformed JSON as JsonParseException or a subclass of it, so bad
                // JSON gives null, while JSON without a workouts array gives an empty list.
                workouts = new Gson().fromJson(text, Workouts.class);
            } catch (JsonParseException e) {
                return null;
            }
            if (workouts == null || workouts.getWorkouts() == null) {
                return files;
            }
            for (List<Long> triple : workouts.getWorkouts()) {
                // Entries with fewer than three values are skipped rather than failing the whole
                // list.
                if (triple == null || triple.size() < 3) {
                    continue;
                }
                Workout workout = Workout.Companion.from(triple);
                String name = workout.getFileNameForDelete();
                files.add(new XossDeviceFile(name, workout.getFileSize(), new File(dir, name).getAbsolutePath()));
            }
            return files;
        }
        // Splitting on \r?\n accepts both Unix and Windows line ends.
        for (String line : text.split("\\r?\\n")) {
            String[] parts = line.trim().split("\\s+");
            // A blank line trims to one empty part and is skipped; any columns after the size are
            // ignored.
            if (parts.length < 2) {
                continue;
            }
            long size;
            try {
                size = Long.parseLong(parts[1]);
            } catch (NumberFormatException e) {
                continue;
            }
            // Example: "a.fit 1024" in folder /w gives name a.fit, size 1024 and path /w/a.fit;
            // "a.fit big" is skipped.
            files.add(new XossDeviceFile(parts[0], size, new File(dir, parts[0]).getAbsolutePath()));
        }
        return files;
    }

    private static boolean isNamed(String name, String listName) {
        // Example: " /x/FileList.TXT " matches the file list name.
        return name != null && new File(name.trim()).getName().equalsIgnoreCase(listName);
    }
}
