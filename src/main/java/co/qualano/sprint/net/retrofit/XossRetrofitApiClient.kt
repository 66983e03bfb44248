package co.qualano.sprint.net.retrofit

import af.a_2
import android.util.Pair
import app.net.HeaderInterceptor
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.net.ApiClientConfigs
import co.qualano.sprint.net.XossDefaultApiClient
import co.qualano.sprint.utils.kt.SingletonHolder
import java.util.concurrent.TimeUnit
import ze.j0_2

/**
 * The header providers run per request, so the token is read each time rather than fixed when this
 * client is built. Both timeouts are 30 seconds.
 */
class XossRetrofitApiClient : XossDefaultApiClient(
    ApiClientConfigs.DEFAULT_API_CONFIG.toBuilder()
        .addInterceptor(
            HeaderInterceptor()
                .addHeaderProvider {
                    Pair(
                        "Authorization",
                        "TOKEN ${AccountManager.getInstance().token}"
                    )
                }
                .addHeaderProvider {
                    Pair(
                        "User-Agent",
                        userAgent
                    )
                }
        )
        .setConnectTimeout(30, TimeUnit.SECONDS)
        .setReadTimeout(30, TimeUnit.SECONDS)
        .build()
) {

    // Built once from the configured client and base URL, and shared by every service this client
    // creates.
    private var retrofit: j0_2 = j0_2.b_2()
        .f(apiClient.oKHttpClient)
        .a(a_2.f())
        .b(config.baseUrl)
        .d()

    fun <T> create(c: Class<T>?): T {
        // Fails fast with a RuntimeException, so callers never get a null service.
        return retrofit.b(c!!) ?: throw RuntimeException("Api service is null!")
    }


    // One shared instance, so all repositories use the same client and headers.
    companion object : SingletonHolder<XossRetrofitApiClient>(::XossRetrofitApiClient)
}
