/*
 * Routes callbacks from several unrelated screens, stores and libraries through one class. Each
 * instance holds a target object and an integer kind, and implements many callback interfaces at
 * once, so the interface a caller uses decides which method runs. In accept and invoke, kind picks
 * the branch, and both the target and the incoming value are cast to the types that branch
 * expects; the other methods ignore kind and cast the target directly. No state is kept beyond the
 * two constructor values, so every effect lands on the target: views, a repository map,
 * preferences, a database or a query builder. A target that does not match the kind or method
 * fails at the cast, so whoever creates an instance must pair them correctly.
 */
package com.garvatro.android_sdk.View

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ProgressBar
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import account.details.AccountDetailsFragment

import appui.TextStyling

import articles.ArticleRepository

import app.basket.BasketFragment
import basket.CheckoutCompletionTask

import blog.BlogArticle

import cardconfig.CardConfigs

import cellstyles.CellStyles

import co.tapcart.app.id_QaPyGxehK5.R

import collectionpage.CollectionFragment

import com.garvatro.android_sdk.Utils.BackNavigationHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.account.AddressView
import com.dorravex.android.ui.basket.CheckoutActivity
import com.dorravex.android.ui.basket.CheckoutActivityV2
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel
import com.dorravex.model.config.ProductListTheme
import com.dorravex.model.config.ProductListThemeNavigationBar
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity
import com.dordavel.channel.plugin.android.activity.lounge.contract.LoungeContract
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.global.Action
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.network.RestSubscriber
import com.dordavel.com.annimon.stream.function.Consumer
import com.dordavel.rx.functions.Action4

import app.model.Address
import commerce.CheckoutResponse
import commerce.ProductCollection

import coroutines.CoroutineBuilders

import customer.CustomerDetails
import customer.CustomerIdStore

import destinations.Destination

import dialogs.MessageDialogs

import eventchannel.EventChannel

import eventsource.EventSource

import eventstore.EventStore

import filters.FiltersResult

import foursixty.FourSixtyFragment

import graphql.GraphQuery

import lifecyclescope.LifecycleScopes

import logging.Logger

import mediautil.ListenerRegistry
import mediautil.MediaLog

import navigation.OpenBlogArticleAction

import navsheet.NavigationSheetFragment

import password.ResetPasswordFragment

import player.PlayerApi
import player.PlayerCore

import prefs.PreferenceExtensions

import productlist.ListCommitCallback
import productlist.ProductAdapter
import productlist.ProductClickHandler
import app.productgrid.ProductListFragment
import productlist.ProductRow

import productstate.ProductListItem
import productlist.ProductListState

import profile.ProfileObserver

import reactive.ValueConsumer

import storefront.StorefrontSchema

import tabs.CategoryTabsAdapter
import tabs.CategoryTabsFragment

import tracks.TrackState

import video.FrameReleaseHelper

import java.util.Locale

