/*
 * Composables that load remote or in-memory images with Coil, plus a helper that rewrites Shopify
 * image URLs to a pixel size. ConstrainedImage and ImageWithPlaceholder read their layout bounds
 * from BoxWithConstraints and pass them to resizeShopifyUrl, so the fetched image is sized to the
 * space it fills. CachedImage requests its URL as given. Every remote request carries the same
 * Cache-Control header, a max-age of 43200 seconds (12 hours). Each composable hands a logging
 * object from this package to onError, and BitmapImage feeds a Bitmap into the same AsyncImage
 * path.
 */
package app.dropdown

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import logging.Logger2
import theme.ImageScale
import theme.ImageTheme
import theme.ListCellThemeImage

/**
 * The remote images of the compose screens, as their callers name them.
 */
object ShopifyImages {

/**
 * Sizes the view from the theme, or from the caller's modifier, and asks for a Shopify image no
 * larger than the box allows. A non-null contentScale overrides the theme's scale.
 */
@Composable
fun ConstrainedImage(
    modifier:Modifier = Modifier,
    imageUrl: String,
    theme: ImageTheme? = null,
    crossfade:Boolean = true,
    contentScale:ContentScale? = null,
    useThemeSize:Boolean = true,
    filter:ColorFilter? = null,
    placeholder: Int? = null
){
    // maxWidth and maxHeight are in dp and may be infinite under unbounded constraints;
    // resizeShopifyUrl clamps either case to 50..1000.
    BoxWithConstraints {
        // Fixed size from the theme, or padding and aspect ratio from the theme
        val finalModifier = if (useThemeSize && theme?.height != null) {
            // The fixed-size branch runs only when the theme has a height. Example: height 120
            // with a null width gives modifier.height(120.dp) and leaves the width to the caller.
            val sized = theme.height?.let { modifier.height(it.dp) } ?: modifier
            theme.width?.let { sized.width(it.dp) } ?: sized
        } else {
            modifier.applyPadding(theme?.padding)
                .let {
                    // aspectRatio takes width over height, so a multiplier of 2 gives a ratio of
                    // 0.5, a box twice as tall as it is wide. The true argument matches height
                    // constraints first.
                    theme?.multiplier?.let{ s-> it.aspectRatio(1/s, true) } ?: it
                }
        }

        val request = ImageRequest.Builder(LocalContext.current)
            .data(resizeShopifyUrl(imageUrl, maxWidth.value, maxHeight.value))
            .crossfade(crossfade)
            .addHeader("Cache-Control", "max-age=43200, must-revalidate")
            .apply {
                // The placeholder is set only when it is given, so null keeps the builder's
                // default.
                if (placeholder != null) {
                    placeholder(placeholder)
                }
            }
            .build()

        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = finalModifier,
            colorFilter = filter,
            onError = NoOpImageCallback,
            contentScale =  contentScale ?: when(theme?.scale){
                // Aspect fit means Fit; null and every other scale crop.
                ImageScale.AspectFit -> ContentScale.Fit
                else -> ContentScale.Crop
            }
        )
    }

}

/**
 * Loads the URL unchanged, with no resizing, and adds the shared cache header.
 */
@Composable
fun CachedImage(modifier: Modifier = Modifier, url: String, alt:String, crossfade: Boolean = true, contentScale: ContentScale = ContentScale.Crop) {
    AsyncImage(
        modifier = modifier,
        model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(url)
                        .also {
                            it.addHeader("Cache-Control", "max-age=43200, must-revalidate")
                        }
                        .crossfade(crossfade)
                        .build(),
        contentScale = contentScale,
        contentDescription = "",
        onError = CachedImageCallback
    )
}

/**
 * The image always fills the box, so its size comes from the caller's modifier and the incoming
 * constraints.
 */
