/*
 * Sets the baseActivity field of a CheckoutWebViewFragment from a Provider. injectMembers asks the
 * provider for a BaseActivity on each call and hands it to the static injectBaseActivity, which
 * can also be called directly with a ready object.
 */
package com.dorravex.android.ui.webview;

import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutWebViewFragment_MembersInjector implements MembersInjector<CheckoutWebViewFragment> {
    private final Provider<BaseActivity> baseActivityProvider;

    public CheckoutWebViewFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider) {
        this.baseActivityProvider = baseActivityProvider;
    }

    public static MembersInjector<CheckoutWebViewFragment> create(Provider<BaseActivity> baseActivityProvider) {
        return new CheckoutWebViewFragment_MembersInjector(baseActivityProvider);
    }

    @Override
    public void injectMembers(final CheckoutWebViewFragment instance) {
        // Provider.get runs on every injection, so each fragment gets whatever the provider
        // returns at that moment.
        injectBaseActivity(instance, baseActivityProvider.get());
    }

    public static void injectBaseActivity(final CheckoutWebViewFragment instance, final BaseActivity baseActivity) {
        instance.baseActivity = baseActivity;
    }
}
