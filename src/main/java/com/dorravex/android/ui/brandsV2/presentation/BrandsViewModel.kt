/*
 * Loads the brands screen as soon as the view model is built. It fetches the parent brands, then
 * fetches every parent's brand list by position and zips them into one reduced state. It publishes
 * Loading, then Ready or Error, on the main thread.
 */
package com.dorravex.android.ui.brandsV2.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorravex.android.model.config.CategoryMenuItem
import com.dorravex.android.ui.brands.BrandsService
import com.dorravex.android.util.ScheduleProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class BrandsViewModel @Inject constructor(
    private val brandsService: BrandsService,
    private val brandsStateReducer: BrandsStateReducer,
    scheduleProvider: ScheduleProvider
) : ViewModel() {

    private val disposable = CompositeDisposable()

    private val parentBrands = brandsService.fetchParentBrands()

    private val _state: MutableLiveData<BrandsState> = MutableLiveData()
    val state: LiveData<BrandsState>
        get() = _state

    init {
        _state.value = BrandsState.Loading

        parentBrands.flatMap { parentBrandNames ->
            val fetchedBrandsForParent = parentBrandNames.mapIndexed { index, _ ->
                brandsService.fetchBrands(index)
            }
            // Zip emits only after every per-parent request has emitted. With no parents it
            // completes without emitting, so the state stays Loading.
            Observable.zip(fetchedBrandsForParent) { fetchedBrandsForParentParams ->
                brandsStateReducer.reduce(
                    parentBrandNames,
                    fetchedBrandsForParentParams.map { it as List<CategoryMenuItem> }
                )
            }
        }.subscribeOn(scheduleProvider.io)
            .observeOn(scheduleProvider.main)
            .doOnError {
                // Errors are mapped to state here, and the empty error handler in subscribe only
                // absorbs them.
                _state.value = BrandsState.Error
            }
            .doOnNext {
                _state.value = it
            }
            .subscribe({ }, { }).addTo(disposable)

    }

    override fun onCleared() {
        // This disposes any fetch still running.
        disposable.clear()
        super.onCleared()
    }

}
