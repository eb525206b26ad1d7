/*
 * Retrofit endpoint returning one category's filter groups as an RxJava Observable.
 */
package app.filters2

import io.FilterGroup
import retrofit2.http.GET
import retrofit2.http.Query

internal interface FiltersApi {

    @GET("/filters")
    fun fetchFilters(@Query("categoryId") categoryId: String): io.reactivex.Observable<List<FilterGroup>>
}
