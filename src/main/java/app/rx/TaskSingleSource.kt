package app.rx

import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Hands the outcome of a Play services task to a Single: its result on success, its exception on
 * failure.
 */
class TaskSingleSource<T : Any>(private val task: Task<T>) : SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        task.addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.onError(it) }
    }
}
