/*
 * Declares a suspending loader that fetches one Customer by its id.
 */
package app.api

import app.model.Customer

interface RemoteLoader {
    suspend fun load(id: String): Customer
}
