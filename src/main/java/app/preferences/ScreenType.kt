/*
 * Eight named screen kinds; their declaration order fixes each constant's ordinal.
 */
package app.preferences

enum class ScreenType {
	PDP,
	PLP,
	CART,
	ORDERS,
	WISHLIST,
	HOMEPAGE,
	NONE,
	LOYALTY
}
