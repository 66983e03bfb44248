/*
 * Downloads a URL to a file path on the IntentService worker thread and reports the outcome
 * through package-scoped broadcasts. The static download methods pack the URL, the output path and
 * an optional cache flag into an Intent, and its action selects silent or progress-reporting mode.
 * onHandleIntent unpacks the Intent and runs downloadNotify, which reuses an existing file unless
 * told to ignore it. Otherwise it streams the response into a temp file in the target directory
 * and renames that file onto the path. The OkHttp client is built in onCreate and dropped in
 * onDestroy.
 */
package co.qualano.sprint.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import co.qualano.sprint.kernel.account.AccountManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载服务
 */

public class DownloadService extends IntentService {

    private static final String TAG = "DownloadService";

    /**
     * Shared by every request handled during this service's lifetime, because initClient leaves an
     * existing client in place.
     */
    OkHttpClient mClient;

    /**
     * Extra keys shared with receivers. Each broadcast carries the output path and the URL so that
     * a listener can match it to its own request.
     */
    public static final String EXTRA_DOWNLOAD_URL = "im.evrolio.uri";

    public static final String EXTRA_OUTPUT_PATH = "im.evrolio.output_path";

    public static final String EXTRA_PROGRESS = "im.evrolio.progress";

    public static final String EXTRA_DOWNLOAD_IGNORE_CACHE = "im.evrolio.download_ignore_cache";

    private static final String NOTIFY_TAG = "im.evrolio.download";

    private static final String ACTION_DOWNLOAD_NOTIFY = "im.evrolio.download_notify";

    private static final String ACTION_DOWNLOAD_SILENTLY = "im.evrolio.download_silently";

    public static final String ACTION_DOWNLOAD_COMPLETED = "im.evrolio.download_completed";

    public static final String ACTION_DOWNLOAD_FAIL = "im.evrolio.download_fail";

    public static final String ACTION_DOWNLOAD_PROGRESS = "im.evrolio.download_progress";

    private int downloadCount;

    /**
     * Defaults to silent mode, so no progress broadcasts are sent. The cache flag is left out and
     * is read as false.
     */
    public static void download(Context context, String url, String outputPath) {
        download(context, url, outputPath, true);
    }

    public static void download(Context context, String url, String outputPath, boolean isSilently) {
        Intent intent = new Intent(isSilently ? ACTION_DOWNLOAD_SILENTLY : ACTION_DOWNLOAD_NOTIFY);
        intent.putExtra(EXTRA_DOWNLOAD_URL, url);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OUTPUT_PATH, outputPath);
        context.startService(intent);
    }

    /**
     * Also stores the cache flag. Passing true forces a fresh download even when the output file
     * already exists.
     */
    public static void download(Context context, String url, String outputPath, boolean isSilently,
                                boolean isIgnoreCache) {
        Intent intent = new Intent(isSilently ? ACTION_DOWNLOAD_SILENTLY : ACTION_DOWNLOAD_NOTIFY);
        intent.putExtra(EXTRA_DOWNLOAD_URL, url);
        intent.putExtra(EXTRA_DOWNLOAD_IGNORE_CACHE, isIgnoreCache);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OUTPUT_PATH, outputPath);
        context.startService(intent);
    }

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Looks up the MIME type for the text after the last dot, so "a.b.mp4" gives the type for
     * "mp4". A name with no dot yields null.
     */
    private String getMimeType(String filename) {
        String suffix = null;
        int dot = filename.lastIndexOf(".");
        if (dot != -1) {
            suffix = filename.substring(dot + 1);
        }
        if (suffix == null)
            return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
    }

    /**
     * The read timeout limits each socket read, not the whole download, so a slow but steady
     * transfer can run longer than ten seconds.
     */
    private void initClient() {
        if (mClient != null) {
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        mClient = builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initClient();
        downloadCount = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a later onCreate builds a fresh client through initClient.
        mClient = null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        String url = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        String outputPath = intent.getStringExtra(EXTRA_OUTPUT_PATH);
        boolean isIgnoreCache = intent.getBooleanExtra(EXTRA_DOWNLOAD_IGNORE_CACHE, false);
        // Any action other than the silent one, including a null action, selects notify mode.
        if (ACTION_DOWNLOAD_SILENTLY.equals(action)) {
            downloadNotify(url, outputPath, false, isIgnoreCache);
        } else {
            downloadNotify(url, outputPath, true, isIgnoreCache);
        }
    }

    /**
     * Returns without any broadcast when the URL or the path is empty.
     */
    void downloadNotify(String url, String path, boolean isNotify, boolean isIgnoreCache) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return;
        }

        // Every download sends the current account token as "TOKEN " followed by the token.
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("Authorization", "TOKEN " + AccountManager.getInstance().getToken())
                .build();
        File file = new File(path);
        File dir = file.getParentFile();
        // The parent directory must exist before the temp file can be created in it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file counts as done and is reported as a success without any network call.
        if (!isIgnoreCache &&  file.exists()) {
            Log.d(TAG, "The file has been downloaded");
            notifySuccess(url, path);
        } else {
            try {
                Response response = FirebasePerfOkHttpClient.execute(mClient.newCall(request));
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    // Writing to a temp file in the same directory keeps a partial download away
                    // from the final path until the rename.
                    File tmp = File.createTempFile("tmp", null, dir);
                    long length = body.contentLength();
                    // Both streams are closed even when read or write throws.
                    try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(tmp)) {
                        byte[] buff = new byte[1024 * 4];
                        int len;
                        float read = 0;
                        while ((len = is.read(buff)) != -1) {
                            os.write(buff, 0, len);
                            read += len;
                            // Gives the percentage of the content length: 4096 bytes read of 16384
                            // gives 25. Because read is a float, the division is not truncated to
                            // zero.
                            int progress = (int) (read / length * 100f);
                            if (isNotify) {
                                notifyProgress(progress, url, path);
                            }
                            Log.d(TAG, "progress: " + progress);
                        }
                    }
                    body.close();
                    // Moves the finished temp file onto the requested path before the success
                    // broadcast.
                    tmp.renameTo(file);
                    notifySuccess(url, path);
                } else {
                    Log.d(TAG, "download fail");
                    notifyFail(url, path);
                }
            } catch (IOException e) {
                notifyFail(url, path);
            }
        }
    }

    /**
     * setPackage limits delivery to receivers in this app's own package.
     */
    void notifySuccess(String url, String path) {
        Intent intent = new Intent(ACTION_DOWNLOAD_COMPLETED);
        intent.putExtra(EXTRA_OUTPUT_PATH, path);
        intent.putExtra(EXTRA_DOWNLOAD_URL, url);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    void notifyProgress(int progress, String url, String path) {
        Intent intent = new Intent(ACTION_DOWNLOAD_PROGRESS);
        intent.putExtra(EXTRA_OUTPUT_PATH, path);
        intent.putExtra(EXTRA_DOWNLOAD_URL, url);
        intent.putExtra(EXTRA_PROGRESS, progress);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    void notifyFail(String url, String path) {
        Intent intent = new Intent(ACTION_DOWNLOAD_FAIL);
        intent.putExtra(EXTRA_OUTPUT_PATH, path);
        intent.putExtra(EXTRA_DOWNLOAD_URL, url);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
