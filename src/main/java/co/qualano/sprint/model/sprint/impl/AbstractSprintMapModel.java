/*
 * Holds the list of sprint map regions, indexes every map and nested sub-map by id, and downloads
 * map files over HTTP into a work directory. setSprintMaps must run before lookups or downloads,
 * since getSprintMapById and the name searches read the cache it builds. loadSprintMapsFromServer
 * and loadSprintMapsFromFile supply the list, and the server copy is saved as the file the local
 * loader reads first. downloadMapById streams a file on an io thread, reports buffered progress
 * and the final status through the callback on the main thread, and keeps a subscription per map
 * id so a second start for the same map is refused; release cancels those downloads and drops the
 * callback.
 */
package co.qualano.sprint.model.sprint.impl;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.collection.LongSparseArray;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.sprint.SprintMapModel;
import co.qualano.sprint.net.ApiClientConfigs;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.ble.AppStorageHelper;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.sprint.entity.SprintMaps;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class AbstractSprintMapModel implements SprintMapModel {

    /**
     * File name shared by the list saved from the server in the work directory and the bundled
     * asset that loadSprintMapsFromFile falls back to.
     */
    protected static final String STATIC_MAP_LIST = "sprint_maps.json";
    private static final String MAP_JSON_URL = ApiClientConfigs.BASE_URL + "api/v2/map";
    /**
     * Shared by every instance of every subclass and created once, on first use, with 5-second
     * connect and read timeouts.
     */
    private static OkHttpClient client;
    protected Context context;
    protected Callback callback;
    /**
     * Top-level list exactly as last passed to setSprintMaps; the reference is stored as given.
     */
    private List<SprintMaps> sprintMaps;
    /**
     * Flat index from map id to map that covers the top-level list and every nested sub-map; null
     * until setSprintMaps receives a non-null list.
     */
    private LongSparseArray<SprintMaps> cacheMaps;
    /**
     * One download subscription per map id; a new download for the same id replaces the entry, and
     * only release clears the array.
     */
    private LongSparseArray<Subscription> downloadSubs;

    public AbstractSprintMapModel(Context context) {
        this.context = context;
    }

    /**
     * Depth-first walk that puts a map before its sub-maps, so when two maps share an id the one
     * visited later wins; for example, a child carrying its parent's id replaces the parent in the
     * index.
     */
    private void buildMapCache(SprintMaps sprintMap, LongSparseArray<SprintMaps> cacheMaps) {
        List<SprintMaps> subMaps = sprintMap.getMaps();
        cacheMaps.put(sprintMap.getId(), sprintMap);
        if (subMaps != null) {
            for (SprintMaps subMap : subMaps) {
                buildMapCache(subMap, cacheMaps);
            }
        }
    }

    /**
     * Names the file from id and version, so map 42 at version 3 becomes "42_V3.map" in the work
     * directory; after a version change the old file no longer counts as downloaded.
     */
    protected File createFile(SprintMaps sprintMap) {
        if (sprintMap == null) {
            return null;
        }

        return new File(getWorkDir(), sprintMap.getId() + "_V" + sprintMap.getVersion() + ".map");
    }

    protected OkHttpClient createHttpClient() {
        if (client != null) {
            return client;
        }

        client = new OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        return client;
    }

    /**
     * Removes only this id's cache entry, leaving its sub-maps in the index, the sprintMaps list
     * unchanged and any file in place. The deleted status is sent whenever the cache holds at
     * least one entry, even when this id was not cached, and never when the cache is empty or
     * unset.
     */
    @Override
    public void deleteById(long id) {
        if (cacheMaps != null && cacheMaps.size() > 0) {
            SprintMaps sprintMaps = getSprintMapById(id);
            if (sprintMaps != null) {
                cacheMaps.remove(id);
            }

            notifyMapsStatus(id, DeviceFileStatus.STATUS_DELETED);
        }
    }

    @Override
    public boolean downloadMapById(final long mapId) {
        // A map whose subscription is still active is not started again; false is returned and no
        // status is sent.
        if (isDownloading(mapId)) {
            return false;
        }

        // Sent on the calling thread before any work starts, so the callback sees the downloading
        // status ahead of any progress.
        notifyMapsStatus(mapId, DeviceFileStatus.STATUS_DOWNLOADING);

        Observable.OnSubscribe<Float> onSubscribe
                = new Observable.OnSubscribe<Float>() {
            @Override
            public void call(Subscriber<? super Float> subscriber) {
                // Runs on an io thread when the observable is subscribed; the id must still be
                // cached then, because the URL and the file path both come from the cached entry.
                SprintMaps sprintMaps = getSprintMapById(mapId);
                String filePath = getPath(sprintMaps.getId());
                // Bytes go to a ".tmp" sibling that is renamed to the final path only after the
                // whole body is written, so isDownloaded and isSynced, which test the final path,
                // never report a half-written file.
                File mapFile = new File(filePath + ".tmp");

                OkHttpClient client = createHttpClient();
                Request request = new Request.Builder()
                        .url(sprintMaps.getUrl())
                        .get()
                        .build();

                try {
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        long totalLength = responseBody.contentLength();
                        InputStream is = responseBody.byteStream();
                        FileOutputStream fos = new FileOutputStream(mapFile);
                        byte[] buffer = new byte[4096];
                        int len;
                        float percent;
                        float currentCount = 0;
                        float last = -1;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);

                            currentCount += len;
                            // Fraction of the body written so far: after 4096 bytes of an
                            // 8192-byte body this is 0.5. A value equal to the previous one is not
                            // emitted again.
                            percent = currentCount / totalLength;
                            if (last != percent) {
                                subscriber.onNext(percent);
                            }

                            last = percent;
                        }

                        fos.close();
                        is.close();
                        responseBody.close();

                        // rename
                        mapFile.renameTo(new File(filePath));
                    } else {
                        response.close();
                        subscriber.onError(new IOException("HTTP " + response.code()));
                        return;
                    }

                    // Only a 2xx response completes; any other status is reported as a failure.
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        };

        // The download runs on an io thread, while progress and status reach the callback on the
        // main thread.
        Subscription subscription = Observable.create(onSubscribe)
                // 每1000ms更新一次进度
                .buffer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Float>>() {
                    @Override
                    public void onNext(List<Float> updates) {
                        // Each one-second list can be empty; only its first value is forwarded, so
                        // a window holding 0.2, 0.4 and 0.6 reports 0.2.
                        if (!updates.isEmpty()) {
                            notifyProgressUpdate(mapId, updates.get(0));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Reached only after the rename step has run.
                        notifyMapsStatus(mapId, DeviceFileStatus.STATUS_DOWNLOADED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors, file write errors and non-2xx responses all end here
                        // with the same failure status.
                        notifyMapsStatus(mapId, DeviceFileStatus.STATUS_DOWNLOAD_FAIL);
                    }
                });

        if (downloadSubs == null) {
            downloadSubs = new LongSparseArray<>();
        }

        // Stored after subscribing, for isDownloading to check; once the stream completes or fails
        // the subscriber is unsubscribed, so the same map can then be downloaded again.
        downloadSubs.put(mapId, subscription);
        return true;
    }

    @Override
    public String getPath(long id) {
        // An uncached id gives a null path.
        File file = createFile(getSprintMapById(id));
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * Scans the index in ascending id order, since LongSparseArray keeps its keys sorted, so the
     * lowest id with a matching English name wins. The cache must have been built by setSprintMaps
     * before calling.
     */
    @Override
    public SprintMaps getSprintMapByEnglishName(String name) {
        if (name == null) {
            return null;
        }

        int size = cacheMaps.size();
        for (int i = 0; i < size; i++) {
            SprintMaps sprintMaps = cacheMaps.valueAt(i);
            if (sprintMaps != null && name.equals(sprintMaps.getNameEn())) {
                return sprintMaps;
            }
        }
        return null;
    }

    @Override
    public SprintMaps getSprintMapById(long id) {
        return cacheMaps != null ? cacheMaps.get(id) : null;
    }

    /**
     * Same ascending-id scan as getSprintMapByEnglishName, matching on getName instead.
     */
    @Override
    public SprintMaps getSprintMapByName(String name) {
        if (name == null) {
            return null;
        }

        int size = cacheMaps.size();
        for (int i = 0; i < size; i++) {
            SprintMaps sprintMaps = cacheMaps.valueAt(i);
            if (sprintMaps != null && name.equals(sprintMaps.getName())) {
                return sprintMaps;
            }
        }
        return null;
    }

    @Override
    public List<SprintMaps> getSprintMaps() {
        return sprintMaps;
    }

    /**
     * Directory holding both the saved map list and the downloaded map files.
     */
    protected String getWorkDir() {
        return AppStorageHelper.getWorkDir(13, null);
    }

    protected boolean hasMap(long mapId) {
        return cacheMaps != null && cacheMaps.get(mapId) != null;
    }

    /**
     * True only when the file for the map's current version exists at its final path; an uncached
     * id gives false.
     */
    @Override
    public boolean isDownloaded(long mapId) {
        SprintMaps sprintMaps = getSprintMapById(mapId);
        if (sprintMaps == null) {
            return false;
        }

        File mapFile = createFile(sprintMaps);
        return mapFile != null && mapFile.exists();
    }

    @Override
    public boolean isDownloading(long mapId) {
        Subscription subscription = downloadSubs != null ? downloadSubs.get(mapId) : null;
        return subscription != null && !subscription.isUnsubscribed();
    }

    /**
     * Same existence test as isDownloaded.
     */
    @Override
    public boolean isSynced(long id) {
        File file = createFile(getSprintMapById(id));
        return file != null && file.exists();
    }

    /**
     * Reads the list saved by loadSprintMapsFromServer when present, otherwise the bundled asset,
     * as UTF-8, and parses only its "continent" array into maps. A missing "continent" key raises
     * JSONException, and the result is returned without being cached.
     */
    protected List<SprintMaps> loadSprintMapsFromFile() throws IOException, JSONException {
        File file = new File(getWorkDir(), STATIC_MAP_LIST);

        Gson gson = new GsonBuilder().create();

        Source src = file.exists() ? Okio.source(file) : Okio.source(context.getAssets().open(STATIC_MAP_LIST));
        BufferedSource bufferedSource = Okio.buffer(src);
        String json = bufferedSource.readString(Charset.forName("utf-8"));

        bufferedSource.close();

        if (json == null) {
            throw new FileNotFoundException("No such file : " + STATIC_MAP_LIST);
        }

        JSONObject jsonObject = new JSONObject(json);
        String infoList = jsonObject.getJSONArray("continent").toString();

        List<SprintMaps> sprintMaps = gson.fromJson(infoList, new TypeToken<List<SprintMaps>>() {
        }.getType());
        return sprintMaps;
    }

    /**
     * Blocking request authorized with "TOKEN " followed by the account token. On a 2xx response
     * the raw body overwrites the saved list file before parsing, so a later
     * loadSprintMapsFromFile reads this copy; any other status returns null and leaves the file
     * untouched.
     */
    protected List<SprintMaps> loadSprintMapsFromServer() throws IOException, JSONException {
        OkHttpClient client = createHttpClient();
        Request request = new Request.Builder()
                .url(MAP_JSON_URL)
                .header("Authorization", "TOKEN " + AccountManager.getInstance().getToken())
                .get()
                .build();

        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
        if (response.isSuccessful()) {
            String json = response.body().string();
            File workFile = new File(getWorkDir(), STATIC_MAP_LIST);

            BufferedSource bufferedSource = Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes())));
            BufferedSink bufferedSink = Okio.buffer(Okio.sink(workFile));

            bufferedSource.readAll(bufferedSink);

            bufferedSource.close();
            bufferedSink.close();

            JSONObject jsonObject = new JSONObject(json);
            json = jsonObject.getJSONArray("continent").toString();
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(json, new TypeToken<List<SprintMaps>>() {
            }.getType());
        }

        return null;
    }

    /**
     * The callback is optional; with none set, or after release, status changes are dropped.
     */
    protected void notifyMapsStatus(long id, DeviceFileStatus status) {
        if (callback != null) {
            callback.onMapStatus(id, status.getStatus());
        }
    }

    protected void notifyProgressUpdate(long id, float progress) {
        if (callback != null) {
            callback.onProgressUpdate(id, progress);
        }
    }

    /**
     * Overriding subclasses must call this. Unsubscribing stops running downloads from reporting,
     * and the callback and context are dropped.
     */
    @CallSuper
    @Override
    public void release() {
        callback = null;
        context = null;

        if (downloadSubs != null) {
            int size = downloadSubs.size();
            for (int i = 0; i < size; i++) {
                Subscription subscription = downloadSubs.valueAt(i);
                if (subscription != null) {
                    subscription.unsubscribe();
                }
            }

            downloadSubs.clear();
        }
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Builds a fresh index for a non-null list; null empties the existing index but keeps the
     * object.
     */
    public void setSprintMaps(List<SprintMaps> sprintMaps) {
        this.sprintMaps = sprintMaps;
        if (sprintMaps != null) {
            cacheMaps = new LongSparseArray<>();

            for (SprintMaps sprintMap : sprintMaps) {
                buildMapCache(sprintMap, cacheMaps);
            }
        } else {
            if (cacheMaps != null) {
                cacheMaps.clear();
            }
        }
    }

    /**
     * Always returns false; this class performs no device transfer.
     */
    @Override
    public boolean syncWithDevice(SprintMaps sprintMap) {
        return false;
    }
}
