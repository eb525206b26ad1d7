package app.ui.widget
