package app.network

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The one setting through which the app reaches every fixed host that its code names: the system
 * property [PROPERTY], for example `http://127.0.0.1:8080`. When it is set, it replaces the scheme,
 * host and port of each given URL and keeps the rest as written; when it is not, the given URL is
 * used.
 */
object ApiHost {
    const val PROPERTY = "app.api.host"

    @JvmStatic
    fun resolve(url: String): String {
        val host = System.getProperty(PROPERTY)?.toHttpUrl() ?: return url
        return "${host.scheme}://${host.host}:${host.port}" + url.substringAfter("://").dropWhile { it != '/' }
    }
}
