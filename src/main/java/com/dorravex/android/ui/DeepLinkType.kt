/*
 * Enumerates four kinds of deep link target: blog, basket, category and product.
 */
package com.dorravex.android.ui

enum class DeepLinkType {
    Blog,
    Basket,
    Category,
    Product,
}
