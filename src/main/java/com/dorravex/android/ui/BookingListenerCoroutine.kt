package com.dorravex.android.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Block launched from the global layout listener that scrolls the requester's content into view.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun bringIntoViewBlock(
    requester: BringIntoViewRequester,
): suspend CoroutineScope.() -> Unit = {
    requester.bringIntoView()
}
