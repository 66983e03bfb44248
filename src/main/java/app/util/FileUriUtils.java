/*
 * Resolves a URI to a file path in stages: file URIs give their own path, document URIs are
 * matched by provider authority, other content URIs are asked for their _data column, and every
 * miss falls through to copyToCache. dataColumn turns any provider failure into null, so apart
 * from a null uri, a null result comes only from copyToCache. getPathFromUri and getFilePath make
 * the same call.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

import files.FileUtils;

/**
 * The file path of a URI the user picked (a firmware zip, an avatar, a route file): file URIs,
 * the documents of the external storage, downloads and media providers, and content URIs that
 * name their file. Any other content is copied into the cache folder and that copy's path is
 * returned.
 */
public class FileUriUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Checked before the content scheme below, which document URIs also use, so a document URI
        // is never queried as plain content.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // The limit of 2 keeps any later colons in the path. For example,
                // primary:Download/a.zip gives the external storage root plus /Download/a.zip,
                // while another volume or an id without a colon goes to the copy.
                String[] split = documentId.split(":", 2);
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A raw: id carries the path itself after its four-character prefix.
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                try {
                    // Otherwise the id must be a number to be looked up in the public downloads
                    // table; a non-numeric id throws, is caught, and ends in the copy.
                    String path = dataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
                    if (path != null) {
                        return path;
                    }
                } catch (NumberFormatException ignored) {
                    // not a numeric download id: copied below
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = documentId.split(":", 2);
                Uri contentUri = null;
                // The part before the colon picks the media table and the part after it is the row
                // id; any other type, or a missing id, goes to the copy.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    String path = dataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                    if (path != null) {
                        return path;
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            String path = dataColumn(context, uri, null, null);
            if (path != null && new File(path).canRead()) {
                return path;
            }
        }
        return copyToCache(context, uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Asks for _data alone. The cursor is closed on every path, and no row, no column or any
        // exception all give null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"},
                selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception ignored) {
            // a provider without a _data column
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = FileUtils.getFileName(context, uri);
        if (name == null) {
            return null;
        }
        // getName keeps only the last segment of the reported name, so a name containing slashes
        // still lands directly in the cache folder.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try {
            FileUtils.copyToFile(context, uri, file.getPath());
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
