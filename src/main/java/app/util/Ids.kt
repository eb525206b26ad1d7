package app.util

/** The ids in a comma-separated list, e.g. "12, 34" gives ["12", "34"]. */
fun String.splitIds(): List<String> = split(",").map(String::trim)
