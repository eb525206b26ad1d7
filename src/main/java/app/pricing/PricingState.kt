/*
 * Four sealed variants that differ only by type, each carrying an InternationalPricingOption, so a
 * when over them needs no else branch.
 */
package app.pricing

import app.storeinfo.InternationalPricingOption

sealed class PricingState(val config: InternationalPricingOption) {
    class Loading(config: InternationalPricingOption) : PricingState(config)
    class Idle(config: InternationalPricingOption) : PricingState(config)
    class Failed(config: InternationalPricingOption) : PricingState(config)
    class Ready(config: InternationalPricingOption) : PricingState(config)
}
