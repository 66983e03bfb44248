/*
 * Configures the shared HTTP client used by the repositories: the default API config is copied
 * into a builder, given a header interceptor that supplies Authorization and User-Agent, set to
 * 30-second connect and read timeouts, and passed to the superclass. A Retrofit instance is then
 * built over the superclass's OkHttp client with Gson conversion, and create() turns service
 * interfaces into callable implementations from it.
 */
package co.qualano.sprint.net.retrofit

import android.util.Pair
import app.net.HeaderInterceptor
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.net.ApiClientConfigs
import co.qualano.sprint.net.XossDefaultApiClient
import co.qualano.sprint.utils.kt.SingletonHolder
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class XossRetrofitApiClient : XossDefaultApiClient(
    ApiClientConfigs.DEFAULT_API_CONFIG.toBuilder()
        .addInterceptor(
            HeaderInterceptor()
                .addHeaderProvider {
                    /**
                     * The token is read inside the lambda, so each time the interceptor invokes
                     * this provider it sends the account's current token.
                     */
                    Pair(
                        "Authorization",
                        "TOKEN ${AccountManager.getInstance().token}"
                    )
                }
                .addHeaderProvider {
                    Pair(
                        "User-Agent",
                        XossRetrofitApiClientKt.getUserAgent()
                    )
                }
        )
        .setConnectTimeout(30, TimeUnit.SECONDS)
        .setReadTimeout(30, TimeUnit.SECONDS)
        .build()
) {

    private var retrofit: Retrofit = Retrofit.Builder()
        .client(apiClient.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        // the config carries the gateway URL as its user agent (RequestConverter reads it the same way)
        .baseUrl(config.userAgent)
        .build()

    // A null class fails at c!! with a NullPointerException before Retrofit is reached.
    fun <T> create(c: Class<T>?): T {
        return retrofit.create(c!!) ?: throw RuntimeException("Api service is null!")
    }


    companion object : SingletonHolder<XossRetrofitApiClient>(::XossRetrofitApiClient)
}
