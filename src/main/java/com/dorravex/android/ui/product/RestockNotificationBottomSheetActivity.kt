/*
 * Lets the user sign up for a restock alert on one variation of a product, shown as a bottom
 * sheet. onCreate binds the layout by hand and asks the view model for the product named in the
 * launching intent. On the first ready state it adds the colour and variation selector modules
 * from the config. Each later ready state that carries a new pick made by the user sends a restock
 * request with the stored push token. Success shows a confirmation toast and closes the sheet, and
 * failure shows an error toast.
 */
package com.dorravex.android.ui.product

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.bookmarks2.BookmarksDependencies
import app.bookmarks2.RestockNotificationConsumer
import app.hilt.base.ClearAllNotificationsJob
import app.hilt.base.RestockHiltActivity
import logging.Logger
import app.modules2.ModuleViewFactory
import presentation.product.state.ViewState
import app.signup.SearchTabsBinding
import app.subscription.RestockNotificationRequest
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class RestockNotificationBottomSheetActivity : RestockHiltActivity() {

    /**
     * Assigned in onCreate only after every required view was found; it is lateinit, so reading it
     * earlier throws. Its tabLayout is the container the selector modules are added to.
     */
    lateinit var binding: SearchTabsBinding

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var moduleFactory: ModuleViewFactory

    @Inject
    lateinit var restockNotificationsService: BookmarksDependencies

    @Inject
    lateinit var dispatcherProvider: ReactiveSources

    /**
     * Read on first use, which is the log call at the top of onCreate, so a missing or non-String
     * extra throws IllegalArgumentException before super.onCreate runs.
     */
    val productId: String by lazy {
        intent?.extras?.get("PRODUCT_ID_EXTRA") as? String ?: throw IllegalArgumentException("PRODUCT_ID_EXTRA")
    }

    private val viewModel: ModularProductViewViewModel by viewModels()

    override fun getScreenName(): String {
        return "restock_notification"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("Showing product restock notification bottom sheet $productId")
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_restock_notification_bottom_sheet, null, false)
        // Views are looked up in nesting order, and missingId always names the view being sought,
        // so the final exception reports the first one not found.
        var missingId = R.id.bottomSheet
        val bottomSheet = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomSheet)
        if (bottomSheet != null) {
            missingId = R.id.listContainer
            val listContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.listContainer)
            if (listContainer != null) {
                missingId = R.id.removeAllNotificationsButton
                val removeAllNotificationsButton =
                    ViewBindings.findChildViewById<TextView>(view, R.id.removeAllNotificationsButton)
                if (removeAllNotificationsButton != null) {
                    // The inflated root is passed twice, as the binding's root and as its last
                    // view.
                    val root = view as CoordinatorLayout
                    val viewBinding =
                        SearchTabsBinding(root, bottomSheet, listContainer, removeAllNotificationsButton, root)
                    setContentView(root)
                    binding = viewBinding

                    // Tapping outside the sheet closes the activity; the remove-all button clears
                    // every alert of this product.
                    root.setOnClickListener { finish() }
                    // The job runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed before it ends.
                    binding.viewPager.setOnClickListener { lifecycleScope.launch { ClearAllNotificationsJob(this@RestockNotificationBottomSheetActivity)() } }

                    // Starts loading the product; the state collection below reacts to what the
                    // view model emits.
                    viewModel.setVisibleProductById(productId, null)

                    viewModel.state
                        .filterIsInstance<ViewState.Ready>()
                        // The page's later answers (reviews, auction) copy a pick into new states:
                        // only a new pick registers again.
                        .distinctUntilChangedBy { it.selectedVariation to it.userInput }
                        .onEach { event ->
                            // The variation selectors are only added once, on the first ready state.
                            if ((binding.tabLayout as LinearLayout).childCount == 0) {
                                // Only modules of the two selector types are kept, in config
                                // order, and each is copied with a new AndroidAttributesConfig
                                // before the factory builds its view.
                                vennConfig.modules
                                    .filter { it.moduleType == "VColourPicker" || it.moduleType == "VSingleVariationSelector" }
                                    .forEach {
                                        val config = it.copy(androidAttributesConfig = AndroidAttributesConfig(false, true))
                                        val moduleView = moduleFactory.createView(
                                            config,
                                            this@RestockNotificationBottomSheetActivity
                                        )
                                        (binding.tabLayout as LinearLayout).addView(moduleView)
                                    }
                            }

                            val selectedVariation = event.selectedVariation
                            // Only a pick the user made sends a request. For example, a ready
                            // state with variation 1 and userInput false sends nothing; a next
                            // state with variation 1 and userInput true is distinct by the pair
                            // and sends one.
                            if (selectedVariation != null && event.userInput) {
                                try {
                                // The blocking RxJava call runs in the stateStream context, and
                                // withContext suspends the collector until it returns or throws.
                                withContext(dispatcherProvider.stateStream) {
                                    val service = restockNotificationsService
                                    val variationId = selectedVariation.variationId
                                    val fcmToken = service.vennSharedPreferences.fcmToken

                                    // A restock notification can only be registered with a push token.
                                    val request: Observable<Unit> = if (fcmToken.isEmpty()) {
                                        Observable.error(RuntimeException("Fcm token was empty - cant set restock"))
                                    } else {
                                        // A null store throws NullPointerException here, which the
                                        // generic catch below turns into an error toast. Each
                                        // response is handed to a RestockNotificationConsumer
                                        // built from this product, variation and service.
                                        service.store!!.api.createRestockNotification(
                                            RestockNotificationRequest(fcmToken, productId, variationId)
                                        ).doOnNext(RestockNotificationConsumer(productId, variationId, service)::accept)
                                    }

                                    // blockingLast waits for the Observable to complete and
                                    // rethrows its error, including the empty-token error above;
                                    // it also throws if the stream completes with no item.
                                    request.blockingLast()
                                }

                                Toast.makeText(
                                    this@RestockNotificationBottomSheetActivity,
                                    R.string.notification_created,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Reached only after the request succeeded; on failure the sheet
                                // stays open.
                                finish()
                                } catch (e: CancellationException) {
                                    // Rethrown so a cancelled lifecycleScope stops the collection
                                    // instead of showing an error toast.
                                    throw e
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        this@RestockNotificationBottomSheetActivity,
                                        R.string.generic_error_occurred,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                        .catch {
                            // Catches exceptions thrown upstream of it, including in onEach
                            // outside the inner try, such as while building module views. After it
                            // runs, the flow completes and no further states are handled.
                            Toast.makeText(
                                this@RestockNotificationBottomSheetActivity,
                                R.string.generic_error_occurred,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        .launchIn(lifecycleScope)
                    return
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the missing ID into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private companion object {
        const val DEFAULT_FLAGS = 0
    }
}
