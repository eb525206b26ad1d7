package app.core

/**
 * The running version's config, under the name that the screens and services inject it by.
 */
typealias AppConfig = app.venn.core.VennConfig
