/*
 * An open, empty base class that other item types can extend.
 */
package app.common

open class DiscoverItem
