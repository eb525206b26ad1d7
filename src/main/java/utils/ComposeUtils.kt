package utils

import app.storeinfo.LinkConfig
import kotlinx.serialization.json.Json

object ComposeUtils {
    /**
     * The link as JSON, the form in which the concierge screen hands a chosen link back to the
     * screen that opened it.
     */
    fun encodeLink(link: LinkConfig): String = Json.encodeToString(LinkConfig.serializer(), link)
}
