/*
 * Draws a row of category tabs styled from a TabBarTheme, using a fixed TabRow when there are at
 * most maxFixedTabs tabs and a ScrollableTabRow otherwise. Both layouts share one animated
 * indicator colour and the same indicator and tab drawing, so a change of selection animates the
 * indicator and each label's text colour. A click reports the category and its index through
 * onTabClicked, and the highlight moves only when the caller passes the new selectedTabIndex back
 * in.
 */
package app.dropdown

import android.graphics.Color
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.model.Category
import app.product.card.ViewUtils
import theme.TabBarTheme

@Composable
fun TabRow(modifier: Modifier = Modifier, maxFixedTabs: Int = 2, theme: TabBarTheme, tabs: List<Category>, selectedTabIndex: Int, onTabClicked: (Category, Int) -> Unit) {
    // Without a selected style or indicator colour the target is Unspecified, and a new theme
    // colour animates in rather than switching at once.
    val indicatorColor = animateColorAsState(theme.selectedTabStyle?.indicatorColor?.let {
        ComposeColor(
            ViewUtils.parseColor(it)
        )
    } ?: ComposeColor.Unspecified)
    // With the default maxFixedTabs of 2, two tabs give the fixed row and three give the
    // scrollable one.
    if (tabs.size <= maxFixedTabs) {
        TabRow(
            modifier = modifier.withBackground(theme.tabStyle.label.backgroundColor).fillMaxWidth(),
            selectedTabIndex = selectedTabIndex,
            indicator = { tabPositions ->
                drawIndicator(theme, selectedTabIndex, indicatorColor, tabPositions)
            },
        ) {
            renderTabs(tabs, selectedTabIndex, theme, onTabClicked)
        }
        return
    }
    // Here the background is parsed with Android's Color.parseColor and passed as backgroundColor,
    // while the fixed row applies it through withBackground.
    ScrollableTabRow(
        modifier = modifier.fillMaxWidth(),
        selectedTabIndex = selectedTabIndex,
        edgePadding = 8.dp,
        backgroundColor = ComposeColor(Color.parseColor(theme.tabStyle.label.backgroundColor)),
        indicator = { tabPositions ->
            drawIndicator(theme, selectedTabIndex, indicatorColor, tabPositions)
        }
    ) {
        renderTabs(tabs, selectedTabIndex, theme, onTabClicked)
    }
}

/**
 * The indicator is drawn only for a positive indicatorHeight, or an empty Box otherwise, and
 * selectedTabIndex must index into tabPositions.
 */
@Composable
fun drawIndicator(theme: TabBarTheme, selectedTabIndex: Int, indicatorColor: State<ComposeColor>, tabPositions: List<TabPosition>) {
    val indicatorHeight = theme.selectedTabStyle?.indicatorHeight ?: 0
    if (indicatorHeight > 0) {
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
            height = indicatorHeight.dp,
            color = indicatorColor.value
        )
    } else {
        Box {}
    }
}

@Composable
fun renderTabs(tabs: List<Category>, selectedTabIndex: Int, theme: TabBarTheme, onTabClicked: (Category, Int) -> Unit) {
    // Tab width is screenWidthDp divided by tabNo: a 360 dp screen with five tabs gives 120 dp
    // tabs, and with two tabs 180 dp.
    tabs.forEachIndexed { index, category ->
        val tabStyle = if (index == selectedTabIndex) theme.selectedTabStyle ?: theme.tabStyle else theme.tabStyle
        // At most three tabs share the screen width
        val tabNo = if (tabs.size > 3) 3 else tabs.size
        // The selected tab falls back to tabStyle when selectedTabStyle is null.
        if (tabStyle != null) {
            // The text colour animates between the two styles' colours as a tab gains or loses
            // selection.
            val color = animateColorAsState(ComposeColor(ViewUtils.parseColor(tabStyle.label.textStyle.textColor)))
            // The label holds its colour as a string, so the animated colour is written back as
            // ARGB hex.
            val tabStyleFont = tabStyle.label.copy(textStyle = tabStyle.label.textStyle.copy(textColor = String.format("#%08x", color.value.toArgb())))
            // Tab always gets selected = false, so the selected look comes only from the label
            // style.
            Tab(modifier = Modifier.width((LocalConfiguration.current.screenWidthDp / tabNo).dp), selected = false, text = {
                TextComposables.labeledText(category.name, tabStyleFont, maxLines = 1)
            }, onClick = {
                onTabClicked.invoke(category, index)
            })
        }
    }
}
