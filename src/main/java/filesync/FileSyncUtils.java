/*
 * Builds folder paths under one app-private root and answers questions about files by path:
 * existence, synced state, size in a chosen unit, copying and recursive deletion. Every path check
 * first rejects null, empty and blank paths through isPathValid. The builder variants all forward
 * to getDirPath, so each one builds and makes the same folder.
 */
package filesync;

import android.text.TextUtils;

import com.lorvodex.lib.common.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Paths under the app's private external folder (the external files dir joined with
 * BaseApplication.getBaseExternalPath()), and the file checks the sync and route-book screens make.
 * The path builders create the folder they name and return it as written, without adding a trailing
 * separator.
 */
public final class FileSyncUtils {

    /**
     * Unit codes for getFileSize; any other value returns bytes.
     */
    private static final int SIZE_TYPE_B = 1;
    private static final int SIZE_TYPE_KB = 2;
    private static final int SIZE_TYPE_MB = 3;
    private static final int SIZE_TYPE_GB = 4;

    private FileSyncUtils() {
    }

    /** The base folder, or a folder under it made of the given parts. */
    public static String getDirPath(String... parts) {
        BaseApplication app = BaseApplication.get();
        StringBuilder sb = new StringBuilder();
        sb.append(app.getExternalFilesDir(null));
        sb.append(app.getBaseExternalPath());
        for (String part : parts) {
            // A separator is added only when the text does not already end in one, and one leading
            // separator is stripped from each part. So parts "route" and "/maps" join as
            // ".../route/maps".
            if (sb.length() == 0 || sb.charAt(sb.length() - 1) != File.separatorChar) {
                sb.append(File.separatorChar);
            }
            sb.append(part.startsWith(File.separator) ? part.substring(1) : part);
        }
        String path = sb.toString();
        File dir = new File(path);
        // Every part, the last one too, is made as a folder, so a path that names a file creates a
        // folder of that name. With no parts, the root itself is made.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static String buildPath(String... parts) {
        return getDirPath(parts);
    }

    public static String buildFullPath(String relativePath) {
        return getDirPath(relativePath);
    }

    public static String makeDirs(String... parts) {
        return getDirPath(parts);
    }

    public static boolean isPathValid(String path) {
        // Null, empty and whitespace-only paths all fail.
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(path.trim());
    }

    public static boolean fileExists(String path) {
        return isPathValid(path) && new File(path).exists();
    }

    public static boolean exists(String path) {
        return fileExists(path);
    }

    /** A file counts as synced once its local copy exists and is not empty. */
    public static boolean isFileSynced(String path) {
        if (!isPathValid(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    public static boolean isSynced(String path) {
        return isFileSynced(path);
    }

    /**
     * Size of a file, or of all files under a folder, in the unit sizeType names
     * ({@link #SIZE_TYPE_B}, {@link #SIZE_TYPE_KB}, {@link #SIZE_TYPE_MB}, {@link #SIZE_TYPE_GB}).
     */
    public static double getFileSize(String path, int sizeType) {
        // An invalid path counts as 0 bytes; 3,145,728 bytes are 3072.0 KB or 3.0 MB.
        long bytes = isPathValid(path) ? sizeOf(new File(path)) : 0;
        switch (sizeType) {
            case SIZE_TYPE_KB:
                return bytes / 1024d;
            case SIZE_TYPE_MB:
                return bytes / 1048576d;
            case SIZE_TYPE_GB:
                return bytes / 1073741824d;
            default:
                return bytes;
        }
    }

    /** Size in megabytes, rounded half up to the given number of decimals. */
    public static double getFileSizeMb(String path, int decimals) {
        // 1,572,864 bytes are 1.5 MB. With 0 decimals HALF_UP rounds it to 2.0; with 1 decimal it
        // stays 1.5.
        return BigDecimal.valueOf(getFileSize(path, SIZE_TYPE_MB)).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    private static long sizeOf(File file) {
        if (file.isDirectory()) {
            long total = 0;
            // listFiles gives null for an unreadable folder, which then adds 0.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    total += sizeOf(child);
                }
            }
            return total;
        }
        return file.exists() ? file.length() : 0;
    }

    /** Copies src into dir under the given name, making dir if needed. */
    public static boolean copyFile(File src, File dir, String name) {
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // An existing file of that name is overwritten. A failure to open or copy is printed and
        // gives false.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(new File(dir, name))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(String path) {
        return isPathValid(path) && deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        // Children go first because File.delete fails on a folder that is not empty. Their results
        // are ignored, so only the top-level delete decides the result, and it is false if
        // anything inside remained.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** Opens a file bundled in the app's assets, e.g. "js/bridge.js". */
    public static InputStream openStream(String assetPath) throws IOException {
        // The path is relative to the assets root, and the caller must close the returned stream.
        return BaseApplication.get().getAssets().open(assetPath);
    }
}
