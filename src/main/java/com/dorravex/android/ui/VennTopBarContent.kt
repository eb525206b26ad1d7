/*
 * Draws a 24 dp black chevron-left icon with no content description, and a click on it runs
 * BackPressAction, which calls onBackPressed on the activity. Only the icon is composed here, with
 * no surrounding layout.
 */
package com.dorravex.android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.tapcart.app.store.R

@Composable
fun VennTopBarContent(
    activity: BookingActivity,
) {
    Icon(
        painterResource(R.drawable.ic_chevron_left),
        null,
        Modifier.size(24f.dp).clickable(onClick = BackPressAction(activity)),
        Color.Black,
    )
}
