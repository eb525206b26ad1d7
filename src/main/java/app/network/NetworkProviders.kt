package app.network

import app.shared.image.JsonSettings
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The OkHttp client and Retrofit of the running version, as the app component provides them:
 * the older version's timeouts and TLS specs, JSON through kotlinx-serialization, and RxJava 2
 * call adapters beside suspending calls.
 */
object NetworkProviders {

    fun okHttpClient(vararg interceptors: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

    /** [baseUrl] is a given host, reached through [ApiHost]. */
    fun retrofit(client: OkHttpClient, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(ApiHost.resolve(baseUrl))
            .client(client)
            .addConverterFactory(JsonSettings.json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
