/*
 * Fragment lifecycle callback that runs each time a fragment's view is created. It hides the
 * bottom navigation when the fragment is Checkable and reports checked, shows it otherwise, and
 * records a Sentry breadcrumb naming the fragment's tag and class with its arguments as data.
 */
package app.calendar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crypto.Checkable
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.sentry.Breadcrumb
import io.sentry.Sentry

class FragmentBreadcrumbListener(private val bottomNav: BottomNavigationView) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        val fChecked = f as? Checkable
        bottomNav.visibility = if (fChecked?.isChecked() == true) View.GONE else View.VISIBLE

        val breadcrumb = Breadcrumb().apply {
            message = "${f.tag} - ${f.javaClass.simpleName}"
            type = "fragment_navigation"
            // Values go through toString on a nullable value, so a null argument is stored as the
            // text "null".
            f.arguments?.keySet()?.forEach { key ->
                setData(key, f.arguments?.get(key).toString())
            }
        }
        Sentry.addBreadcrumb(breadcrumb)
    }
}
