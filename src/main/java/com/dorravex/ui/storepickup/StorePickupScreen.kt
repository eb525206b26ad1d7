/*
 * Renders a store pickup checkout: a map of pickup locations, a dropdown for the location and one
 * for its time slot, and a basket summary footer. StorePickupWithTheme picks the theme from the
 * composition's config, collects the view model's state, and passes both to StorePickupScreen.
 * Each selection handler replaces viewModel.uiState.value with a rebuilt Ready state, and the
 * collected state brings that change back as the next composition's input. Slot times are shown as
 * pickupTimeFormat labels and are matched back to a slot by parsing the clicked label.
 */
package com.dorravex.ui.storepickup

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.basket.compose.showBasketSummary
import app.basket.theme.BasketInfoBarButtonsTheme
import app.basket.theme.BasketInfoBarTheme
import app.checkout4.CheckoutState
import app.checkout4.PickupLocationTimeSlotsState
import app.crypto.ThemeVariant
import app.dropdown.LocalVennConfig
import app.dropdown.TextLabelDropdown
import app.dropdown.TopBar
import app.venn.core.BasketStore
import app.venn.core.PriceFormatter
import app.checkout.CheckoutState as BasketViewState
import com.google.android.gms.maps.model.LatLng
import com.dorravex.presentation.basket.BasketViewModel
import com.dorravex.presentation.storepickup.StorePickupViewModel
import com.google.android.gms.maps.model.MarkerOptions as StoreMarker
import velvilio.VelviLioTheme
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One pattern both formats slot times into labels and parses a clicked label back. The parsed
 * value keeps only minutes, and it is compared with each slot's time in milliseconds.
 */
val pickupTimeFormat = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.UK)

