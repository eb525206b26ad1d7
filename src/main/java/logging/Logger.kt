package logging

/** The same logging front as Logger2, under the name other files use. */
typealias Logger = Logger2
