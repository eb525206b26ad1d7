/*
 * Holds fixed-height vertical spacers as composable lambdas whose receiver is LazyItemScope, so
 * each one can be passed straight to a lazy list item as its content. The heights are 12, 16, 24,
 * 40 and 52 dp. Several entries share a height and differ only in name.
 */
package account.details.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Fixed-height spacer items for the account details list.
internal object AccountDetailsItems {
    /**
     * Each lambda only emits a Spacer of its height and does not use the LazyItemScope receiver;
     * the receiver is there so the type matches LazyListScope item content.
     */
    val spacer52DpFirst: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(52.dp))
    }

    val spacer52DpSecond: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(52.dp))
    }

    /**
     * spacer12DpFirst through spacer12DpFourth all draw the same 12 dp height, but they are
     * separate values, so changing one leaves the other three as they are.
     */
    val spacer12DpFirst: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    val spacer12DpSecond: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    val spacer40DpFirst: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }

    val spacer12DpThird: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    val spacer12DpFourth: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    val spacer16DpFirst: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val spacer24DpFirst: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    val spacer16DpSecond: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val spacer24DpSecond: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    val spacer16DpThird: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Both this and spacer40DpThird repeat spacer40DpFirst's 40 dp height, and each must be edited
     * on its own.
     */
    val spacer40DpSecond: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }

    val spacer40DpThird: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }
}
