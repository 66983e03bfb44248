/*
 * Builds Uris and intents that point at local files and picks the method by API level. On API 24
 * and later it goes through androidx FileProvider with a fixed authority and grants the receiving
 * app temporary read access, and write access when asked. Below API 24 it uses a plain file Uri
 * and adds no grant flags. The File-based setIntentDataAndType gets its Uri from getUriForFile,
 * which calls getUriForFile24.
 */
package co.qualano.sprint.ui.devices.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProvider7 {

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            intent.setDataAndType(getUriForFile(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * Takes a Uri that the caller has already built, so data and type are set the same way on both
     * branches and only the grant flags depend on API level.
     */
    public static void setIntentDataAndType(Intent intent, String type, Uri uri, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(uri, type);
        }
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Uri getUriForFile24(Context context, File file) {
        // FileProvider throws IllegalArgumentException when the file is outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(context, "co.qualano.files", file);
        /**
         * 此处第二个参数是清单中 FileProvider 定义的 Authority,两者要保持一致
         */
    }
}
