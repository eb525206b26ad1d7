/*
 * Supplies app-wide objects to a Dagger graph from the one MainApplication passed to the
 * constructor. Most providers are @Singleton, so each object is built once per component, while
 * LocationManager and ScheduleProvider are unscoped and resolved on each injection. The REST stack
 * is built in layers: provideOkHttpClient adds VennNetworkInterceptor, provideRetrofitBuilder
 * wraps that client with Moshi and RxJava2 adapters, and provideRetrofit sets the base URL from
 * AppConstants. The GraphQL client builds its own separate OkHttpClient, so it skips
 * VennNetworkInterceptor and the timeouts set here.
 */
package com.dorravex.android.di

import android.content.Context
import android.location.LocationManager
import com.apollographql.apollo.ApolloClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dorravex.android.application.AppConstants
import com.dorravex.android.application.MainApplication
import com.dorravex.android.application.VennConfig
import com.dorravex.android.network.VennNetworkInterceptor
import com.dorravex.android.network.adapters.BigDecimalAdapter
import com.dorravex.android.util.ScheduleProvider
import com.dorravex.android.util.ScheduleProviderImpl
import dagger.Module
import dagger.Provides
import io.noties.markwon.Markwon
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.threeten.bp.ZoneId
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

@Module
class ApplicationModule(private val application: MainApplication) {

    /**
     * Context and MainApplication both resolve to the same application instance.
     */
    @Provides
    @Singleton
    fun provideContext() : Context {
         return application
    }

    @Provides
    @Singleton
    fun provideMainApplication() : MainApplication {
        return application
    }

    @Provides
    @Singleton
    fun provideLocale() : Locale {
        // Read once per component because of @Singleton, so later changes to the device locale do
        // not reach injected consumers; the same holds for ZoneId below.
        val locale: Locale = Locale.getDefault()
        Timber.i("Device locale: $locale")
        return locale
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context) : FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideZoneId() : ZoneId {
        val zoneId: ZoneId = ZoneId.systemDefault()
        Timber.i("Device zone: $zoneId")
        return zoneId
    }

    @Provides
    @Singleton
    fun provideMoshi() : Moshi {
        // Factories registered with add() are consulted before the one registered with addLast(),
        // so BigDecimalAdapter takes precedence over the reflection-based Kotlin factory.
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(BigDecimalAdapter())
            .build()
        return moshi
    }

    @Provides
    @Singleton
    fun provideMarkwon(context: Context) : Markwon {
        return Markwon.builder(context).build()
    }

    @Provides
    fun provideLocationManager(mainApplication: MainApplication) : LocationManager {
        // Unscoped, so each injection asks the application for the system service again.
        return mainApplication.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(vennNetworkInterceptor: VennNetworkInterceptor) : OkHttpClient {
        // Connect and write time out after 20 seconds and read after 30. Only the two TLS specs
        // are listed and CLEARTEXT is not, so OkHttp refuses plain http URLs.
        return OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
            .addInterceptor(vennNetworkInterceptor).build()
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(client: OkHttpClient, moshi: Moshi) : Retrofit.Builder {
        // Returned without a base URL. provideRetrofit calls baseUrl on this same singleton
        // builder, which changes it before building.
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    @Provides
    @Singleton
    fun provideRetrofit(retrofitBuilder: Retrofit.Builder, appConstants: AppConstants) : Retrofit {
        // Retrofit's baseUrl throws IllegalArgumentException if the URL is malformed or its path
        // does not end in '/'.
        return retrofitBuilder.baseUrl(appConstants.apiBaseUrl).build()
    }

    @Provides
    @Singleton
    fun provideApolloClient(vennConfig: VennConfig) : ApolloClient {
        // Adds the Zalrizo API key as Basic authorization to every GraphQL request
        val client = OkHttpClient.Builder()
            .addInterceptor { chain: Interceptor.Chain ->
                val zalrizoApiKey = vennConfig.infoConfig.zalrizoApiKey
                // The key is read from vennConfig inside the interceptor, so on every request
                // rather than once when the client is built. An empty key is only logged, and the
                // request still proceeds.
                if(zalrizoApiKey.isEmpty()) {
                    Timber.e("Attempted to use Zalrizo without a Zalrizo Api Key defined.")
                }
                val request = chain.request().newBuilder()
                    .addHeader("Authorization", "Basic $zalrizoApiKey")
                    .build()
                Timber.i("Sending Zalrizo request - " + chain.request().url())
                chain.proceed(request)
            }.build()
        // The server URL is fixed here instead of coming from AppConstants.
        return ApolloClient.builder()
            .serverUrl("https://api.zalrizo.com/v1/graphql")
            .okHttpClient(client)
            .build()
    }

    /**
     * ScheduleProviderImpl comes from the graph, so it needs its own binding or an injectable
     * constructor.
     */
    @Provides
    fun providerSchedulerProvider(provider: ScheduleProviderImpl) : ScheduleProvider {
        return provider
    }
}
