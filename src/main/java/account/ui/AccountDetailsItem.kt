package account.ui

import app.storeinfo.LinkConfig

/**
 * The account screen's footer: the store's social media links, each an image with its link, and
 * its copyright line.
 */
data class AccountDetailsItem(
    val socialMedia: List<ImageLink>,
    val copyright: String,
) {
    data class ImageLink(val image: String, val link: LinkConfig)
}
