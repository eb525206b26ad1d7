package app.modular.product

import androidx.compose.runtime.MutableState

/**
 * Callback that clears the loading flag.
 * 
 * @property loadingState state flag tracking loading indicator visibility
 */
class ResetLoadingFlagOnError(
    private val loadingState: MutableState<Boolean>
) : (Throwable?) -> Unit {
    
    /**
     * The throwable is ignored; the flag is cleared whether it is null or not.
     */
    override fun invoke(throwable: Throwable?) {
        loadingState.value = false
    }
}
