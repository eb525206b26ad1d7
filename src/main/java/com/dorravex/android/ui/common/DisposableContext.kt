/*
 * The two disposal containers BaseActivity and BaseFragment recreate per lifecycle.
 */
package com.dorravex.android.ui.common

import io.reactivex.disposables.CompositeDisposable

interface DisposableContext {
    var createDestroyDisposable: CompositeDisposable
    var startStopDisposable: CompositeDisposable

}
