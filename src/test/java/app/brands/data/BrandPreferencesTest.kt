/*
 * Checks BrandPreferences against a real SharedPreferences file under Robolectric. Added and
 * removed brands show in menuSubject's current value and are read back by a new instance on the
 * same file. reset empties only the emitted list, so the next add emits the stored brands plus the
 * new one.
 */
package app.brands.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.brand.menu.Brand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Favourite brands are kept in preferences and emitted on every change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrandPreferencesTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("brands", Context.MODE_PRIVATE)
    private val acme = Brand("1", "10", "Acme", "img/a.png")
    private val zephyr = Brand("2", "10", "Zephyr", "img/z.png")

    @Test
    fun favouritesAreStoredAndRemovedAcrossInstances() {
        val favourites = BrandPreferences(preferences)
        favourites.addBrand(acme)
        favourites.addBrand(zephyr)
        favourites.removeBrand(acme)
        assertEquals(listOf(zephyr), favourites.menuSubject.value)
        // A second instance on the same preferences sees only zephyr, so the removal reached
        // storage and not just the first instance's subject.
        assertEquals(listOf(zephyr), BrandPreferences(preferences).menuSubject.value)
    }

    @Test
    fun resetClearsTheStreamButKeepsTheStoredBrands() {
        val favourites = BrandPreferences(preferences)
        favourites.addBrand(acme)
        favourites.reset()
        assertEquals(emptyList<Brand>(), favourites.menuSubject.value)
        favourites.addBrand(zephyr)
        // acme comes back although reset emptied the stream, so the add starts from the stored
        // brands and puts zephyr after them.
        assertEquals(listOf(acme, zephyr), favourites.menuSubject.value)
    }
}
