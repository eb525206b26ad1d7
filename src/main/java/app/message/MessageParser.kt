package app.message

/** The basket message from the config as the lines it shows, one per line of the text; blank lines are left out. */
fun parseMessage(message: String): List<String> = message.lines().map { it.trim() }.filter { it.isNotEmpty() }
