package app.plp.tasks

/** Which product cell the mapper reads its tags for: the grid cell in portrait, the list cell otherwise. */
enum class ScreenOrientation {
    PORTRAIT,
    LANDSCAPE,
}
