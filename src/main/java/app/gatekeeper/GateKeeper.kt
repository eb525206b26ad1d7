package app.gatekeeper

/**
 * Named feature flag that is either enabled or disabled.
 */
data class GateKeeper(val name: String, val value: Boolean)
