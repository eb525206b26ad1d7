package app.plugins

import app.model.Credentials2

interface LoginPlugin {

    fun getPriority(): Int

    fun isEnabled(): Boolean

    /**
     * Requests credentials for the given scopes; a failure comes back as a failed Result.
     */
    suspend fun login(scopes: List<String>): Result<Credentials2>
}
