/*
 * Checks that a JSON list of filter groups decodes with each group's id, select type and
 * per-filter default flag, that a group without a title is refused, and what the default filter
 * options and the SortOrder keys hold.
 */
package io

import app.filters.FilterInputType
import app.filters.ProductFilterOptions
import app.shared.util.SortOrder
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 9: the /filters answer read into filter groups, and the default sort group. */
class FilterGroupTest {
    /**
     * Lets the decoder skip keys the FilterGroup model has no field for.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun groupsAreReadWithTheirSelectTypeAndDefaults() {
        val groups = json.decodeFromString<List<FilterGroup>>(
            """[{"id":"sort","title":"Sort by","selectType":"SINGLE","filters":[
                 {"name":"Recommended","value":"RECOMMENDED","default":true},{"name":"New","value":"NEW"}]},
                {"id":"colour","title":"Colour","selectType":"MULTIPLE","filters":[]}]""")
        assertEquals(listOf("sort", "colour"), groups.map { it.id })
        // The JSON's selectType is read into type.
        assertEquals("SINGLE", groups[0].type)
        assertTrue(groups[0].filters[0].isDefault)
        // A filter without a "default" key reads as not default.
        assertFalse(groups[0].filters[1].isDefault)
    }

    @Test
    fun groupWithoutTitleIsRefused() {
        // Kotlinx's SerializationException is an IllegalArgumentException, so a missing required
        // title is caught here.
        assertThrows(IllegalArgumentException::class.java) {
            json.decodeFromString<FilterGroup>("""{"id":"sort","selectType":"SINGLE","filters":[]}""")
        }
    }

    @Test
    fun defaultOptionsSortByRecommendedInOneSingleChoiceGroup() {
        val group = ProductFilterOptions.DEFAULT.filterGroups.single()
        assertEquals(FilterInputType.SINGLE, group.type)
        assertEquals("RECOMMENDED", group.values.single().value.key)
        // A numbered sort order maps to a fixed key, here 5 to PRICE_HIGH_TO_LOW, while Other
        // keeps its own string as the key.
        assertEquals("PRICE_HIGH_TO_LOW", SortOrder.Id(5).key)
        assertEquals("red", SortOrder.Other("red").key)
    }
}
