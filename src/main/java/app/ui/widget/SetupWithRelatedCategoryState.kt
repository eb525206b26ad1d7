package app.ui.widget

// Error handler for the related-category state flow; failures are ignored.
internal val ignoreRelatedCategoryStateError: suspend (Any?, Throwable) -> Unit = { _, _ -> }
