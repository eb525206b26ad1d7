/*
 * Fetches a category menu once, at construction, and republishes it through a subject that replays
 * the latest value. Calling reset pushes an empty default menu into that same subject.
 */
package app.brand.menu

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.subscription.CategoryMenuService
import app.venn.core.DualFlowProvider
import app.venn.core.Resettable
import app.venn.core.VennConfig
import com.dorravex.model.config.CategoryMenu

class BrandMenuRepositoryImpl(
    private val vennEndpoint: CategoryMenuService,
    private val vennConfig: VennConfig,
    private val scheduleProvider: DualFlowProvider
) : Resettable {

    /**
     * Gives each new subscriber the most recent menu, and holds nothing until the first fetch
     * result or reset arrives.
     */
    val menuSubject: BehaviorSubject<CategoryMenu> = BehaviorSubject.create()

    init {
        val compositeDisposable = CompositeDisposable()

        // A blank handle skips the fetch entirely, so the subject stays empty until reset.
        if (!vennConfig.info.brandMenuHandle.isBlank()) {

            // Menus arrive on the primary flow's scheduler, and the local disposable is disposed
            // on completion or error, which ends this one-off subscription.
            compositeDisposable.add(
                vennEndpoint.getCategoryMenu(vennConfig.info.brandMenuHandle)
                    .observeOn(Schedulers.from { scheduleProvider.primaryFlow.scheduleDirect(it) })
                    .doOnNext { menuSubject.onNext(it) }
                    .doOnComplete { compositeDisposable.dispose() }
                    .subscribe({ }, { compositeDisposable.dispose() })
            )
        }
    }

    override fun reset() {
        // Uses onNext rather than a terminal event, so existing subscribers stay attached and see
        // the empty menu.
        menuSubject.onNext(CategoryMenu())
    }
}
