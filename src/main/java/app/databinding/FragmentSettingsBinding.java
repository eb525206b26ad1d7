/*
 * Binds the settings layout to typed view references. inflate builds the view tree, then bind
 * looks up each required child by id and packs the results into one immutable holder. Callers get
 * the LinearLayout root from getRoot to hand to the host and reach children through the public
 * final fields. A failed lookup aborts bind with an exception naming the id, so a half-filled
 * binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import co.tapcart.app.id_QaPyGxehK5.R;

/**
 * Binding for fragment_settings. All thirteen views are required and the root must be a
 * LinearLayout, or bind throws.
 */
public final class FragmentSettingsBinding implements ViewBinding {
/**
 * The same object passed to bind, cast to LinearLayout; this is the view the host displays.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout aboutLayout;

@NonNull
public final TextView aboutTitleTextView;

@NonNull
public final Button changeCurrencyButton;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final Spinner currencySpinner;

@NonNull
public final TextView currencyTitleTextView;

@NonNull
public final Spinner languagesSpinner;

@NonNull
public final TextView languagesTitleTextView;

@NonNull
public final ScrollView scrollView;

@NonNull
public final Spinner storeLocationSpinner;

@NonNull
public final TextView storeLocationTitleTextView;

@NonNull
public final TextView titleTextView;

@NonNull
public final Toolbar toolbar;

private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
@NonNull TextView aboutTitleTextView, @NonNull Button changeCurrencyButton, @NonNull AppBarLayout appBarLayout,
@NonNull Spinner currencySpinner, @NonNull TextView currencyTitleTextView,
@NonNull Spinner languagesSpinner, @NonNull TextView languagesTitleTextView,
@NonNull ScrollView scrollView, @NonNull Spinner storeLocationSpinner,
@NonNull TextView storeLocationTitleTextView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
this.rootView = rootView;
this.aboutLayout = aboutLayout;
this.aboutTitleTextView = aboutTitleTextView;
this.changeCurrencyButton = changeCurrencyButton;
this.appBarLayout = appBarLayout;
this.currencySpinner = currencySpinner;
this.currencyTitleTextView = currencyTitleTextView;
this.languagesSpinner = languagesSpinner;
this.languagesTitleTextView = languagesTitleTextView;
this.scrollView = scrollView;
this.storeLocationSpinner = storeLocationSpinner;
this.storeLocationTitleTextView = storeLocationTitleTextView;
this.titleTextView = titleTextView;
this.toolbar = toolbar;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

/**
 * Inflates with no parent, so the root gets no layout params from a container and is not attached
 * anywhere.
 */
@NonNull
public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must be non-null, since it is dereferenced to add the view.
 */
@NonNull
public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// Inflating with attachToRoot false returns the layout's own root rather than parent, while parent
// still shapes the root's layout params. Attaching by hand afterwards means bind always receives
// the layout root.
View root = inflater.inflate(R.layout.fragment_settings, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentSettingsBinding bind(@NonNull View rootView) {
// Holds the id most recently tried, so after a failed lookup it still names the view that was
// missing.
int id;
// Any break out of this labeled block skips the return and falls through to the throw below.
// Lookups run in field order, so only the first missing view is reported: a layout lacking both
// the currency spinner and the toolbar reports the currency spinner.
missingId: {
id = co.tapcart.app.id_QaPyGxehK5.R.id.aboutLayout;
// findViewById searches the whole subtree, so these children can sit at any depth under the root,
// not only as direct children.
LinearLayout aboutLayout = rootView.findViewById(id);
if (aboutLayout == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.aboutTitleTextView;
TextView aboutTitleTextView = rootView.findViewById(id);
if (aboutTitleTextView == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.changeCurrencyButton;
Button changeCurrencyButton = rootView.findViewById(id);
if (changeCurrencyButton == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
AppBarLayout appBarLayout = rootView.findViewById(id);
if (appBarLayout == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.currencySpinner;
Spinner currencySpinner = rootView.findViewById(id);
if (currencySpinner == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.currencyTitleTextView;
TextView currencyTitleTextView = rootView.findViewById(id);
if (currencyTitleTextView == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.languagesSpinner;
Spinner languagesSpinner = rootView.findViewById(id);
if (languagesSpinner == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.languagesTitleTextView;
TextView languagesTitleTextView = rootView.findViewById(id);
if (languagesTitleTextView == null) {
break missingId;
}

id = com.hbb20.R.id.scrollView;
ScrollView scrollView = rootView.findViewById(id);
if (scrollView == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.storeLocationSpinner;
Spinner storeLocationSpinner = rootView.findViewById(id);
if (storeLocationSpinner == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.storeLocationTitleTextView;
TextView storeLocationTitleTextView = rootView.findViewById(id);
if (storeLocationTitleTextView == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
TextView titleTextView = rootView.findViewById(id);
if (titleTextView == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.toolbar;
Toolbar toolbar = rootView.findViewById(id);
if (toolbar == null) {
break missingId;
}

// The root cast runs only after all lookups succeed, so a root of another type fails here with a
// ClassCastException rather than the missing-id message.
return new FragmentSettingsBinding((LinearLayout) rootView, aboutLayout, aboutTitleTextView, changeCurrencyButton, appBarLayout,
currencySpinner, currencyTitleTextView, languagesSpinner, languagesTitleTextView, scrollView,
storeLocationSpinner, storeLocationTitleTextView, titleTextView, toolbar);
}
// getResourceName turns the int id into its package:type/entry form for the message; an id unknown
// to these resources makes this call throw Resources.NotFoundException instead.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
