/*
 * Writes archives with ZipOutputStream by walking the file tree recursively, and reads them back
 * entry by entry with ZipInputStream. Both directions stream through copy with an 8 KB buffer, so
 * no file is held in memory whole. Entry names use "/", and a trailing "/" marks a folder, which
 * is how ZipEntry.isDirectory tells folders apart when unzipping.
 */
package co.qualano.sprint.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zips a file or folder (the logs sent to support) and unzips an archive into a folder (a
 * downloaded route book).
 */
public class ZipUtil {

    /**
     * Zips the file or the folder at {@code srcPath} (with its sub-folders) into {@code zipPath}.
     */
    public static void Zip(String srcPath, String zipPath) throws IOException {
        File source = new File(srcPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // The folder's own name is left out: for logs/a.txt and logs/sub/b.txt the entries are
            // a.txt, sub/ and sub/b.txt; a folder that cannot be listed gives an archive with no
            // entries.
            if (source.isDirectory()) {
                File[] children = source.listFiles();
                if (children != null) {
                    for (File child : children) {
                        zip(out, child, child.getName());
                    }
                }
            } else {
                zip(out, source, source.getName());
            }
        }
    }

    private static void zip(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            // The folder gets its own entry before its children, so empty folders survive the
            // round trip.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    zip(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    /**
     * Unzips the archive at {@code zipPath} into the folder {@code outPath}; an entry that would
     * land outside the folder is refused.
     */
    public static void UnZipFolder(String zipPath, String outPath) throws IOException {
        // Canonical form resolves ".." and symbolic links, so the prefix test below compares real
        // paths.
        File outDir = new File(outPath).getCanonicalFile();
        if (!outDir.exists() && !outDir.mkdirs()) {
            throw new IOException("Cannot make " + outDir);
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName()).getCanonicalFile();
                // Appending the separator refuses a sibling such as out2 when the folder is out,
                // and also an entry that resolves to the folder itself; one refused entry stops
                // the whole unzip, leaving the files already written in place.
                if (!target.getPath().startsWith(outDir.getPath() + File.separator)) {
                    throw new IOException("Entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    // copy stops at the end of the current entry, because ZipInputStream reads -1
                    // there; closing the file stream leaves the archive stream open for the next
                    // entry.
                    copy(in, out);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
