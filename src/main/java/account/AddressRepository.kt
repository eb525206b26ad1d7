package account

import app.di.StorefrontClientProvider
import app.model.Address
import app.preferences.ShopifySessionStore
import app.rx.Single
import app.rx.RxFunctions
import app.rx.operators.ResultObservable
import app.rx.operators.SourceAdapter
import app.rx.source.CreateSource
import app.venn.core.AppSettings
import app.venn.core.Resettable
import com.garvatro.android_sdk.View.d_2

class AddressRepository(
    val shopifySharedPreferences: ShopifySessionStore,
    val shopifyGraphClientFactory: StorefrontClientProvider,
    val vennSharedPreferences: AppSettings
) : Resettable {

    var cachedAddress: Address? = null

    /**
     * Order matters: the cached address comes first, then the network chain when
     * isSelectionActive, otherwise an all-empty address with no network call.
     */
    fun fetchAddress(): Single<Address> {
        return this.cachedAddress?.let {
            Single.just(it)
        } ?:
        if (this.shopifySharedPreferences.isSelectionActive()) {
            // Two ResultObservable layers wrap the source, with AddressListener inside and
            // ProfileListener outside.
            ResultObservable(ResultObservable(SourceAdapter(CreateSource(d_2(this, 10))), AddressListener(this), RxFunctions.consumerAction, RxFunctions.errorAction), ProfileListener(this), RxFunctions.consumerAction, RxFunctions.errorAction)
        }
        else {
            Single.just(Address("", "", "", "", "", "", ""))
        }
    }

    /**
     * Clearing the cache makes the next fetchAddress skip it.
     */
    override fun reset() {
        cachedAddress = null
    }
}
