/*
 * Fetches the list of API servers from a fixed default domain, pings each listed address, and
 * hands the list to a listener on the Android main thread. A lazily created singleton owns one
 * OkHttpClient with 30 second timeouts and a HostOverrideInterceptor. clear drops the client, and
 * getGlobalServers rebuilds it when needed. The HTTP call, JSON parsing and pings run on the
 * RxJava io scheduler. getTheFastOne then picks the entry with the lowest ping that is not -1.
 */
package co.qualano.sprint.net;

import android.accounts.NetworkErrorException;
import android.net.Uri;

import app.net.HostOverrideInterceptor;

import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.ServerBean;
import co.qualano.sprint.utils.kt.Ping;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import logging.Logger;

public class HostManager {

    private static final String PROTOCOL_DEFAULT = "https://";

    private static final String DOMAIN_DEFAULT = PROTOCOL_DEFAULT + "api.example/";

    private static final String URL_CHECKER = "api/v2/server/";

    /**
     * Public static field that getInstance fills. Access it through getInstance so the instance
     * exists first.
     */
    public static HostManager instance;

    private OkHttpClient client;

    private HostManager() {
        initHttpClient();
    }

    private void initHttpClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HostOverrideInterceptor())
                .build();
    }

    /**
     * Only getGlobalServers uses the client, and it rebuilds the client on its next call.
     */
    public void clear() {
        client = null;
    }

    public static HostManager getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists. The
        // inner check stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (HostManager.class) {
                if (instance == null) {
                    instance = new HostManager();
                }
            }
        }
        return instance;
    }

    private Request getRequest() {
        // Joins DOMAIN_DEFAULT and URL_CHECKER into one URL; appendEncodedPath keeps the slashes
        // as path separators.
        Uri uri = Uri.parse(DOMAIN_DEFAULT).buildUpon().appendEncodedPath(URL_CHECKER).build();

        return new Request.Builder()
                .url(uri.toString())
                .header("User-Agent", "Android")
                .addHeader("Accept", "application/json")
                .addHeader("Content-type", "application/json")
                .build();
    }

    /**
     * Returns null for a null or empty list. Otherwise it starts from the first entry and keeps
     * the lowest ping that is not -1. Example: pings [-1, 80, 40] give 80 (it replaces the -1
     * start) and then 40 (40 < 80). If every ping is -1, the first entry is returned. On a tie,
     * the earlier entry stays because the comparison is strict.
     */
    public static ServerBean getTheFastOne(List<ServerBean> list) {
        if (null == list || list.isEmpty()) {
            return null;
        }
        ServerBean fast = list.get(0);
        for (ServerBean serverBean : list) {
            if (serverBean.getPing() != -1) {
                // a server whose ping failed (-1) never counts as the fastest
                if (fast.getPing() == -1 || serverBean.getPing() < fast.getPing()) {
                    fast = serverBean;
                }
            }
        }
        return fast;
    }

    public void getGlobalServers(OnHostArrivalListener onHostArrivalListener) {

        // The client is null after clear, so it is rebuilt here.
        if (client == null)
            initHttpClient();

        // Emits the parsed response for a successful status, or a NetworkErrorException otherwise.
        // onCompleted is called after either branch.
        Observable.<GenericResponse<List<ServerBean>>>create(subscriber -> {

            try {
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(getRequest()));
                if (response.isSuccessful()) {

                    // string() reads the whole body into memory, and the full body is then written
                    // to the log.
                    String body = response.body().string();
                    Logger.log("response", " response : " + response + " body : " + body);
                    // The anonymous TypeToken keeps the generic type
                    // GenericResponse<List<ServerBean>>, so Gson builds ServerBean objects for the
                    // list elements.
                    GenericResponse<List<ServerBean>> bean = new Gson().fromJson(body, new TypeToken<GenericResponse<List<ServerBean>>>() {
                    }.getType());
                    subscriber.onNext(bean);
                } else {
                    subscriber.onError(new NetworkErrorException());
                }
                subscriber.onCompleted();
            } catch (IOException e) {
                subscriber.onError(e);
            }
        }).flatMap(response -> {
            // Addresses are pinged one after another on the io thread, so the wait grows with the
            // number of servers. When isSuccess is false, getData is passed on without pings.
            if (response.isSuccess()) {
                List<ServerBean> serverBeans = response.getData();
                for (ServerBean item : serverBeans) {
                    double time = Ping.Companion.ping(item.getAddress());
                    item.setPing(time);
                }
            }
            return Observable.just(response.getData());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ServerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the non-successful status and an IOException end up here. A null
                        // listener just skips the callback.
                        e.printStackTrace();
                        if (onHostArrivalListener != null) {
                            onHostArrivalListener.onError();
                        }
                    }

                    @Override
                    public void onNext(List<ServerBean> serverBeans) {
                        // Receives the pinged list; a null listener is skipped.
                        if (onHostArrivalListener != null) {
                            onHostArrivalListener.onServers(serverBeans);
                        }
                    }
                });

    }

    /**
     * Callback for getGlobalServers. Either method is invoked on the main thread.
     */
    public interface OnHostArrivalListener {
        void onServers(List<ServerBean> list);

        void onError();
    }
}
