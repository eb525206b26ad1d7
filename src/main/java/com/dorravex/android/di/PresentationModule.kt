/*
 * Adds BrandsViewModel to a Dagger multibound ViewModel map, keyed by its class, and binds
 * ViewModelFactory as the ViewModelProvider.Factory. Each further view model needs its own entry
 * here to be in that map.
 */
package com.dorravex.android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorravex.android.ui.brandsV2.presentation.BrandsViewModel
import com.dorravex.android.util.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PresentationModule {

    @Binds
    @IntoMap
    @ViewModelKey(BrandsViewModel::class)
    abstract fun bindBrandsViewModel(viewModel: BrandsViewModel) : ViewModel

    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: ViewModelFactory) : ViewModelProvider.Factory
}
