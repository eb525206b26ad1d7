/*
 * Lists the customer's addresses and lets them pick a default or add an address, all through
 * AddressRepository. load pairs the address list with the default address's id. Each successful
 * change calls load again, so the screen shows the repository's fresh data. Results land in
 * Compose state holders, so each update redraws the screen, while failures set the message line
 * instead. All subscriptions go into one CompositeDisposable that is cleared along with the view.
 */
package app.account

import account.AddressRepository
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.orders2.HiltComposeFragment
import app.model.Address
import app.rx.applySchedulers
import co.tapcart.app.id_QaPyGxehK5.R
import io.reactivex.disposables.CompositeDisposable

/**
 * The signed-in customer's addresses: the default one marked, any other made the default by a tap,
 * and a form that adds one.
 */
class AddressesFragment : HiltComposeFragment() {

    /**
     * The component passed in must implement AddressesFragmentInjector; otherwise the cast throws.
     */
    override fun inject(component: Any) = (component as AddressesFragmentInjector).injectAddressesFragment(this)

    lateinit var addressRepository: AddressRepository

    private val disposables = CompositeDisposable()
    private val addresses = mutableStateOf<List<Address>>(emptyList())
    private val defaultId = mutableStateOf<String?>(null)
    /**
     * Holds a string resource id; null shows no message. Once set, the message stays until the
     * next result replaces it.
     */
    private val message = mutableStateOf<Int?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Shown over the account hub: opaque, and taps stay on this screen.
            setBackgroundColor(Color.WHITE)
            isClickable = true
            setContent { MaterialTheme { AddressesScreen() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        load()
    }

    override fun onDestroyView() {
        // Unlike dispose, clear leaves the container usable, so a view recreated later can add new
        // subscriptions.
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        // The default address is read afresh, so the cached one is dropped first.
        addressRepository.reset()
        // The list is fetched first, then the default address is fetched and paired with it, so
        // both values arrive together. An error in either request shows the generic error and
        // leaves the old list in place.
        disposables.add(
            addressRepository.fetchAddresses()
                .flatMap { list -> addressRepository.fetchAddress().toObservable().map { list to it.id } }
                .applySchedulers()
                .subscribe({ (list, id) ->
                    addresses.value = list
                    defaultId.value = id
                }, { message.value = R.string.generic_error_occurred })
        )
    }

    private fun makeDefault(address: Address) {
        // An address without an id can't be sent to the repository, so tapping it does nothing.
        val id = address.id ?: return
        disposables.add(
            addressRepository.setDefaultAddress(id)
                .applySchedulers()
                .subscribe({ load() }, { message.value = R.string.generic_error_occurred })
        )
    }

    private fun save(address: Address) {
        disposables.add(
            addressRepository.saveAddress(address)
                .applySchedulers()
                .subscribe({
                    // The success message is set before reloading, so it is shown alongside the
                    // refreshed list.
                    message.value = R.string.we_have_successfully_saved_your_address_to_your_account
                    load()
                }, { message.value = R.string.we_were_unable_to_save_your_address_please_confirm_it_is_valid })
        )
    }

    @Composable
    private fun AddressesScreen() {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.addresses), style = MaterialTheme.typography.h6)
            message.value?.let { Text(stringResource(it), Modifier.padding(vertical = 8.dp)) }
            addresses.value.forEach { address ->
                val isDefault = address.id == defaultId.value
                // isDefault compares ids, so the default row ignores taps. An address with a null
                // id also counts as default while no default id is known.
                Column(Modifier.fillMaxWidth().clickable(enabled = !isDefault) { makeDefault(address) }.padding(vertical = 8.dp)) {
                    Text(listOf(address.addressLine1, address.addressLine2, address.city, address.zip, address.countryCode)
                        .filterNot { it.isNullOrEmpty() }.joinToString(", "))
                    Text(stringResource(if (isDefault) R.string.default_address else R.string.make_default), style = MaterialTheme.typography.caption)
                }
                Divider()
            }
            AddressForm()
        }
    }

    @Composable
    private fun AddressForm() {
        // The form's fields are remembered across redraws and start empty.
        var line1 by remember { mutableStateOf("") }
        var city by remember { mutableStateOf("") }
        var zip by remember { mutableStateOf("") }
        var country by remember { mutableStateOf("") }
        OutlinedTextField(line1, { line1 = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.address_line_1)) })
        OutlinedTextField(city, { city = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.city)) })
        OutlinedTextField(zip, { zip = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.postcode)) })
        OutlinedTextField(country, { country = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.country)) })
        // Save builds a new Address from the four fields without checking them; the repository's
        // answer decides which message is shown.
        Button({ save(Address(addressLine1 = line1, city = city, zip = zip, country = country)) }, Modifier.padding(top = 8.dp)) {
            Text(stringResource(R.string.save))
        }
    }

    companion object {
        fun newInstance() = AddressesFragment()
    }
}
