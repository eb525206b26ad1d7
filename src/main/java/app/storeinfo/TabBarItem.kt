/*
 * Serializable tab bar entry with a type, an optional icon and a title.
 */
package app.storeinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isUppercase is read from and written to the key uppercased, and defaults to false.
 */
@Serializable
@SerialName("com.dorravex.library.storeInfo.TabBarItem")
data class TabBarItem(
    val tabBarType: String,
    val icon: String? = null,
    val title: String,
    @SerialName("uppercased")
    val isUppercase: Boolean = false,
)
