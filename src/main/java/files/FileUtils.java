/*
 * Gives a picked URI a name and a local copy, and writes text to a file. copyToFile reports
 * failure by throwing IOException, and writeToFile by returning null.
 */
package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Reading picked documents (content and file URIs) into files, and writing text files.
 */
public class FileUtils {

    /**
     * The display name of a content URI (a picked document), else the last segment of its path.
     */
    public static String getFileName(Context context, Uri uri) {
        // Only content URIs have a display name to ask for. File URIs, and a missing row or name,
        // fall back to the path's last segment.
        if ("content".equals(uri.getScheme())) {
            // try-with-resources skips closing when query returns null and closes the cursor on
            // every other path.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (name != null) {
                        return name;
                    }
                }
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * Copies what the URI opens to the file at {@code path}, which is made or overwritten.
     */
    public static void copyToFile(Context context, Uri uri, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot make " + parent);
        }
        // The output stream is opened in the same header, so the target is already created or
        // emptied when a null input stream raises the exception.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1, writing only the bytes each read
            // filled.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Writes the text (UTF-8) to the file at {@code path}, making its folder.
     *
     * @return the path, or null when it could not be written
     */
    public static String writeToFile(String text, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // A folder that cannot be made gives null before the file is opened; an existing file is
        // overwritten.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text);
            return path;
        } catch (IOException e) {
            return null;
        }
    }
}
