package pages

/**
 * The name that a module config's pageType list uses for each product page type code that
 * PDPStateMapper gives; any other code is a plain product page.
 */
fun pageTypeKey(pageType: Int): String = when (pageType) {
    1 -> "publicAuction"
    2 -> "giftCard"
    3 -> "preview"
    4 -> "madeToOrder"
    5 -> "gripTapeOffer"
    6 -> "dropOpen"
    7 -> "dropClosed"
    8 -> "dropUpcoming"
    else -> "product"
}
