/*
 * Binds the web view layout: a ConstraintLayout root holding an app bar with toolbar and title, a
 * progress bar, a WebView and a FrameLayout referenced as loadingHider. inflate creates the tree
 * unattached, and bind pulls the six children out by id in field order. The first id not found
 * ends bind with a NullPointerException whose message carries that id's resource name, so a
 * returned binding has every field set.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;

public final class FragmentWebViewBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final FrameLayout loadingHider;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final TextView titleTextView;

@NonNull
public final Toolbar toolbar;

@NonNull
public final WebView webView;

private FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
@NonNull FrameLayout loadingHider, @NonNull ProgressBar progressBar,
@NonNull TextView titleTextView, @NonNull Toolbar toolbar, @NonNull WebView webView) {
this.rootView = rootView;
this.appBarLayout = appBarLayout;
this.loadingHider = loadingHider;
this.progressBar = progressBar;
this.titleTextView = titleTextView;
this.toolbar = toolbar;
this.webView = webView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * attachToParent true requires a non-null parent. Adding the root by hand after inflating it
 * unattached keeps bind operating on the layout root instead of parent.
 */
@NonNull
public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentWebViewBinding bind(@NonNull View rootView) {
// Set before each lookup, so after a break it names the view that was missing.
int id;
// A break skips the return. For example, a tree without the WebView passes five lookups and then
// jumps to the throw with id set to the webView id.
missingId: {
id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
AppBarLayout appBarLayout = rootView.findViewById(id);
if (appBarLayout == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.loadingHider;
FrameLayout loadingHider = rootView.findViewById(id);
if (loadingHider == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
ProgressBar progressBar = rootView.findViewById(id);
if (progressBar == null) {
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

id = co.tapcart.app.id_QaPyGxehK5.R.id.webView;
// Assigning the generic findViewById result to WebView casts it, so a view of another class with
// this id throws a ClassCastException.
WebView webView = rootView.findViewById(id);
if (webView == null) {
break missingId;
}

// The root cast happens last and throws a ClassCastException for a root that is not a
// ConstraintLayout.
return new FragmentWebViewBinding((ConstraintLayout) rootView, appBarLayout, loadingHider, progressBar,
titleTextView, toolbar, webView);
}
// getResourceName throws Resources.NotFoundException if the id is not known to these resources.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
