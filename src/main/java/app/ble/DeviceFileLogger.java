/*
 * Writes timestamped BLE log lines to a text file under an app storage directory. writeBleLog
 * stamps the message and asks resolveDirectory for the log folder, creating it in external app
 * storage or a fixed sdcard folder. appendToFile then adds the line to bleLog.txt there.
 */
package app.ble;

import android.content.Context;

import app.util.ToastUtil;

import com.lorvodex.lib.common.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DeviceFileLogger {

    public static Context appContext;



    /**
     * Builds external-files-dir + base path + each sub segment, falling back to
     * /mnt/sdcard/co.qualano + segments. If neither directory can be created it shows a toast and
     * returns null, so callers must handle null.
     */
    public static String resolveDirectory(String... sub){
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append writes a null external files dir as the text "null", and the path
        // is then built on that text.
        sb.append(BaseApplication.get().getExternalFilesDir(null));
        sb.append(BaseApplication.get().getBaseExternalPath());
        // Each segment gets a leading separator: resolveDirectory("ble/bleLog/") yields <files
        // dir><base path>/ble/bleLog/, keeping the trailing slash the caller passed.
        for (String s : sub){
            sb.append(File.separatorChar).append(s);
        }
        String externalDir = sb.toString();
        boolean isExternalAvailable = ensureDirectory(externalDir);

        String retDir;
        if(isExternalAvailable){
            retDir = externalDir;
        }else{
            String sdcardDir = sdcardFallbackPath(sub);
            boolean isSdcardAvailable = ensureDirectory(sdcardDir);
            if(isSdcardAvailable){
                retDir = sdcardDir;
            }else{
                ToastUtil.showShortText(BaseApplication.get(), BaseApplication.get().getBasicStrings(5));
                retDir = null;
            }
        }

        return retDir;
    }


    private static String sdcardFallbackPath(String... sub) {
        StringBuilder result = new StringBuilder().append(File.separatorChar).append("mnt")
                .append(File.separatorChar).append("sdcard").append(File.separatorChar)
                .append("co.qualano");
        for (String s : sub){
            result.append(File.separatorChar).append(s);
        }
        return result.toString();
    }

    private static boolean mkdirIfMissing(File directory) {
        // A regular file at the path counts as missing, and mkdirs then fails, so the result is
        // false.
        if(directory.exists() && directory.isDirectory()) return true;
        if(directory.mkdirs()){
            return true;
        }else{
            return false;
        }
    }


    public static boolean ensureDirectory(String path) {
        return mkdirIfMissing(new File(path));
    }

    public static void writeBleLog(String info) {
        Date d = new Date();
        // A new formatter is made per call, since SimpleDateFormat instances are not safe to share
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String ts = sdf.format(d);

        info = ts + " : " + info + "\n";

        String bleLogsDir = resolveDirectory("ble/bleLog/");
        String name = "bleLog.txt";
        // The file name is joined directly, relying on the segment's trailing slash. If
        // resolveDirectory returns null, the path becomes "nullbleLog.txt".
        appendToFile(info, bleLogsDir + name);
    }

    public static void appendToFile(String content, String path) {
        File destFile = new File(path);
        try {
            if(!destFile.exists()){
                destFile.createNewFile();
            }
            // Opened in append mode, so each call adds to the end of the file using the platform
            // default charset.
            Writer writer = new FileWriter(destFile, true);
            writer.write(content);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
