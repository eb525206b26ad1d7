/*
 * Tests BasketRepository against fakes built as dynamic proxies, one per collaborator interface,
 * each answering only the members the repository is expected to call. Saving and loading go
 * through getHistory and setHistory on the `stored` field, so tests check the saved basket by
 * reading that field. Listener and decision calls are recorded in `events`. The fakes read `info`,
 * `customer` and `selectedIds` when called, so a test can change them before building the
 * repository or between requests.
 */
package app.basket6

import app.basket4.BasketDecisionCallbacks
import app.basket4.BasketMessageListener
import app.basket4.BasketRepository.BasketEvent
import app.model.BasketItem
import app.model.Customer
import app.venn.core.AppSettings
import app.venn.core.SelectionStore
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import product.Product
import product.ProductVariationConfig
import java.lang.reflect.Proxy

/** The stored basket: adding, quantities, removal, stock limits, drop stores and the login rule. */
class BasketRepositoryTest {
    /**
     * The basket as last saved through setHistory; getHistory hands this same list back.
     */
    private var stored: List<BasketItem> = emptyList()
    private var customer: Customer? = null
    private var selectedIds: Set<String> = emptySet()
    /**
     * Each BasketMessageListener call adds its name and first argument; each
     * BasketDecisionCallbacks call adds its name alone, in call order.
     */
    private val events = mutableListOf<String>()
    private var info = InfoConfig()

    /** Answers the named members of an interface; any other member is not used by the repository. */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Any member not named here throws with its name, so a call to an unanswered member fails the
     * test.
     */
    private fun repository() = BasketRepository(
        answering<VennConfig> { name, _ -> if (name == "getInfo") info else error(name) },
        answering<AppSettings> { name, args ->
            when (name) {
                "getHistory" -> stored
                "setHistory" -> { @Suppress("UNCHECKED_CAST") run { stored = args[0] as List<BasketItem> } }
                "getCartItems" -> emptyList<Any>()
                "getCustomer" -> customer
                else -> error(name)
            }
        },
        answering<BasketMessageListener> { name, args -> events += "$name ${args[0]}" },
        answering<BasketDecisionCallbacks> { name, _ -> events += name },
        answering<SelectionStore> { name, _ -> if (name == "getSelectedIds") selectedIds else error(name) },
    )

    /**
     * One variation has 3 in stock and the other has none, which gives the stock limit and
     * sold-out cases.
     */
    private val tee = Product(
        id = "1001",
        variations = listOf(
            ProductVariationConfig(variationId = "100101", price = 20.0, quantity = 3),
            ProductVariationConfig(variationId = "100102", price = 20.0, quantity = 0),
        ),
    )
    private val mug = Product(id = "1002", variations = listOf(ProductVariationConfig(variationId = "100201", quantity = 10)))

    @Test
    fun addChangeAndRemoveKeepOneLinePerVariation() {
        val basket = repository()
        assertEquals(BasketEvent.Idle, basket.requestAddProduct(product = tee, variationId = "100101"))
        assertEquals(BasketEvent.Idle, basket.requestAddProduct(quantity = 2, product = mug, variationId = "100201"))
        assertEquals(BasketEvent.Idle, basket.requestAddProduct(product = tee, variationId = "100101"))
        // The second add of tee's 100101 joins the first line and makes 2, and the lines keep the
        // order in which they were first added.
        assertEquals(listOf("1001" to 2, "1002" to 2), stored.map { it.productId to it.quantity })
        assertEquals(stored, basket.observeBasket().blockingFirst())

        // addVariant sets a line's quantity outright: mug goes from 2 to 1, and 0 removes tee's
        // line and logs that removal.
        basket.addVariant("1002", "100201", 1)
        basket.addVariant("1001", "100101", 0)
        assertEquals(listOf(BasketItem("1002", "100201", 1)), basket.getBasketItems())
        assertEquals("logRemovedFromBag 1001", events.last { it.startsWith("log") })

        basket.clearBasket()
        assertTrue(stored.isEmpty())
        // Clearing the basket ends with the onDecline decision callback.
        assertEquals("onDecline", events.last())
    }

    @Test
    fun stockLimitsTheTotalOfAVariation() {
        val basket = repository()
        // With zero stock, the answer is Adding instead of Idle.
        assertEquals(BasketEvent.Adding, basket.requestAddProduct(product = tee, variationId = "100102"))
        assertEquals(BasketEvent.Idle, basket.requestAddProduct(quantity = 2, product = tee, variationId = "100101", note = "gift"))
        // 2 already held plus 2 asked makes 4, which is over the stock of 3, so the answer is
        // Cleared and nothing is added.
        assertEquals(BasketEvent.Cleared, basket.requestAddProduct(quantity = 2, product = tee, variationId = "100101"))
        assertEquals(BasketEvent.Idle, basket.requestAddProduct(product = tee, variationId = "100101"))
        // The one-unit add stays apart from the line noted "gift", and 2 + 1 reaches exactly the
        // stock of 3.
        assertEquals(listOf(2, 1), stored.map { it.quantity })
    }

    @Test
    fun dropStoreKeepsOnlyTheLatestProduct() {
        info = InfoConfig(isDropStore = true)
        val basket = repository()
        basket.requestAddProduct(product = tee, variationId = "100101")
        basket.requestAddProduct(product = mug, variationId = "100201")
        // In a drop store, adding mug replaces tee's line.
        assertEquals(listOf("1002"), stored.map { it.productId })

        selectedIds = setOf("1001")
        // Once 1001 is among the selected ids, adding tee answers Succeeded and leaves the basket
        // empty.
        assertEquals(BasketEvent.Succeeded, basket.requestAddProduct(product = tee, variationId = "100101"))
        assertTrue(stored.isEmpty())
        assertEquals(emptyList<BasketItem>(), basket.getBasketItems())
    }

    @Test
    fun productsRequiringLoginNeedACustomer() {
        info = InfoConfig(productsRequiringLogin = listOf("1002"))
        val basket = repository()
        // Without a customer, the add answers RequireLogin with the product's id; once a customer
        // is set, the same add goes through as Idle.
        assertEquals(BasketEvent.RequireLogin("1002"), basket.requestAddProduct(product = mug, variationId = "100201"))
        customer = Customer()
        assertEquals(BasketEvent.Idle, basket.requestAddProduct(product = mug, variationId = "100201"))
    }
}
