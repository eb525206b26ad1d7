/*
 * Binds the orders layout. inflate builds the tree, and bind looks up the app bar, empty-state
 * text, progress bar, list, title and toolbar by id before wrapping them with the ConstraintLayout
 * root. Lookups stop at the first missing view, and the thrown exception names that view's
 * resource id. All six child fields are final and set once, so a binding stays tied to exactly the
 * tree it was created from.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;

public final class FragmentOrdersBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final TextView noOrdersView;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final TextView titleTextView;

@NonNull
public final Toolbar toolbar;

private FragmentOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
@NonNull TextView noOrdersView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
@NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
this.rootView = rootView;
this.appBarLayout = appBarLayout;
this.noOrdersView = noOrdersView;
this.progressBar = progressBar;
this.recyclerView = recyclerView;
this.titleTextView = titleTextView;
this.toolbar = toolbar;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * Setting attachToParent requires a non-null parent, which is dereferenced to add the root.
 */
@NonNull
public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// attachToRoot is false, so inflate returns the layout root rather than parent; parent still
// shapes the root's layout params.
View root = inflater.inflate(R.layout.fragment_orders, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentOrdersBinding bind(@NonNull View rootView) {
// Tracks the id of the lookup in progress, so the message after a break names the missing view.
int id;
// A break jumps past the return to the throw. With six lookups, a tree missing only the recycler
// view passes three checks and fails on the fourth.
missingId: {
id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
AppBarLayout appBarLayout = rootView.findViewById(id);
if (appBarLayout == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.noOrdersView;
TextView noOrdersView = rootView.findViewById(id);
if (noOrdersView == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
ProgressBar progressBar = rootView.findViewById(id);
if (progressBar == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
RecyclerView recyclerView = rootView.findViewById(id);
if (recyclerView == null) {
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

// The root is cast only after every child is found, so a root that is not a ConstraintLayout gives
// a ClassCastException rather than the missing-id message.
return new FragmentOrdersBinding((ConstraintLayout) rootView, appBarLayout, noOrdersView, progressBar,
recyclerView, titleTextView, toolbar);
}
// An id with no resource name here makes getResourceName throw Resources.NotFoundException.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
