package app.account

import com.dorravex.model.config.BusinessTypeConfig

/** What a picker dialog of the navigator offers, and where the picked item goes. */
sealed class PickerDialogRequest {
    /** The store's business types, [businessType] (a type's key) checked; [onPicked] takes the picked type. */
    class UpdateBusinessType(val businessType: String, val onPicked: (BusinessTypeConfig) -> Unit) : PickerDialogRequest()
}
