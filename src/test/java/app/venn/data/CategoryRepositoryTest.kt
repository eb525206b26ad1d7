package app.venn.data

import app.model.Tag
import app.model.TagGroup
import app.network.ApiHost
import app.network.NetworkProviders
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.StubServer

/** The tags that the filter screen (job 9) offers for a category: relevant tags of the store API, grouped by the config. */
class CategoryRepositoryTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    private val colours = listOf(Tag("White", "Colour:White"), Tag("Blue", "Colour:Blue"), Tag("Red", "Colour:Red"))
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, method, _ ->
        if (method.name == "getInfo") InfoConfig(customFilters = mapOf("Colour" to colours, "Type" to listOf(Tag("Gift", "gift"))))
        else throw UnsupportedOperationException(method.name)
    } as VennConfig
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }
    private val repository = CategoryRepository(config, VennEndpointClient(NetworkProviders.retrofit(
        NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example")))

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun relevantTagsAreGroupedByTheConfiguredFiltersAndCachedPerCategory() {
        assertEquals(listOf(TagGroup("Colour", listOf(colours[1], colours[0])), TagGroup("Type", listOf(Tag("Gift", "gift")))),
            repository.observeCategory("c-men").blockingFirst())
        assertEquals(listOf(TagGroup("Colour", listOf(colours[2])), TagGroup("Type", listOf(Tag("Gift", "gift")))),
            repository.observeCategory("c-accessories").blockingFirst())

        server.stop()
        assertEquals(2, repository.observeCategory("c-men").blockingFirst().first().tags.size)
        repository.reset()
        assertEquals(true, repository.observeCategory("c-men").materialize().blockingFirst().isOnError)
    }
}
