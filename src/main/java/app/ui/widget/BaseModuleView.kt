package app.ui.widget

/** The module views' base under the name they extend it by; classId picks each view's injector. */
typealias BaseModuleView = ComponentFrameLayout
