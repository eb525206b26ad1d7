/*
 * Pairs a value with a flag that marks whether it is the first value.
 */
package app.retry

data class FirstValueWrapper<T>(
    val isFirstValue: Boolean,
    val value: T
) {
    override fun toString(): String = "FirstValueStream(isFirstValue=$isFirstValue, value=$value)"
}
