package app.discover2

class TrackRecentlyViewedAction(private val viewModel: AccountViewModel) : Function0<Unit> {

    /**
     * Tracks the event first, then clears the router.
     */
    override fun invoke() {
        viewModel.analytics.track("viewed_recently_viewed")
        viewModel.requireRouter().clear()
    }
}