// kind selects which of the callbacks this instance stands for
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : BackNavigationHandler.BackNavigationListener,
    EventSource.Listener,
    EventStore.DatabaseFunction<Any?, Any?>,
    ListenerRegistry.Event<Any?>,
    EventChannel.Handler,
    FrameReleaseHelper.DisplayHelper.Listener,
    ValueConsumer<Any?>,
    StorefrontSchema.MutationDefinition,
    BottomNavigationView.b,
    Observer<Any?>,
    Consumer<Any?>,
    Action4<Any?, Any?, Any?, Any?> {

    /**
     * Sets the target's vsync period from the display refresh rate and puts the offset at 80
     * percent of that period. At 60 Hz the period is 1e9 / 60 = 16,666,666 ns after truncation,
     * and the offset is 16,666,666 * 80 / 100 = 13,333,332 ns, because integer division drops the
     * remainder.
     */
    override fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            helper.vsyncDurationNs = (1.0E9 / display.refreshRate).toLong()
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            // Without a display there is no rate to divide by, so both fields get the same fixed
            // negative value instead of a measured one.
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Runs the branch that kind selects. Kinds 8, 11 to 24 and 26 each cast the target and the
     * value to one pair of types. Any other kind, 25 included, reaches the final branch and must
     * satisfy its casts.
     */
    override fun accept(o: Any?) {
        when (kind) {
            8 -> {
                val observer = target as ProfileObserver
                val details = o as CustomerDetails
                // Copies first name, last name and email from the customer details onto the
                // observer's client.
                observer.client.setFirstName(details.firstName)
                observer.client.setLastName(details.lastName)
                observer.client.setEmail(details.email)
            }
            11 -> {
                val activity = target as SplashActivity
                val article = o as BlogArticle
                // Logs the article handle. The activity's deep-link handler then receives an
                // action that wraps the activity and the article.
                Logger.info("Blog deep link success ${article.handle}")
                activity.deepLinkHandler().handle(OpenBlogArticleAction(activity, article))
            }
            12 -> {
                val store = target as CustomerIdStore
                val customerId = o as String
                // Saves the id in the store's preferences under the key customerId, so a later id
                // overwrites the earlier one.
                PreferenceExtensions.putString(store.storage.preferences, "customerId", customerId)
            }
            13 -> {
                val fragment = target as AccountDetailsFragment
                val binding = fragment.binding
                // Ends the save button's loading state before showing the confirmation. Toast
                // duration 0 is Toast.LENGTH_SHORT. This branch never reads the incoming value.
                binding.saveButton.setIsLoadingSafely(false)
                Toast.makeText(fragment.context, R.string.account_details_saved_success, 0).show()
            }
            14 -> {
                val activity = target as CheckoutActivity
                val address = o as Address
                val binding = activity.binding
                val addressView = binding.addressView as AddressView
                addressView.setupAddress(address)
            }
            15 -> {
                val activity = target as CheckoutActivityV2
                val error = o as Throwable
                // Logs the failure first, then lets the activity react through onCheckoutError.
                Logger.error(error)
                activity.onCheckoutError()
            }
            16 -> {
                val repository = target as ArticleRepository
                val article = o as BlogArticle
                // Articles are indexed by handle, so a second article with the same handle
                // replaces the first.
                val articles = repository.articlesByHandle as MutableMap<String, BlogArticle>
                val handle = article.handle
                articles.put(handle ?: "", article)
            }
            17 -> {
                val fragment = target as CategoryTabsFragment
                val list = o as List<*>
                // Hides the spinner and shows the pager before the tabs are wired. More than four
                // categories make the tabs scroll: five give MODE_SCROLLABLE, while four stay
                // MODE_FIXED.
                val binding = fragment.binding
                (binding.progressBar as ProgressBar).visibility = View.GONE
                (binding.viewPager as ViewPager).visibility = View.VISIBLE
                (binding.tabLayout as TabLayout).tabMode =
                    if (list.size > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
                val fragmentManager = fragment.childFragmentManager
                // The adapter gets the child fragment manager, which manages fragments nested in
                // this fragment. The tab layout is linked to the pager only after the adapter is
                // set, and the first page is then selected.
                val adapter = CategoryTabsAdapter(fragmentManager, list)
                (binding.viewPager as ViewPager).adapter = adapter
                (binding.tabLayout as TabLayout).setupWithViewPager((binding.viewPager as ViewPager))
                (binding.viewPager as ViewPager).setCurrentItem(0)
            }
            18 -> {
                val activity = target as CategoryActivity
                val collection = o as ProductCollection
                // Stores the collection on the activity and shows its title. Only when the
                // collectionHandlesInAltText setting is on does the collection handle become the
                // preferred handle of the image preference context.
                activity.collection = collection
                activity.showTitle(collection.title)
                if (activity.vennConfig().settings().collectionHandlesInAltText) {
                    Logger.debug("Setting preferred collection handle: ${collection.handle}")
                    activity.imagePreferenceContext.preferredHandle = collection.handle
                }
            }
            19 -> {
                val fragment = target as CollectionFragment
                val collection = o as ProductCollection
                // Handled like the activity branch above, without the title: the handle is
                // recorded only when the setting is on.
                fragment.collection = collection
                if (fragment.vennConfig.settings().collectionHandlesInAltText) {
                    Logger.debug("Setting preferred collection handle: ${collection.handle}")
                    fragment.imagePreferenceContext.preferredHandle = collection.handle
                }
            }
            20 -> {
                val viewModel = target as FiltersScreenViewModel
                val result = o as FiltersResult.Loaded
                // The view model's disposables are cleared before the loaded result is posted to
                // filtersResult.
                viewModel.disposables.clear()
                viewModel.filtersResult.postValue(result)
            }
            21 -> {
                val fragment = target as ResetPasswordFragment
                // Shows the reset-password result dialog; the incoming value is not read.
                MessageDialogs.show(fragment, R.string.reset_password, R.string.reset_password_result)
            }
            22 -> {
                val fragment = target as FourSixtyFragment
                val list = o as List<*>
                val adapter = fragment.fourSixtyAdapter
                // Replaces the adapter's whole item list with the new one, then notifies the
                // adapter so the list redraws.
                adapter.items = list
                adapter.notifyDataSetChanged()
            }
            23 -> {
                val fragment = target as NavigationSheetFragment
                val destination = o as Destination
                val router = fragment.router
                // Navigates to the destination route with false as the second argument, then
                // clears loading, so the spinner stays up until navigation has been requested.
                router.navigate(destination.route, false)
                fragment.setLoading(false)
            }
            24 -> {
                val fragment = target as BasketFragment
                // A response with a checkout counts as success: the checkout is opened and a
                // completion task starts. Without a checkout, the response's user errors decide
                // what the user is shown.
                val response = o as CheckoutResponse
                val checkout = response.checkout
                if (checkout != null) {
                    val router = fragment.router
                    val webUrl = checkout?.webUrl
                    val preferences = fragment.vennSharedPreferences
                    val parameters = preferences.checkoutParameters()
                    // Stays empty when the checkout has no web URL, and openCheckout still
                    // receives it in that case.
                    var url = ""
                    if (webUrl != null) {
                        val builder: Uri.Builder = Uri.parse(webUrl).buildUpon()
                        // Each parameter is stored as "key~value"
                        for (parameter in parameters) {
                            // After splitting on the tilde, the first part is the query key and
                            // the second is its value. For example, "ref~app" adds ref=app to the
                            // URL's query, and Uri.Builder encodes both parts.
                            val parts: List<String> = parameter.split("~")
                            builder.appendQueryParameter(parts.get(0), parts.get(1))
                        }
                        url = builder.toString()
                    }
                    router.openCheckout(url)
                    // After checkout is opened, launches the completion task with the fragment and
                    // the response in a scope obtained from the fragment.
                    CoroutineBuilders.launch(
                        LifecycleScopes.scopeOf(fragment), null, 0,
                        CheckoutCompletionTask(fragment, response, null), 3
                    )
                } else {
                    // Only a non-empty user-error list is acted on. With no checkout and no user
                    // errors, this branch ends without showing anything.
                    if (response.userErrors.isNotEmpty()) {
                        val userErrors = response.userErrors
                        Logger.info("User errors occurred during checkout $userErrors")
                        var invalidBasketErrorsOccurred = false
                        // Each InvalidBasket error removes its item when both product and
                        // variation ids are present; otherwise a runtime error is logged. Either
                        // way the flag is set so the basket-specific message is chosen. For
                        // example, errors [InvalidBasket with both ids, any other code] remove one
                        // item and show basket_checkout_error_occurred.
                        for (error in userErrors) {
                            if (error.code == "InvalidBasket") {
                                val productId = error.productId
                                val variationId = error.variationId
                                Logger.debug("Removing invalid item from basket productId; $productId variationId: $variationId")
                                if (productId != null && variationId != null) {
                                    val repository = fragment.basketRepository
                                    repository.removeItem(error.productId ?: "", error.variationId ?: "", 0)
                                } else {
                                    Logger.error(RuntimeException("Invalid basket item was not returned with product id and variation id"))
                                }
                                invalidBasketErrorsOccurred = true
                            }
                        }
                        // When user errors contain no InvalidBasket code, only the generic
                        // checkout_error_occurred message is shown.
                        if (invalidBasketErrorsOccurred) {
                            MessageDialogs.show(fragment, R.string.checkout_error_title, R.string.basket_checkout_error_occurred)
                            fragment.hideProgress()
                        } else {
                            MessageDialogs.show(fragment, R.string.checkout_error_title, R.string.checkout_error_occurred)
                            fragment.hideProgress()
                        }
                        fragment.hideProgress()
                    }
                }
            }
            26 -> {
                // Passes the target as LoungeActivity and the value as Contact to
                // LoungeActivity.y.
                LoungeActivity.y(target as LoungeActivity, o as Contact)
            }
            else -> {
                // Fallback for every kind not listed above: the target is cast to RestSubscriber
                // and the value to ActionType before Action.a is called.
                Action.a(target as RestSubscriber, o as ActionType)
            }
        }
    }

    /**
     * Works on the database it is given. It first deletes every row of log_event_dropped, then
     * writes the store clock's time into last_metrics_upload_ms. That time is concatenated
     * straight into the SQL text. Returns null on every path.
     */
    override fun apply(input: Any?): Any? {
        val store = target as EventStore
        val database = input as SQLiteDatabase
        // Clear dropped-event records and store the metrics upload time
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time
        ).execute()
        return null
    }

    /**
     * Writes the customerAccessTokenCreate mutation into the shared builder. The argument part
     * becomes (input:{email:<quoted>,password:<quoted>}). The selection asks for
     * customerAccessToken with accessToken and expiresAt, plus userErrors with field and message.
     * Every brace opened here is closed before returning.
     */
    override fun define(mutation: StorefrontSchema.MutationQuery) {
        val input = target as StorefrontSchema.CustomerAccessTokenCreateInput
        mutation.startField("customerAccessTokenCreate")
        mutation.builder.append("(input:")
        val inputBuilder = mutation.builder
        inputBuilder.append('{')
        inputBuilder.append("")
        inputBuilder.append("email:")
        // Email and password both go through appendQuotedString rather than being appended raw, so
        // each value ends up quoted in the query text.
        GraphQuery.appendQuotedString(inputBuilder, input.email.toString())
        inputBuilder.append(",")
        inputBuilder.append("password:")
        GraphQuery.appendQuotedString(inputBuilder, input.password.toString())
        inputBuilder.append('}')
        mutation.builder.append(')')
        mutation.builder.append('{')
        val fieldsBuilder = mutation.builder
        // The payload, token and user-error query objects all wrap the same builder, so their
        // fields land in order inside the braces appended around them.
        val payloadQuery = StorefrontSchema.CustomerAccessTokenCreatePayloadQuery(fieldsBuilder)
        payloadQuery.startField("customerAccessToken")
        fieldsBuilder.append('{')
        val tokenQuery = StorefrontSchema.CustomerAccessTokenQuery(fieldsBuilder)
        tokenQuery.startField("accessToken")
        tokenQuery.startField("expiresAt")
        fieldsBuilder.append('}')
        payloadQuery.startField("userErrors")
        fieldsBuilder.append('{')
        val userErrorQuery = StorefrontSchema.CustomerUserErrorQuery(fieldsBuilder)
        // Both branches request the same two fields, field then message.
        when (24) {
            19 -> {
                userErrorQuery.startField("field")
                userErrorQuery.message()
            }
            else -> {
                userErrorQuery.startField("field")
                userErrorQuery.message()
            }
        }
        fieldsBuilder.append('}')
        mutation.builder.append('}')
    }

    /**
     * The incoming value is the listener. Kind 3 passes it the player's current state; any other
     * kind passes it the target as a track state.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            3 -> {
                val player = target as PlayerCore
                (o as PlayerApi.Listener).onPlayerStateChanged(player.state)
            }
            else -> {
                val trackState = target as TrackState
                (o as PlayerApi.Listener).onTrackStateChanged(trackState)
            }
        }
    }

    /**
     * Renders a product-list state. Loading shows only the progress view. Loaded shows the list,
     * icons, empty message, title and theme, sets up the adapter and submits rows. Other states,
     * or a null view binding, leave the screen untouched.
     */
    override fun onChanged(o: Any?) {
        val fragment = target as ProductListFragment
        val state = o as ProductListState
        if (state is ProductListState.Loading) {
            val binding = fragment.viewBinding
            if (binding != null) {
                binding.fragmentProductListProgress.visibility = View.VISIBLE
                binding.fragmentProductListList.visibility = View.GONE
                binding.fragmentProductNoResultsMessage.visibility = View.GONE
            }
        } else if (state is ProductListState.Loaded) {
            val binding = fragment.viewBinding
            if (binding != null) {
                binding.fragmentProductListProgress.visibility = View.GONE
                binding.fragmentProductListList.visibility = View.VISIBLE
                binding.switchLayoutButton.setIcon(fragment.resourceProvider.drawableFor(state.layoutIcon))
                binding.switchLayoutButtonToolbar.setIcon(fragment.resourceProvider.drawableFor(state.layoutIcon))
                // The no-results message is visible exactly when the loaded item list is empty.
                binding.fragmentProductNoResultsMessage.visibility =
                    if (state.items.isEmpty()) View.VISIBLE else View.GONE
                // A title override takes precedence and is upper-cased with Locale.ROOT, so the
                // result does not depend on the device language: "sale" becomes "SALE". Without an
                // override the state title is used, unless it is blank, in which case the current
                // text stays.
                if (fragment.listArguments().titleOverride == null) {
                    if (!state.title.isBlank()) {
                        fragment.titleView().setText(state.title)
                    }
                } else {
                    fragment.titleView().setText(fragment.listArguments().titleOverride?.uppercase(Locale.ROOT))
                }
                // The navigation-bar title style is applied only when the theme, its navigation
                // bar and that bar's title are all present.
                val productListTheme: ProductListTheme? = fragment.vennConfig().theme().productListTheme
                if (productListTheme != null) {
                    val navigationBar: ProductListThemeNavigationBar? = productListTheme.navigationBar
                    if (navigationBar != null) {
                        navigationBar.title?.let {
                            TextStyling.apply(it, fragment.typefaces, fragment.titleView())
                        }
                    }
                }
                fragment.applyLayoutType(state.layoutType)
                val currentAdapter = fragment.productAdapter
                // The current adapter is kept, and the item animator removed, when its layout type
                // matches and the list already has an adapter. Otherwise a new adapter is built,
                // and the span count and layout animation are set for the new layout type.
                if (currentAdapter != null && currentAdapter.layoutType == state.layoutType &&
                    binding.fragmentProductListList.adapter != null
                ) {
                    binding.fragmentProductListList.setItemAnimator(null)
                } else {
                    val cardProvider = fragment.productCardProvider
                    val layoutType = state.layoutType
                    val clickHandler = fragment.clickHandler.value as ProductClickHandler

                    val config = fragment.vennConfig()
                    val cellLayout = state.layoutType
                    val styles = CellStyles.allValues()
                    var style = 0
                    // Picks the first cell style whose config key equals the configured cell name.
                    // The name comes from productGridCell when the layout type is 1 and from
                    // productListCell otherwise. No match leaves style at 0, which falls back to
                    // 1.
                    for (value in styles) {
                        if (CellStyles.configKey(value) ==
                            config.settings().screenConfigurations[if (cellLayout == 1) "productGridCell" else "productListCell"]
                        ) {
                            style = value
                            break
                        }
                    }
                    val cellStyle = if (style == 0) 1 else style
                    val cardConfig = CardConfigs.forLayout(fragment.vennConfig(), state.layoutType)
                    val adapter = ProductAdapter(cardProvider, layoutType, clickHandler, cellStyle, cardConfig = cardConfig)
                    fragment.productAdapter = adapter
                    binding.fragmentProductListList.setAdapter(adapter)
                    // The list's layout manager must be a GridLayoutManager for the cast to pass;
                    // its span count follows the layout type through spanCountFor.
                    val layoutManager = binding.fragmentProductListList.getLayoutManager()
                    (layoutManager as GridLayoutManager).spanCount = fragment.spanCountFor(state.layoutType)
                    val controller: LayoutAnimationController =
                        AnimationUtils.loadLayoutAnimation(
                            fragment.requireContext(),
                            R.anim.product_list_animation
                        )
                    binding.fragmentProductListList.layoutAnimation = controller
                }

                val productAdapter: ProductAdapter? = fragment.productAdapter
                if (productAdapter != null) {
                    // Each product item becomes a product row and each placeholder becomes the
                    // shared placeholder row. The commit callback receives the binding, the state
                    // and the fragment.
                    val rows = state.items.map { item ->
                        when (item) {
                            is ProductListItem.Product -> ProductRow.ProductItem(item)
                            is ProductListItem.Placeholder -> ProductRow.PlaceholderItem
                        }
                    }
                    productAdapter.submitList(rows, ListCommitCallback(binding, state, fragment))
                }
            }
        }
    }

    /**
     * Casts the first argument to a list and the other three to nullable Int, then forwards them
     * in the same order to the view's onChatsChange.
     */
    override fun call(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        (target as LoungeContract.View).onChatsChange(first as List<*>, second as Int?, third as Int?, fourth as Int?)
    }

    /**
     * Forwards the target cast to CardDetailsView, together with the key event and the view, to
     * CardDetailsView.b.
     */
    override fun onBackEventDetected(event: KeyEvent?, view: View?) {
        CardDetailsView.b(target as CardDetailsView, event, view)
    }
}
