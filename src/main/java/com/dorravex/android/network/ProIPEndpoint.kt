/*
 * Requests a country code prediction from a remote service through a Retrofit client built with
 * the injected Moshi converter and RxJava 2 call adapter, and emits the code in lowercase. The
 * nested interface defines the single GET request, and ProIpResponse holds the one member read
 * from the reply.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class ProIPEndpoint @Inject constructor(
        moshi: Moshi
) {

  private val retrofit: Retrofit = Retrofit.Builder()
          .client(OkHttpClient())
          .addConverterFactory(MoshiConverterFactory.create(moshi))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .baseUrl("https://pro.ip-api.com")
          .build()

  private val endpoint: ProIPRetrofit = retrofit.create(ProIPRetrofit::class.java)

  /**
   * Locale.ROOT keeps the lowercasing independent of the device locale, so "DE" becomes "de".
   */
  fun fetchCountryCodePrediction(): Observable<String> =
          endpoint.fetchCountryCodePrediction("YOUR_IP_API_KEY").map { it.countryCode.toLowerCase(Locale.ROOT) }

  interface ProIPRetrofit {
    @GET("json")
    fun fetchCountryCodePrediction(@Query("key") key: String): Observable<ProIpResponse>
  }

  @JsonClass(generateAdapter = true)
  data class ProIpResponse(
          val countryCode: String
  )

}
