package app.util

/**
 * One product id as the list of ids that the related-products query takes.
 */
fun String.toProductIdList(): List<String> = listOf(this)
