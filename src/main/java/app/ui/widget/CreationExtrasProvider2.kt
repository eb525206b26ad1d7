package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the default view model creation extras of the activity. */
class CreationExtrasProvider(activity: AppCompatActivity) : () -> CreationExtras {

    /**
     * Widened to ComponentActivity, which declares the default creation extras read below.
     */
    val activity: ComponentActivity = activity

    /**
     * Read on each call rather than captured at construction.
     */
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
