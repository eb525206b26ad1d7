/*
 * Builds a Retrofit API for an IP-based country lookup when it is constructed. It uses a new
 * OkHttpClient, a JSON converter from the shared JsonSettings, an RxJava2 call adapter, and a base
 * URL passed through ApiHost.resolve. ProIpResponse carries a single optional countryCode field,
 * and its hand-written serializer reads and writes only that field.
 */
package app.currency

import app.network.ApiHost
import app.shared.image.JsonSettings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class ProIpClient {

    /**
     * Assigned once in init, so every call on this client shares one Retrofit instance.
     */
    val api: ProIpApi

    init {
        val retrofit = Retrofit.Builder()
        retrofit.client(OkHttpClient())

        val json = JsonSettings.json
        val contentType = "application/json".toMediaType()
        retrofit.addConverterFactory(json.asConverterFactory(contentType))
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        retrofit.baseUrl(ApiHost.resolve("https://pro.ip-api.com"))

        api = retrofit.build().create(ProIpApi::class.java)
    }

    interface ProIpApi {
        /**
         * Both methods call the same "json" path with the key query parameter. This one returns
         * the Retrofit Response, so the caller can inspect the HTTP status. The other emits the
         * parsed body through the RxJava2 adapter.
         */
        @GET("json")
        suspend fun fetchCountry(@Query("key") key: String): Response<ProIpResponse>

        @GET("json")
        fun observeCountry(@Query("key") key: String): io.reactivex.Observable<ProIpResponse>
    }

    data class ProIpResponse(
        val countryCode: String = "",
    ) {

        companion object {
            fun serializer(): KSerializer<ProIpResponse> = ProIpResponseSerializer
        }

        @OptIn(InternalSerializationApi::class)
        object ProIpResponseSerializer : GeneratedSerializer<ProIpResponse> {
            /**
             * Declares one optional string element, so a payload without countryCode still
             * decodes.
             */
            override val descriptor: SerialDescriptor =
                buildClassSerialDescriptor("com.dorravex.data.currency.CurrencyEndpoint.ProIpResponse") {
                    element<String>("countryCode", isOptional = true)
                }

            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

            override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

            override fun deserialize(decoder: Decoder): ProIpResponse {
                val desc = descriptor
                val input: CompositeDecoder = decoder.beginStructure(desc)
                input.decodeSequentially()

                var cont = true
                // Bit 0x1 records whether countryCode was read; no other bit is used.
                var seenFlags = 0
                var countryCode: String? = null

                while (cont) {
                    // Index -1 ends the loop, index 0 is countryCode, and any other index throws.
                    // For example, {"countryCode":"DE"} yields index 0, sets the flag, then -1,
                    // giving ProIpResponse("DE"); {} gives only -1, giving "".
                    when (val idx = input.decodeElementIndex(desc)) {
                        -1 -> cont = false
                        0 -> {
                            countryCode = input.decodeStringElement(desc, 0)
                            seenFlags = seenFlags or 0x1
                        }
                        else -> throw SerializationException("An unknown field for index $idx")
                    }
                }

                input.endStructure(desc)
                // An absent field keeps the default
                return ProIpResponse(if (seenFlags and 0x1 != 0) countryCode ?: "" else "")
            }

            override fun serialize(encoder: Encoder, value: ProIpResponse) {
                val desc = descriptor
                val output: CompositeEncoder = encoder.beginStructure(desc)

                // An empty countryCode equals the default and is left out unless the encoder is
                // configured to write defaults; for example, "US" is always written.
                if (output.shouldEncodeElementDefault(desc, 0) || value.countryCode != "") {
                    output.encodeStringElement(desc, 0, value.countryCode)
                }

                output.endStructure(desc)
            }
        }
    }
}