@Composable
fun StorePickupScreen(
    modifier: Modifier = Modifier,
    state: CheckoutState,
    theme: VelviLioTheme?,
    buttonLinker: BasketStore,
    viewModel: StorePickupViewModel,
    basketViewModel: BasketViewModel,
    localFormat: PriceFormatter,
) {
    // The background string goes through Android's parseColor, which throws
    // IllegalArgumentException for a string it cannot read. A null theme or a null colour gives
    // Color.Unspecified.
    Scaffold(
        modifier = modifier,
        backgroundColor = theme?.backgroundColor?.let { Color(android.graphics.Color.parseColor(it)) }
            ?: Color.Unspecified,
        topBar = {
            TopBar(
                buttonLinker = buttonLinker,
                theme = theme?.navigationBar,
                mainContent = { TopBarContent(theme) })
        },
    ) {
        // Example for the markers: with three Ready locations and the second selected, the map
        // gets one marker; with none selected it gets three. In the Idle state the cast gives null
        // and the list is empty.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Only the selected location is marked when one is selected
            StorePickupMap(
                modifier = Modifier,
                markers =
                (if ((state as? CheckoutState.Ready)?.pickLocations?.any { it.isSelected } == true) {
                    (state as? CheckoutState.Ready)?.pickLocations?.filter { it.isSelected }
                } else {
                    (state as? CheckoutState.Ready)?.pickLocations
                })?.map { loc ->
                    StoreMarker().position(LatLng(loc.coordinates.latitude.toDouble(), loc.coordinates.longitude.toDouble()))
                } ?: emptyList(),
            )

            when (state) {
                is CheckoutState.Ready -> {
                    Column(modifier = Modifier) {
                        val locationTheme = theme?.locationDropdown
                        val locationNames = state.pickLocations.map { it.name }
                        // indexOfFirst gives -1 when no location is selected, and that value goes
                        // to the dropdown as its selected index.
                        val initialLocation = state.pickLocations.indexOfFirst { it.isSelected }

                        // first takes the earliest location with the clicked name and throws
                        // NoSuchElementException if none matches. The new state is built from
                        // viewModel.uiState.value, not from the state parameter, and the cast to
                        // Ready throws if the view model holds another state.
                        val handleLocationSelected = { selectedLoc: String ->
                            val loc = state.pickLocations.first { it.name == selectedLoc }
                            viewModel.uiState.value = (viewModel.uiState.value as CheckoutState.Ready).let {
                                // Every location is rebuilt. The one equal to the clicked location
                                // is marked selected and all others are unselected. Unselected
                                // locations keep their slot lists, including any earlier slot
                                // flags.
                                CheckoutState.Ready(it.pickLocations.map { thisLoc ->
                                    thisLoc.copy(isSelected = thisLoc == loc).let {
                                        // This copy runs after isSelected was set, so
                                        // it.isSelected here is the new flag.
                                        it.copy(
                                            timeSlots = if (it.isSelected) {
                                                // The newly selected location has its slot choice
                                                // reset. Example: with slots at 10:00, 10:30 and
                                                // 11:00, only 10:00 ends up selected, whatever was
                                                // chosen before.
                                                it.timeSlots.mapIndexed { idx, slot ->
                                                    PickupLocationTimeSlotsState(
                                                        time = slot.time,
                                                        isSelected = idx == 0
                                                    )
                                                }
                                            } else {
                                                it.timeSlots
                                            },
                                        )
                                    }
                                })
                            }
                        }

                        TextLabelDropdown(
                            modifier = Modifier.fillMaxWidth(),
                            theme = locationTheme,
                            onItemClicked = handleLocationSelected,
                            items = locationNames,
                            selectedIndex = initialLocation,
                            label = "Select Location",
                        )

                        // The first selected location supplies the slots; with none selected
                        // the slot list is empty.
                        val times = derivedStateOf {
                            state.pickLocations.firstOrNull { it.isSelected }?.timeSlots ?: emptyList()
                        }.value

                        val timeTheme = theme?.timeDropdown

                        // Labels are built in the same order as times, so a label's index is also
                        // its slot's index.
                        val timeNames = times.map { pickupTimeFormat.format(it.time) }
                        // This is -1 when no slot is selected, which includes an empty slot list.
                        val initialTime = times.indexOfFirst { it.isSelected }

                        // The clicked label is parsed with the same pattern. Its milliseconds are
                        // then matched against the slots of the first selected location. parse
                        // throws ParseException for an unreadable label, and first throws if no
                        // slot matches.
                        TextLabelDropdown(
                            modifier = Modifier.fillMaxWidth(),
                            theme = timeTheme,
                            onItemClicked = { t ->
                                val parsedTime = pickupTimeFormat.parse(t)
                                val selectedTime = state.pickLocations.first { it.isSelected }
                                    .timeSlots.first { it.time.time == parsedTime!!.time }

                                viewModel.uiState.value = (viewModel.uiState.value as CheckoutState.Ready).let {
                                    // Only selected locations get new slot flags: the slot equal
                                    // to selectedTime becomes selected and the rest are
                                    // unselected. Other locations pass through unchanged. As in
                                    // the location handler, the base is the view model's current
                                    // Ready state.
                                    CheckoutState.Ready(it.pickLocations.map { thisLoc ->
                                        if (thisLoc.isSelected) {
                                            thisLoc.copy(
                                                timeSlots = thisLoc.timeSlots.map {
                                                    it.copy(isSelected = it == selectedTime)
                                                }
                                            )
                                        } else
                                            thisLoc
                                    })
                                }
                            },
                            items = timeNames,
                            selectedIndex = initialTime,
                            label = "Select Pick-Up Time",
                        )

                        // The weighted spacer sits above the basket summary.
                        Spacer(modifier = Modifier.weight(1f))

                        // collectAsState recomposes this part whenever the basket flow emits. The
                        // summary appears only for the Ready basket state, and the lambda's state
                        // shadows the checkout state. The footer theme copies the screen's footer
                        // fields. Of the buttons, only checkout is kept, and the other three
                        // button themes are null.
                        val basketState by basketViewModel.basketState.collectAsState()
                        (basketState as? BasketViewState.Ready)?.let { state ->
                            showBasketSummary(
                                modifier = Modifier.fillMaxWidth(),
                                localFormat = localFormat,
                                basketState = state,
                                theme = theme?.footer?.let { f ->
                                    BasketInfoBarTheme(
                                        basketMessage = f.basketMessage,
                                        backgroundColor = f.backgroundColor,
                                        padding = f.padding,
                                        itemsCount = f.itemsCount,
                                        totalCost = f.totalCost,
                                        subtitleTotal = f.subtitleTotal,
                                        buttons = f.buttons?.let { k ->
                                            BasketInfoBarButtonsTheme(k.checkout, null, null, null)
                                        },
                                        discountBar = f.discountBar,
                                        borderStyle = f.borderStyle,
                                    )
                                },
                                onApplyClicked = NoOpStringConsumer,
                                onTabbyPayClicked = NoOpAction,
                                // The pickup checkout on the selected location and slot.
                                onCheckoutClicked = StorePickupBasketSync(viewModel, basketViewModel),
                                onGooglePayClicked = {},
                            )
                        }
                    }
                }

                is CheckoutState.Idle -> {
                    // While Idle the area stays empty: an unsized Spacer sits centred in it.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Spacer(Modifier)
                    }
                }
            }
        }
    }
}

/**
 * Supplies StorePickupScreen with the theme chosen from the composition's config and with the view
 * model's collected state.
 */
@Composable
fun StorePickupWithTheme(
    modifier: Modifier = Modifier,
    buttonLinker: BasketStore,
    viewModel: StorePickupViewModel,
    basketViewModel: BasketViewModel,
    localFormat: PriceFormatter,
) {
    val config = LocalVennConfig.current
    // The config entry under "velviLio" names the theme variant by its key.
    val selectionVariant = config.info.screenConfigurations["velviLio"]

    // A missing config entry, or a key that matches no ThemeVariant, falls back to HYPATIA.
    val theme = selectionVariant?.let {
        ThemeVariant.values().firstOrNull { v ->
            v.key == it
        }
    } ?: ThemeVariant.HYPATIA

    // Writes that the screen's handlers make to viewModel.uiState.value arrive here, and the
    // screen recomposes with the new state.
    val state by viewModel.uiState.collectAsState()

    // The theme is looked up by variant key. A variant with no entry passes a null theme,
    // so the screen uses its defaults.
    StorePickupScreen(
        modifier = modifier,
        state = state,
        theme = config.theme2.velviLioTheme[theme.key],
        buttonLinker = buttonLinker,
        viewModel = viewModel,
        basketViewModel = basketViewModel,
        localFormat = localFormat,
    )
}
