/*
 * Builds a CategoryRepository over a StoreApi whose config names two filter groups, Colour and
 * Type, and reads the grouped tags for two categories.
 */
package app.venn.data

import app.model.Tag
import app.model.TagGroup
import com.dorravex.model.config.InfoConfig
import host.StoreApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tags that the filter screen (job 9) offers for a category: relevant tags of the store API, grouped by the config. */
class CategoryRepositoryTest {
    private val colours = listOf(Tag("White", "Colour:White"), Tag("Blue", "Colour:Blue"), Tag("Red", "Colour:Red"))
    private val api = StoreApi(info = InfoConfig(customFilters = mapOf("Colour" to colours, "Type" to listOf(Tag("Gift", "gift")))))
    private val repository = CategoryRepository(api.vennConfig, api.client)

    @After
    fun stop() = api.stop()

    @Test
    fun relevantTagsAreGroupedByTheConfiguredFiltersAndCachedPerCategory() {
        // Groups follow the config's order, but Blue comes before White, so the order of tags
        // within a group is not the order in the config.
        assertEquals(listOf(TagGroup("Colour", listOf(colours[1], colours[0])), TagGroup("Type", listOf(Tag("Gift", "gift")))),
            repository.observeCategory("c-men").blockingFirst())
        assertEquals(listOf(TagGroup("Colour", listOf(colours[2])), TagGroup("Type", listOf(Tag("Gift", "gift")))),
            repository.observeCategory("c-accessories").blockingFirst())

        // With the server stopped, c-men still answers from the repository's cache; after reset
        // the same call must fetch again and ends in an error.
        api.server.stop()
        assertEquals(2, repository.observeCategory("c-men").blockingFirst().first().tags.size)
        repository.reset()
        assertEquals(true, repository.observeCategory("c-men").materialize().blockingFirst().isOnError)
    }
}
