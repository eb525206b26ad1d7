/*
 * Hosts the calendar as a Compose screen inside a fragment, using a ComposeView whose Scaffold
 * places a themed TopBar above CalendarScreen. The top bar's theme and title text are read from
 * the fragment's CalendarViewModel config. A missing theme or title leaves the title empty.
 */
package app.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.dropdown.TextComposables
import app.dropdown.TopBar
import app.venn.core.BasketStore
import com.dorravex.android.ui.CalendarViewModel

class CalendarFragment() : HiltCalendarFragment() {
    /**
     * This must be assigned before onCreateView composes the top bar, because reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var buttonLinker: BasketStore
    /**
     * The view model is created lazily on first access and is scoped to this fragment's lifecycle.
     */
    private val viewModel by viewModels<CalendarViewModel>()

    override fun getScreenName(): String = "Calendar"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Scaffold's inner padding is passed on to CalendarScreen so its content is not
                // drawn under the top bar.
                Scaffold(
                    topBar = {
                        val topBarTheme = viewModel.vennConfig.theme2.calendarTheme?.topBarTheme

                        TopBar(
                            theme = topBarTheme,
                            buttonLinker = buttonLinker,
                            mainContent = {
                                TextComposables.labeledText(
                                    style = topBarTheme?.title,
                                    text = topBarTheme?.title?.text ?: "",
                                )
                            }
                        )
                    },
                    content = {
                        CalendarScreen(Modifier.padding(it))
                    }
                )
            }
        }
    }

}
