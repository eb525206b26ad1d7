package ui.account

/**
 * Log out work run from the account screen.
 */
class LogOutCoroutine(
    private val owner: AccountFragment
) {

    /**
     * Clears the cached data of the logged out user.
     */
    suspend fun logOut() {
        // Must be called from a coroutine, since this function suspends.
        owner.cachedDataClearer.clear()
    }
}
