/*
 * Downloads a URL to a given file path through the shared API client stack. It uses its own config
 * with 300 second timeouts, no retry and the same cookie provider, but no JSON content-type
 * header. The signed-in user's token is added as an "Authorization" query parameter. ApiHelper
 * checks the response, and then the body is streamed into the file.
 */
package co.qualano.sprint.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.utils.ApiHelper;

import com.lorvodex.lib.net.core.ApiRequestImpl;
import com.lorvodex.lib.net.core.ApiResponse;
import com.lorvodex.lib.net.core.RequestConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class FileDownloadClient extends XossDefaultApiClient implements IFileDownloadClient {

    public FileDownloadClient() {
        super(new RequestConfig.Builder()
                .setReadTimeout(300L, TimeUnit.SECONDS)
                .setConnectTimeout(300L, TimeUnit.SECONDS)
                .setMarker(new AppCookieProvider())
                .setRetryOnFailure(false)
                .build());
    }

    @Nullable
    @Override
    public File download(@NonNull String url, @NonNull String filePath) throws IOException {

        ApiResponse response = execute(new ApiRequestImpl.Builder()
                .addQueryParam("Authorization", "TOKEN " + AccountManager.getInstance().getToken())
                .setUrl(url)
                .get().build());

        // The response check runs before the target file is opened or created.
        ApiHelper.checkResponseAndThrow(response);

        // try-with-resources closes the response stream on every path, including the null return.
        try (InputStream in = response.byteStream()) {
            File file = new File(filePath);
            // An existing file is truncated and overwritten. If the file is missing and
            // createNewFile returns false, null is returned and nothing is written.
            if (file.exists() || file.createNewFile()) {
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // save file here
                    byte[] buffer = new byte[1024 * 1024 * 4];

                    int len;
                    // If read or write throws, both streams are still closed.
                    while ((len = in.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                }
                return file;
            }
            return null;
        }
    }
}
