package library.theme.orders

import theme.base.BaseTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.EmptyStateTheme
import theme.ListTheme
import theme.navbar.NavigationBarTheme

@Serializable
@SerialName("com.dorravex.library.theme.orders.OrdersTheme")
data class OrdersTheme(
    val navigationBar: NavigationBarTheme = NavigationBarTheme(),
    val list: ListTheme = ListTheme(),
    @SerialName("emptyState")
    val emptyStateTheme: EmptyStateTheme = EmptyStateTheme()
) : BaseTheme()
