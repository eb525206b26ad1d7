package utils

import app.storeinfo.LinkConfig
import kotlinx.serialization.json.Json

object ComposeUtils {
    /**
     * The link as JSON, the form in which the concierge screen hands a chosen link back to the
     * screen that opened it.
     */
    fun encodeLink(link: LinkConfig): String = Json.encodeToString(LinkConfig.serializer(), link)

    /** The link that encodeLink wrote. */
    fun decodeLink(encoded: String): LinkConfig = Json.decodeFromString(LinkConfig.serializer(), encoded)
}
