/*
 * Wraps the inflated activity_splash layout, whose only exposed view is its root
 * CoordinatorLayout, available as both getRoot and container. bind does no id lookups; it only
 * rejects a null root and casts it.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout container;

    private ActivitySplashBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below, since casting null succeeds,
        // and the binding would hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container is the root itself. The cast throws ClassCastException if the layout's root is
        // not a CoordinatorLayout.
        CoordinatorLayout container = (CoordinatorLayout) rootView;

        return new ActivitySplashBinding((CoordinatorLayout) rootView, container);
    }
}
