/*
 * Checks the Eltator GraphQL queries in both directions. composeRequestBody must carry the query
 * text and each constructor argument as a JSON variable. parse must map an answer onto nested
 * nullable data, down to the product ids.
 */
package app.eltator

import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The recommendation queries: what each sends, and the product ids read from an answer. */
class EltatorQueriesTest {

    @Test
    fun requestBodyCarriesTheDocumentAndEveryVariable() {
        val body = RelatedProductIdsWithTagsQuery(3, listOf("p1", "p2"), listOf("sale")).composeRequestBody().utf8()
        // Passing the body as the message prints the whole request when a fragment is missing.
        assertTrue(body, body.contains("related(params: {productIds: \$ids"))
        assertTrue(body, body.contains("\"ids\":[\"p1\",\"p2\"]"))
        assertTrue(body, body.contains("\"limit\":3"))
        assertTrue(body, body.contains("\"tags\":[\"sale\"]"))
        val viewed = MostViewedIdsWithTagsQuery(5, listOf("new")).composeRequestBody().utf8()
        assertTrue(viewed, viewed.contains("sort: VIEWS") && viewed.contains("\"tags\":[\"new\"]"))
    }

    @Test
    fun answerIsReadIntoProductIdsKeepingMissingOnes() {
        val answer = """{"data":{"eltator":{"__typename":"Eltator","toplist":{"__typename":"Toplist",
            "primary":[{"__typename":"Product","productId":"p7"},{"__typename":"Product","productId":null}]}}}}"""
        val data = MostBoughtIdsQuery(2).parse(answer.encodeUtf8()).data!!
        val primary = data.eltator!!.toplist!!.primary!!
        assertEquals("p7", primary[0]!!.productId)
        // A product with a null id stays in the list as an entry with a null productId instead of
        // being dropped.
        assertNull(primary[1]!!.productId)
    }

    @Test
    fun relatedAnswerIsReadUnderRelated() {
        val answer = """{"data":{"eltator":{"__typename":"Eltator","related":{"__typename":"Related",
            "primary":[{"__typename":"Product","productId":"p3"}]}}}}"""
        val data = RelatedProductIdsQuery(listOf("p1"), 4).parse(answer.encodeUtf8()).data!!
        assertEquals(listOf("p3"), data.eltator!!.related!!.primary!!.map { it!!.productId })
    }

    @Test
    fun missingEltatorGivesNoIds() {
        val data = MostViewedIdsQuery(2).parse("""{"data":{"eltator":null}}""".encodeUtf8()).data!!
        // The data itself is present; only eltator is null.
        assertNull(data.eltator)
    }
}
