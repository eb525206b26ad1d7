/*
 * Decodes an InfoConfig from JSON with the app's JsonSettings.json and serves it through a
 * VennConfig proxy. A CategoryViewModel built over that config publishes a category tree.
 * categories() idles the main looper until the tree is non-empty. The two tests compare a
 * categoryMenu-only config with one that also has a shopMenu.
 */
package com.dorravex.presentation.discover

import android.os.Looper
import app.model.Category
import app.shared.image.JsonSettings
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 7: the category menu of the discover tab, built from the config's shopMenu or categoryMenu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryViewModelTest {
    /**
     * A fragment without braces, so both tests can embed it; children and subChildren link up
     * through parentID, and categoryImages supplies an image for a parent that has none.
     */
    private val categoryMenu = """"categoryMenu": {
        "parents": [{"id": "m-women", "title": "Women", "image": "w.png"}, {"id": "m-men", "title": "Men"}],
        "children": [{"id": "m-women-new", "parentID": "m-women", "title": "New In"}],
        "subChildren": [{"id": "m-women-new-shoes", "parentID": "m-women-new", "title": "Shoes"}]},
        "categoryImages": {"m-men": "men.png"}"""

    private fun categories(json: String): List<Category> {
        val info = JsonSettings.json.decodeFromString<InfoConfig>(json)
        val vennConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, method, _ ->
            if (method.name == "getInfo") info else throw UnsupportedOperationException(method.name)
        } as VennConfig
        // Kotlin properties reach the proxy as getter methods, so getErrorStream gets Main and
        // every other stream gets Default.
        val dispatchers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReactiveSources::class.java)) { _, method, _ ->
            if (method.name == "getErrorStream") Dispatchers.Main else Dispatchers.Default
        } as ReactiveSources
        val viewModel = CategoryViewModel(vennConfig, dispatchers)
        // Up to 200 rounds of 10 ms; after that it returns whatever list is there, and `!!` fails
        // if the value is still null.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.categories.value!!.takeIf { it.isNotEmpty() }?.let { return it }
            Thread.sleep(10)
        }
        return viewModel.categories.value!!
    }

    @Test
    fun categoryMenuBecomesATreeOfParentsChildrenAndSubChildren() {
        val tree = categories("{$categoryMenu}")
        assertEquals(listOf("Women", "Men"), tree.map { it.name })
        // Women keeps its own image, while Men's comes from categoryImages.
        assertEquals(listOf("w.png", "men.png"), tree.map { it.image!!.url })
        val newIn = tree[0].children.single()
        assertEquals("New In", newIn.name)
        assertEquals(listOf("Shoes"), newIn.children.map { it.name })
    }

    @Test
    fun shopMenuTakesPrecedenceOverTheCategoryMenu() {
        // The shopMenu entry's category link payload becomes the category id.
        val tree = categories("""{$categoryMenu, "shopMenu": [{"title": "Sale", "image": "s.png",
            "link": {"type": "category", "payload": "c-sale"}, "children": []}]}""")
        assertEquals(listOf("c-sale"), tree.map { it.id })
        // With a shopMenu present, none of the categoryMenu parents appear.
        assertEquals("Sale", tree.single().name)
    }
}
