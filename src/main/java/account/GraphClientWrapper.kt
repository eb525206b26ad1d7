/*
 * Keeps a StorefrontClientProvider as a public property and has no other behaviour.
 */
package account

import app.di.StorefrontClientProvider

class GraphClientWrapper(
    val shopifyGraphClientFactory: StorefrontClientProvider
) {
}
