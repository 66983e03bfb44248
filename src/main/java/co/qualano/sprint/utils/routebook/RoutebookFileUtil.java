/*
 * Builds the download URL and the local paths for a route file, keyed by its id. Files go under
 * the route external directory, in a folder named by the id. There the download is written as
 * temp.zip, and the route file is named by the id plus the route file type suffix.
 */
package co.qualano.sprint.utils.routebook;

import co.qualano.sprint.net.ApiClientConfigs;

import com.lorvodex.lib.common.BaseApplication;

import im.evrolio.lib.devices.sprint.xoss.sgfiles.XOSSSGFileHelper;

public final class RoutebookFileUtil {
    public static final RoutebookFileUtil INSTANCE = new RoutebookFileUtil();
    private static final String TEMP_FILE_NAME = "temp.zip";

    private RoutebookFileUtil() {

    }

    public static String getDownloadPath(long id) {
        // Example: id 42 gives BASE_URL followed by api/v3/route/42/download/.
        return ApiClientConfigs.BASE_URL + "api/v3/route/" + id + "/download/";
    }

    public static String getTEMP_FILE_NAME() {
        return TEMP_FILE_NAME;
    }

    public static String getRoutebookDonwloadDirFilePath(long id) {
        return BaseApplication.get().getExternalDir(BaseApplication.EXTERNAL_DIR_TYPE_ROUTE) + "/" + id + "/";
    }

    public static String getRoutebookDonwloadOutputFilePath(long id) {
        return BaseApplication.get().getExternalDir(BaseApplication.EXTERNAL_DIR_TYPE_ROUTE) + "/" + id + "/" + TEMP_FILE_NAME;
    }

    public static String getRoutebookDonwloadRoFilePath(long id) {
        return BaseApplication.get().getExternalDir(BaseApplication.EXTERNAL_DIR_TYPE_ROUTE) + "/" + id + "/" + id + "." + XOSSSGFileHelper.FILETYPE.ROUTE.getSuffix();
    }
}
