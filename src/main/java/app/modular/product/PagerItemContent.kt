/*
 * Composes one carousel page by taking the post at the page index and rendering it as a
 * BlogPostCard with the view model's router. Title and body styles come from the attributes config
 * and fall back to regular type, size 12 and black text on white, with zero padding.
 */
package app.modular.product

import com.google.accompanist.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.dorravex.model.config.AttributesConfig
import com.dorravex.model.config.ModuleConfig
import theme.BorderStyle
import theme.LabelTheme
import theme.Padding
import theme.TextStyle2

@Composable
fun PagerScope.PagerItemContent(
    page: Int,
    viewModel: BlogPostCarousel,
    moduleConfig: ModuleConfig,
    attributesConfig: AttributesConfig,
) {
    // The page must be a valid index into the current posts list, read during composition.
    val blog = viewModel.postsState.value[page]
    val router = viewModel.router

    // Aspect ratio is the inverse of heightMultiplier, so 2.0 gives 0.5 and null gives 1.0; width
    // is capped at 90% of the screen width, so 400 dp gives 360.
    BlogPostCard(
        blogPost = blog,
        aspectRatio = 1 / (moduleConfig.heightMultiplier ?: 1.0),
        maxWidth = 0.90f * LocalConfiguration.current.screenWidthDp,
        titleTheme = LabelTheme(
            textStyle = TextStyle2(
                fontStyle = attributesConfig.titleFontType ?: "regular",
                fontSize = attributesConfig.titleFontSize ?: 12,
                textColor = attributesConfig.titleFontColor?.color ?: "#000000",
                false,
                null,
                null,
                null,
                null,
            ),
            padding = Padding.ZERO,
            borderStyle = BorderStyle.DEFAULT,
            backgroundColor = "#FFFFFF",
        ),
        bodyTheme = LabelTheme(
            textStyle = TextStyle2(
                fontStyle = attributesConfig.descriptionFontType ?: "regular",
                fontSize = attributesConfig.descriptionFontSize ?: 12,
                textColor = attributesConfig.descriptionFontColor?.color ?: "#000000",
                false,
                null,
                null,
                null,
                null,
            ),
            padding = Padding.ZERO,
            borderStyle = BorderStyle.DEFAULT,
            backgroundColor = "#FFFFFF",
        ),
        router = router,
    )
}
