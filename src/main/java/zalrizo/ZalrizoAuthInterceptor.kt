package zalrizo

import app.venn.core.VennConfig
import app.net.body.e0_2
import app.net.body.u_2
import app.net.body.z_2
import iy.f_2

class ZalrizoAuthInterceptor(val configProvider: VennConfig) : u_2 {
    override fun intercept(chain: u_2.a_2): e0_2 {
        val apiKey = configProvider.getInfo().getZalrizoApiKey()
        // An empty key is only logged; the request is still sent with the header.
        if (apiKey.isEmpty()) {
            nz.a_2.b("Attempted to use Zalrizo without a Zalrizo Api Key defined.")
        }

        val request = z_2.a_2((chain as f_2).e)
            .a("Authorization", "Basic $apiKey").b()
        nz.a_2.e("Sending Zalrizo request")
        return chain.a(request)
    }
}
