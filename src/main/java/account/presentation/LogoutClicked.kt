package account.presentation

/** The account screen's log-out tap, handed to AccountScreenViewModel.onEvent. */
object LogoutClicked
