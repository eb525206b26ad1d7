/*
 * Receives item lists, selections, values, start and end markers, progress, cancellation, failures
 * and completion, with R typing the argument passed to onSelect and onFailure.
 */
package app.ui.state

import schema.Descriptor
import schema.Entity

interface Callbacks<R> {
    fun onItems(items: List<*>)
    fun onSelect(entity: Entity, prefix: R)
    fun onValue(value: Any)
    fun onStart(entity: Entity, info: Descriptor.Info)
    fun onEnd(entity: Entity, info: Descriptor.Info)
    fun onProgress(progress: Int)
    fun onCancel()
    fun onFailure(entity: Entity, prefix: R)
    fun onComplete()
}
