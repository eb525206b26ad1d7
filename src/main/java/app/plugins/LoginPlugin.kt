/*
 * Contract for login providers: priority, enabled flag, and suspending login yielding credentials
 * or failure.
 */
package app.plugins

import app.model.Credentials

interface LoginPlugin {

    val priority: Int

    val isEnabled: Boolean

    suspend fun login(scopes: List<String>): Result<Credentials>
}
