/*
 * Models bid loading as one of three states: loading, failed, or ready with its bids.
 */
package app.bids

sealed class AlnoFenState {
    data class Ready(
        val bids: List<BidState>
    ) : AlnoFenState()

    object Loading : AlnoFenState()
    object Error : AlnoFenState()
}
