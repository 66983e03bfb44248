/*
 * Contract for saving a URL's content to a path and returning the file, or null as @Nullable
 * allows.
 */
package co.qualano.sprint.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

public interface IFileDownloadClient {

    @Nullable
    File download(@NonNull String url, @NonNull String filePath) throws IOException;
}
