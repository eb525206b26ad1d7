package theme

/**
 * How an image fills its frame, keyed by the config's contentMode value. applyImageStyle picks
 * the view's scale type by ordinal, so the order stays: fit, fill, then stretch.
 */
enum class ImageScale(val contentMode: String) {
    AspectFit("aspectFit"),
    AspectFill("aspectFill"),
    ScaleToFill("scale"),
}
