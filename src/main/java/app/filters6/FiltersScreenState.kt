/*
 * The filters screen is either still Loading or Ready with its loaded content.
 */
package app.filters6

@Suppress("UndocumentedPublicClass")
internal sealed class FiltersScreenState {
    object Loading : FiltersScreenState()

    data class Ready(val data: FiltersScreenReadyState) : FiltersScreenState()
}
