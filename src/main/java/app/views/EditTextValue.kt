package app.views

import android.widget.EditText

/** The field's text without surrounding blanks, as the forms send it. */
val EditText.value: String
    get() = text.toString().trim()
