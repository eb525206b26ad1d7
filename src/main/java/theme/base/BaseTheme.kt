package theme.base

/**
 * Common parent of the screen and section themes; each theme declares its own fields.
 */
abstract class BaseTheme
