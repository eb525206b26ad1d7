package com.dorravex.presentation.brands

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.brand.menu.BrandMenuRepository
import app.brand.menu.BrandMenuRepositoryImpl
import brands.BrandsScreenState
import app.venn.core.DualFlowProvider
import app.collections.BrandCollectionHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/** The ViewModel of the brands screen. */
class BrandsViewModel(
    private val brandsService: BrandMenuRepositoryImpl,
    val brandsWishlistRepository: BrandMenuRepository,
    private val brandCollectionHelper: BrandCollectionHelper,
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
        // secondary (main) scheduler.
        state.value = BrandsScreenState.Empty
        // The load runs on the primary (io) scheduler and writes state on the secondary (main)
        // one. An error resets the screen to Empty.
        disposable.add(
            Observable.combineLatest(brandsService.menuSubject, brandsWishlistRepository.menuSubject, BiFunction(brandCollectionHelper::reduce))
                .subscribeOn(Schedulers.from { scheduleProvider.primaryFlow.scheduleDirect(it) })
                .observeOn(Schedulers.from { scheduleProvider.secondaryFlow.scheduleDirect(it) })
                .doOnError { state.value = BrandsScreenState.Empty }
                .doOnNext { state.value = it }
                .subscribe({ }, { })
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
