/*
 * Exposes the CompositeDisposable that BaseActivity2 and BaseFragment dispose when their lifetime
 * ends.
 */
package app.crypto

import io.reactivex.disposables.CompositeDisposable

interface DisposableOwner {

    val createDestroyDisposable: CompositeDisposable
}
