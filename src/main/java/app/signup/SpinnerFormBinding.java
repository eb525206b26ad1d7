/*
 * Holds the views of a form with three spinners and their labels, a button, an app bar, a scroll
 * view and a toolbar under a LinearLayout root. The constructor shown fixes variant to 0, so
 * getRoot returns linearLayout for the objects it builds. The other branch of getRoot instead
 * casts contentGroup to ConstraintLayout.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class SpinnerFormBinding implements ViewBinding {
    // Which layout this binding was created for; selects the root
    public final int variant;
    public final LinearLayout linearLayout;
    public final ViewGroup contentGroup;
    public final TextView titleText;
    public final View appBarView;
    public final View buttonView;
    public final ViewGroup spinnerGroup;
    public final TextView firstLabel;
    /**
     * Typed as Object, so callers must cast it to Spinner before using it as a view.
     */
    public final Object secondSpinner;
    public final TextView secondLabel;
    public final View scrollView;
    public final View thirdSpinner;
    public final TextView thirdLabel;
    public final ViewGroup toolbarGroup;

    /**
     * Arguments map to fields by position. The three Spinner arguments end up in fields typed
     * ViewGroup, Object and View: spinnerGroup, secondSpinner and thirdSpinner.
     */
    public SpinnerFormBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, AppBarLayout appBarLayout, MaterialButton materialButton, Spinner spinner, TextView textView2, Spinner spinner2, TextView textView3, ScrollView scrollView, Spinner spinner3, TextView textView4, TextView textView5, Toolbar toolbar) {
        this.variant = 0;
        this.linearLayout = linearLayout;
        this.contentGroup = linearLayout2;
        this.titleText = textView;
        this.appBarView = appBarLayout;
        this.buttonView = materialButton;
        // A Spinner is an AdapterView and therefore a ViewGroup, which lets it sit in this
        // ViewGroup-typed field.
        this.spinnerGroup = spinner;
        this.firstLabel = textView2;
        this.secondSpinner = spinner2;
        this.secondLabel = textView3;
        this.scrollView = scrollView;
        this.thirdSpinner = spinner3;
        this.thirdLabel = textView4;
        // A Toolbar is a ViewGroup, so it fits toolbarGroup without a cast.
        this.toolbarGroup = toolbar;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.linearLayout;
            default:
                // Taken for any variant other than 0. It casts contentGroup, not linearLayout, so
                // that group must be a ConstraintLayout or the cast throws ClassCastException.
                return (ConstraintLayout) this.contentGroup;
        }
    }
}
