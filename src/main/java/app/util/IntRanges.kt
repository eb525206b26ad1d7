package app.util

import co.tapcart.app.id_QaPyGxehK5.R
import dagger.hilt.internal.Preconditions

/**
 * Precondition checks and index ranges shared by the Hilt bases and views, and the styleable
 * arrays of the toolbar buttons.
 */
object IntRanges {
    @JvmField
    val accountToolbarButtonStyleable: IntArray = R.styleable.AccountToolbarButtonView

    @JvmField
    val basketToolbarButtonStyleable: IntArray = R.styleable.BasketToolbarButtonView

    /**
     * Throws IllegalStateException with the message when the expression is false.
     */
    @JvmStatic
    fun checkState(expression: Boolean, message: String) = Preconditions.checkState(expression, message)

    @JvmStatic
    fun check(expression: Boolean, message: String) = Preconditions.checkState(expression, message)

    /**
     * Throws IllegalArgumentException with the message when the expression is false.
     */
    @JvmStatic
    fun checkArgument(expression: Boolean, message: String) = Preconditions.checkArgument(expression, message)

    /**
     * The indices from start up to, but not including, end.
     */
    @JvmStatic
    fun range(start: Int, end: Int): IntRange = start until end
}
