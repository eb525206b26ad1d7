package moduletype

/**
 * A module's moduleType in the config is the simple name of the class that renders it, such as
 * "VTextBox".
 */
fun matchesModuleType(type: Class<*>, moduleType: String): Boolean = type.simpleName == moduleType
