package app.network

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The one setting through which the app reaches every fixed host that its code names: the system
 * property [PROPERTY], for example `http://127.0.0.1:8080`. When it is set, it replaces the scheme,
 * host and port of each given URL and keeps its path; when it is not, the given host is used.
 */
object ApiHost {
    const val PROPERTY = "app.api.host"

    fun resolve(url: String): String {
        val host = System.getProperty(PROPERTY)?.toHttpUrl() ?: return url
        return url.toHttpUrl().newBuilder().scheme(host.scheme).host(host.host).port(host.port).build().toString()
    }
}
