package network.discovery

import android.content.Context
import android.net.nsd.NsdManager
import app.dispatch2.AppContextHolder

/**
 * Registry for managing NSD (Network Service Discovery) registration listeners.
 */
object NsdListenerRegistry {
    val listeners = HashMap<String, NsdManager.RegistrationListener>()

    /**
     * Unregisters a service registration listener.
     *
     * @param tag The tag identifying the listener
     */
    fun unregister(tag: String) {
        // Unknown tags return early, so repeated or unmatched calls do nothing.
        val listener = listeners[tag] ?: return
        val nsdManager = AppContextHolder.getContext().getSystemService(Context.NSD_SERVICE) as NsdManager
        try {
            nsdManager.unregisterService(listener)
        } catch (e: IllegalArgumentException) {
            // Listener was already unregistered or invalid
        }
        // This still runs after unregisterService throws IllegalArgumentException, so a rejected
        // listener is not left registered.
        listeners.remove(tag)
    }
}
