package app.venn.core

/** Holds authentication tokens and the device identifier. */
interface TokenStore {
    /**
     * Every getter may return null and every setter accepts null.
     */
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun setAccessToken(token: String?)
    fun setDeviceId(id: String?)
    fun setRefreshToken(token: String?)
}
