/*
 * Keeps a list of brands as JSON in shared preferences under one key, and mirrors it into a
 * BehaviorSubject that replays the latest list to new subscribers. Each add or remove reads the
 * stored list, changes it, writes it back, then emits the new list, while reset only emits an
 * empty list and leaves storage untouched.
 */
package app.brands.data

import android.content.SharedPreferences
import app.brand.menu.Brand
import app.brand.menu.BrandMenuRepository
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BrandPreferences(private val sharedPreferences: SharedPreferences) : BrandMenuRepository {
    override val menuSubject: BehaviorSubject<List<Brand>> = BehaviorSubject.createDefault(loadBrands())

    private fun loadBrands(): ArrayList<Brand> {
        // A missing key decodes as an empty list, and malformed JSON makes decodeFromString throw.
        val brandsJson = sharedPreferences.getString("favourite_brands", "[]") ?: "[]"
        val persistedBrands = Json.decodeFromString<List<Persisted>>(brandsJson)

        return ArrayList(persistedBrands.map { Brand(id = it.id, parentId = it.parentId, name = it.name, image = it.image) })
    }

    override fun addBrand(brand: Brand) {
        val brands = ArrayList(loadBrands())
        brands.add(brand)
        saveBrands(brands)
        menuSubject.onNext(brands)  // Update the subject
    }

    override fun removeBrand(brand: Brand) {
        val brands = ArrayList(loadBrands())
        // Removes only the first equal element; with no match, the unchanged list is still saved
        // and emitted.
        brands.remove(brand)
        saveBrands(brands)
        menuSubject.onNext(brands)  // Update the subject
    }

    override fun reset() {
        menuSubject.onNext(emptyList())
    }

    private fun saveBrands(brands: ArrayList<Brand>) {
        val persistedBrands = brands.map { Persisted(id = it.id, parentId = it.parentId, name = it.name, image = it.image) }
        val brandsJson = Json.encodeToString(persistedBrands)
        sharedPreferences.edit().putString("favourite_brands", brandsJson).apply()
    }
}
