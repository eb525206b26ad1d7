/*
 * Runs one step of a checkout flow. It takes the id from a checkout response and starts polling
 * the fragment's basket view model for that checkout's completion, using the fragment's current
 * total.
 */
package app.basket

import app.model.CreateCheckoutResponse

@ku.e_2(f = "BasketFragment.kt", l = [], m = "invokeSuspend", c = "com.dorravex.ui.basket.BasketFragment\$startWebBasedCheckout\$1\$1")
class WebCheckoutCoroutine(
    val fragment: BasketFragment,
    val state: CreateCheckoutResponse,
    completion: iu.d_2<Any?>?
) : ku.i_2(2, completion), qu.p_2<jx.e0_2, iu.d_2<Unit>, Any?> {

    override fun invoke(p1: jx.e0_2, p2: iu.d_2<Unit>): Any? {
        // Builds a fresh instance bound to the given completion through h, then runs its body at
        // once.
        return (h(p1, p2) as WebCheckoutCoroutine).j(Unit)
    }

    override fun j(result: Any?): Any? {
        // If there is no success part or it has no id, an empty string is passed on.
        val checkoutId = state.success?.id ?: ""
        fragment.basketViewModel.value.pollForCheckoutCompletion(checkoutId, fragment.total)

        return Unit
    }

    override fun h(value: Any?, completion: iu.d_2<*>): iu.d_2<Unit> {
        return WebCheckoutCoroutine(fragment, state, completion as iu.d_2<Any?>) as iu.d_2<Unit>
    }
}
