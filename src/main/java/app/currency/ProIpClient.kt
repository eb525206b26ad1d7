package app.currency

import app.shared.image.JsonSettings
import common.ActivityScopeModule
import util.ComposeUtils

class ProIpClient {

    val api: ProIpApi

    init {
        val retrofit = jz.b0.b()
        retrofit.b_3 = dy.x_2()

        val json = JsonSettings.json
        val contentType = dy.v_2.a_2.a("application/json")
        retrofit.d.add(sg.t_2.l(json, contentType))
        retrofit.e.add(kz.h_2())
        retrofit.a("https://pro.ip-api.com")

        api = retrofit.b().b(ProIpApi::class.java)
    }

    interface ProIpApi {
        @mz.f_2("json")
        suspend fun fetchCountry(@mz.t_2("key") key: String): jz.a0_2<ProIpResponse>

        @mz.f_2("json")
        fun observeCountry(@mz.t_2("key") key: String): ft.h_2<ProIpResponse>
    }

    @ux.m
    data class ProIpResponse(
        val countryCode: String = "",
    ) {

        companion object {
            fun serializer(): ux.b<ProIpResponse> = ProIpResponseSerializer
        }

        object ProIpResponseSerializer : yx.j0_2<ProIpResponse> {
            override val descriptor: yx.q1_2 =
                yx.q1_2("com.dorravex.data.currency.CurrencyEndpoint.ProIpResponse", this, 1).apply {
                    k("countryCode", true)
                }

            override fun childSerializers(): Array<ux.b<*>> = arrayOf(yx.d2_2.a)

            override fun typeParametersSerializers(): Array<ux.b<*>> = ActivityScopeModule.EMPTY_SERIALIZERS

            override fun deserialize(decoder: xx.d_2): ProIpResponse {
                val desc = descriptor
                val input: xx.b = decoder.b(desc)
                input.o()

                var cont = true
                // Bit 0x1 is set only when index 0 is actually read, so an absent countryCode
                // leaves it clear.
                var seenFlags = 0
                var countryCode: String? = null

                while (cont) {
                    // -1 ends the loop, and any index other than 0 throws instead of being
                    // skipped.
                    when (val idx = input.x(desc)) {
                        -1 -> cont = false
                        0 -> {
                            countryCode = input.f(desc, 0)
                            seenFlags = seenFlags or 0x1
                        }
                        else -> throw ux.t_2(idx)
                    }
                }

                input.c(desc)
                // An absent field keeps the default
                return ProIpResponse(if (seenFlags and 0x1 != 0) countryCode ?: "" else "")
            }

            override fun serialize(encoder: xx.e_2, value: ProIpResponse) {
                val desc = descriptor
                val output: xx.c_2 = encoder.b(desc)

                // An empty countryCode is written only when shouldEncodeDefault says so; otherwise
                // it is left out, and decoding gives "" again.
                if (ComposeUtils.shouldEncodeDefault(output, "output", desc, "serialDesc", desc) || value.countryCode != "") {
                    output.F(0, value.countryCode, desc)
                }

                output.c(desc)
            }
        }
    }
}
