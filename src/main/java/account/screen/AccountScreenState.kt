/*
 * Immutable account screen data: a name, section lists keyed by string, a logout flag and a
 * footer.
 */
package account.screen

import account.ui.AccountDetailsItem

data class AccountScreenState(
    val name: String,
    val sections: Map<String, List<AccountSection>>,
    val showLogout: Boolean,
    val footer: AccountDetailsItem
)
