/*
 * Binds the sub-category layout, which places custom account and basket button views in its app
 * bar alongside a toolbar, title and recycler view. bind resolves each view by id in field order
 * and stops at the first miss with an exception naming that id. Only when all six views are
 * present does it cast the root to ConstraintLayout and build the binding. Each findViewById
 * result is assigned straight to its declared type, so a view with a matching id but a different
 * class fails with a ClassCastException rather than the missing-id message.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;

public final class FragmentSubCategoryBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AccountToolbarButtonView accountToolbarButtonView;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final BasketToolbarButtonView basketToolbarEndButtonView;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final TextView titleTextView;

@NonNull
public final Toolbar toolbar;

private FragmentSubCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AccountToolbarButtonView accountToolbarButtonView,
@NonNull AppBarLayout appBarLayout, @NonNull BasketToolbarButtonView basketToolbarEndButtonView,
@NonNull RecyclerView recyclerView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
this.rootView = rootView;
this.accountToolbarButtonView = accountToolbarButtonView;
this.appBarLayout = appBarLayout;
this.basketToolbarEndButtonView = basketToolbarEndButtonView;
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
public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * A true attachToParent needs a non-null parent. The layout is inflated unattached and added
 * afterwards, so the returned root is the layout's own.
 */
@NonNull
public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
View root = inflater.inflate(R.layout.fragment_sub_category, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentSubCategoryBinding bind(@NonNull View rootView) {
// Keeps the id of the current lookup for the error message after a break.
int id;
// Any break skips the return and lands on the throw. A tree missing only the basket button passes
// the first two lookups and then reports the basket button's id.
missingId: {
// This id comes from com.dorravex.android.R, while the rest use co.tapcart.app.id_QaPyGxehK5.R.
// Only the int value is matched, so both must agree with the inflated layout.
id = R.id.accountToolbarButtonView;
AccountToolbarButtonView accountToolbarButtonView = rootView.findViewById(id);
if (accountToolbarButtonView == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
AppBarLayout appBarLayout = rootView.findViewById(id);
if (appBarLayout == null) {
break missingId;
}

id = co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView;
BasketToolbarButtonView basketToolbarEndButtonView = rootView.findViewById(id);
if (basketToolbarEndButtonView == null) {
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

// Reached only after all six lookups succeed; the root cast fails with a ClassCastException if the
// layout root is not a ConstraintLayout.
return new FragmentSubCategoryBinding((ConstraintLayout) rootView, accountToolbarButtonView, appBarLayout,
basketToolbarEndButtonView, recyclerView, titleTextView, toolbar);
}
// Turns the failed int id into a readable resource name; an unknown id makes this call throw
// Resources.NotFoundException.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
