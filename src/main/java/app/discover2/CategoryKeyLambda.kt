package app.discover2

import kotlin.jvm.internal.Lambda

// Content type for a lazy list entry: the item is looked up but no type is reported.
internal class CategoryKeyLambda(
	private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {

	override fun invoke(index: Int): Any? {
		// An index outside the list still throws before null is returned.
		items[index]

		return null
	}
}
