/*
 * Display state for a ready start screen, with its item list, optional label themes, button axis
 * and video string.
 */
package app.start.state

import com.dorravex.model.config.ButtonAxis
import theme.LabelTheme

data class StartFragmentReadyState(
    val items: List<StartFragmentReadyStateItem>,
    val loginButton: LabelTheme?,
    val signUpButton: LabelTheme?,
    val descriptionLabel: LabelTheme?,
    val titleLabel: LabelTheme?,
    val buttonAxis: ButtonAxis?,
    val video: String?
)
