/*
 * Decides whether purchase auto-logging applies and lists the three event names it covers; the
 * answer is false whenever the v9.a0_2 or la.d0_2 check returns true.
 */
package app.iap

object AutoLogGate {
    fun isAutoLogEnabled(): Boolean {
        if (!v9.a0_2.f(v9.a0_2.a()) && !la.d0_2.x()) {
            // The lookup runs once; its outcome is cached for later checks
            if (CustomEventSender.cachedAvailability == null) {
                val context = v9.a0_2.a()
                CustomEventSender.cachedAvailability = CustomEventSender.resolve(context) != null
            }
            return CustomEventSender.cachedAvailability ?: false
        }
        return false
    }

    val purchaseEvents: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe",
    )
}
