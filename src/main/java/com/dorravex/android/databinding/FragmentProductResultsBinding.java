/*
 * Binds the product results layout, which requires an empty-results text, a progress bar and a
 * recycler view under a ConstraintLayout root. bind finds each one by id in that order. The first
 * miss ends bind with an exception naming the id, so a returned binding always holds all three.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class FragmentProductResultsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView noResultsView;

@NonNull
public final ProgressBar productResultsProgressBar;

@NonNull
public final RecyclerView recyclerView;

private FragmentProductResultsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noResultsView,
@NonNull ProgressBar productResultsProgressBar, @NonNull RecyclerView recyclerView) {
this.rootView = rootView;
this.noResultsView = noResultsView;
this.productResultsProgressBar = productResultsProgressBar;
this.recyclerView = recyclerView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static FragmentProductResultsBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * With attachToParent true, parent must be non-null. The root is inflated unattached so that bind
 * receives it rather than parent.
 */
@NonNull
public static FragmentProductResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
View root = inflater.inflate(R.layout.fragment_product_results, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentProductResultsBinding bind(@NonNull View rootView) {
int id;
// On a miss, break leaves the block with id still set to the failed lookup. For example, a missing
// progress bar reports its own id, and the recycler view is never searched.
missingId: {
id = co.tapcart.app.id_QaPyGxehK5.R.id.noResultsView;
TextView noResultsView = rootView.findViewById(id);
if (noResultsView == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.productResultsProgressBar;
ProgressBar productResultsProgressBar = rootView.findViewById(id);
if (productResultsProgressBar == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
RecyclerView recyclerView = rootView.findViewById(id);
if (recyclerView == null) {
break missingId;
}

// The cast runs last; a root of another type fails with a ClassCastException.
return new FragmentProductResultsBinding((ConstraintLayout) rootView, noResultsView, productResultsProgressBar,
recyclerView);
}
// Resolves the failing int id to its resource name for the exception message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
