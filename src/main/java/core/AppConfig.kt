package core

/** The screens and repositories import the app configuration under this name. */
typealias AppConfig = app.venn.core.VennConfig
