package com.dorravex.presentation.brands

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.brand.menu.BrandMenuRepository
import app.brand.menu.BrandMenuRepositoryImpl
import brands.BrandsScreenState
import app.venn.core.DualFlowProvider
import currencyservice.CurrencyService
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The ViewModel of the brands screen. */
class BrandsViewModel(
    private val brandsService: BrandMenuRepositoryImpl,
    private val brandsWishlistRepository: BrandMenuRepository,
    private val currencyService: CurrencyService,
    scheduleProvider: DualFlowProvider
) : ViewModel() {
    // *****************************************************************************************
    // P R I V A T E
    // *****************************************************************************************
    private val disposable = CompositeDisposable()

    // *****************************************************************************************
    // P U B L I C
    // *****************************************************************************************
    val state = MutableLiveData<BrandsScreenState>()

    // *****************************************************************************************
    // init
    // *****************************************************************************************
    init {
        // Set before subscribing, so observers see Empty until the first load arrives on the
        // primary scheduler.
        state.value = BrandsScreenState.Empty
        // The load runs on the secondary scheduler and writes state on the primary one. An error
        // resets the screen to Empty.
        disposable.add(
            brandsService.brands
                .map { it }
                .map { brands -> BrandsScreenState.Loaded(brands) }
                .subscribeOn(scheduleProvider.getSecondaryFlow())
                .observeOn(scheduleProvider.getPrimaryFlow())
                .doOnError { state.value = BrandsScreenState.Empty }
                .doOnNext { state.value = it }
                .subscribe()
        )
    }

    // *****************************************************************************************
    // onCleared
    // *****************************************************************************************
    override fun onCleared() {
        // Disposing first stops the subscription from writing state after the ViewModel is
        // cleared.
        disposable.dispose()
        super.onCleared()
    }
}
