/*
 * Lets fragments and views reach the activity-scoped ActivityComponent, yielding null when the
 * host is not a BaseActivity; the fragment version throws if the fragment has no activity.
 */
package com.dorravex.android.ui.common.util

import android.view.View
import androidx.fragment.app.Fragment
import com.dorravex.android.di.ActivityComponent
import com.dorravex.android.ui.common.BaseActivity

val Fragment.activityComponent: ActivityComponent?
    get() = (requireActivity() as? BaseActivity)?.activityComponent

val View.activityComponent: ActivityComponent?
    get() = (context as? BaseActivity)?.activityComponent
