package app.paging

// Holds the loading state, which starts as true
class LoadingState {
    /**
     * The initial value is true, so the state reads as loading until something sets it otherwise.
     */
    val loadingState: dk.b<Boolean> = dk.b.v(true)
}
