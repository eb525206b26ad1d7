package network.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/**
 * NSD (Network Service Discovery) listener for service registration.
 *
 * @param serviceName The name of the service being registered
 * @param tag A tag to identify the listener (used for cleanup)
 */
class NsdRegistrationListener(
    val serviceName: String,
    val tag: String,
) : NsdManager.RegistrationListener {

    /**
     * A registration that comes back under a name other than serviceName, such as after a conflict
     * rename, is withdrawn instead of kept.
     */
    override fun onServiceRegistered(info: NsdServiceInfo) {
        if (serviceName != info.serviceName) {
            NsdListenerRegistry.unregister(tag)
        }
    }

    override fun onRegistrationFailed(
        serviceInfo: NsdServiceInfo,
        errorCode: Int,
    ) {
        // A failed registration also releases its tagged registry entry.
        NsdListenerRegistry.unregister(tag)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
        // No-op
    }

    override fun onUnregistrationFailed(
        serviceInfo: NsdServiceInfo,
        errorCode: Int,
    ) {
        // No-op
    }
}