@Composable
fun ImageWithPlaceholder(
    modifier: Modifier = Modifier,
    imageUrl: String,
    crossfade: Boolean = true,
    contentScale: ContentScale = ContentScale.Crop,
    theme: ListCellThemeImage?
) {

          BoxWithConstraints(modifier = modifier) {
              // An empty URL draws a placeholder only when the theme has a height multiplier, and
              // nothing otherwise.
              if(imageUrl.isEmpty()){
                  theme?.heightMultiplier?.let {
                      Box(Modifier.fillMaxSize().background(Color.LightGray))
                  }
              }else{
                  // This is the same request as ConstrainedImage builds, but without a
                  // placeholder.
                  val request = ImageRequest.Builder(LocalContext.current)
                      .data(resizeShopifyUrl(imageUrl, maxWidth.value, maxHeight.value))
                      .crossfade(crossfade)
                      .addHeader("Cache-Control", "max-age=43200, must-revalidate")

                      .build()
                  AsyncImage(
                      model = request,
                      contentDescription = "",
                      modifier = Modifier.fillMaxSize(),
                      contentScale = contentScale,
                      onError = DefaultImageCallback
                  )
              }

          }

}

/**
 * Returns url unchanged unless its authority contains "shopify". Otherwise it writes a pixel size
 * WxH into the last path segment. f and f2 are dp bounds. Any exception during parsing or
 * rewriting returns the original url.
 */
fun resizeShopifyUrl(url:String, f: Float, f2:Float):String{
    return try{
        val uri = Uri.parse(url)
        if(uri.authority?.contains("shopify") == true){

            val maxWidth = f.coerceIn(50f, 1000f)
            val maxHeight = f2.coerceIn(50f, 1000f)
            // Resources.getSystem() supplies the device density without a Context.
            var densityMultiplier = Resources.getSystem().displayMetrics.density
            // Example: f 300 and f2 2000 at density 2.5 clamp to 300 and 1000, giving w 750 and h
            // 2500. toInt truncates any fraction.
            val w = (maxWidth * densityMultiplier).toInt()
            val h = (maxHeight * densityMultiplier).toInt()
            // An existing "WxH" followed by any character is rewritten, and that character is
            // kept.
            uri.lastPathSegment?.let{ pathEnd ->
                if(Regex("\\d+x\\d+.").containsMatchIn(pathEnd)) {
                    // String.replace rewrites every occurrence of the segment's text anywhere in
                    // url.
                    url.replace(
                        pathEnd,
                        pathEnd.replace(Regex("\\d+x\\d+(?=.)"), "${w}x${h}")
                    )
                } else {
                    /// There is no size cap in the URL
                    var pathSegments = pathEnd.split(".").toMutableList()
                    // With no dot there is only one part, so the index is -1 and getOrNull returns
                    // null. The assignment below then throws, and the catch returns url unchanged.
                    var pathEndSuffixRemoved = pathSegments.getOrNull(pathSegments.lastIndex - 1)?.let{
                        it + "_${w}x$h"
                    } ?: pathEnd

                    pathSegments[pathSegments.lastIndex - 1] = pathEndSuffixRemoved
                    Logger2.log(url.replace(pathEnd, pathSegments.joinToString(".")))
                    url.replace(pathEnd, pathSegments.joinToString("."))
                }
            } ?: url

        }else{ url }
    }catch (ex:Exception){
        url
    }
}



/**
 * Hands an in-memory Bitmap straight to Coil, so no URL resizing or cache header applies.
 */
@Composable
fun BitmapImage(
    modifier: Modifier = Modifier,
    bitmap: Bitmap,
    crossfade: Boolean = true,
    contentScale: ContentScale = ContentScale.Crop
) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(bitmap) // Pass the Bitmap directly
        .crossfade(crossfade)
        .build()

    AsyncImage(
        modifier = modifier,
        model = request,
        contentDescription = "",
        contentScale = contentScale,
        onError = PlainImageCallback
    )
}
}
