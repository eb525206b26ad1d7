/*
 * Callback receiving a module config with the ready loyalty state.
 */
package app.modules

import com.dorravex.model.config.ModuleConfig

fun interface LoyaltyPageListener {
    fun onPageBound(config: ModuleConfig, ready: LoyaltyState.Ready)
}
