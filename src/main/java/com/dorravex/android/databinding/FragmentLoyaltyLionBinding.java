/*
 * Wraps the loyalty layout, whose root is a single FrameLayout with no children looked up by id,
 * so bind only checks and casts the root.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class FragmentLoyaltyLionBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final FrameLayout rootLayout;

private FragmentLoyaltyLionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
this.rootView = rootView;
this.rootLayout = rootLayout;
}

@Override
@NonNull
public FrameLayout getRoot() {
return rootView;
}

@NonNull
public static FragmentLoyaltyLionBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragmentLoyaltyLionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
boolean attachToParent) {
// As elsewhere, the root is inflated unattached and added by hand, so bind works on the layout
// root.
View root = inflater.inflate(R.layout.fragment_loyalty_lion, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentLoyaltyLionBinding bind(@NonNull View rootView) {
// Rejects null explicitly, since the annotation alone does not stop a null argument at runtime.
if (rootView == null) {
throw new NullPointerException("rootView");
}

// rootLayout and rootView end up as the same object; a root that is not a FrameLayout fails here
// with a ClassCastException.
FrameLayout rootLayout = (FrameLayout) rootView;

return new FragmentLoyaltyLionBinding((FrameLayout) rootView, rootLayout);
}
}
