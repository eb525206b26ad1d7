/*
 * Routes a view click to one of three handlers picked by the kind given at construction, casting
 * the stored target and argument to the types that kind expects. Kind 0 sends a password reset
 * request for a customer's email through the fragment's reset service. Kinds 1 and 2 pass the
 * target, the argument and the clicked view to static helpers.
 */
package account.details;

import android.view.View;

import account.PasswordResetApi;
import app.callbacks3.MultiCallback;
import app.dispatch3.ActionDispatcher;
import app.model.Customer;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.AbsMessageTextView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsSendingMessageHolder;
import com.dordavel.channel.plugin.android.model.rest.Button;
import app.util.DimensionUtils;
import observers.CallbackObserver;
import reactive.Single;
import runtime.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener{
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, while 2 and any other value
     * take the last branch.
     */
    public final int m_kind;
    public final Object m_target;
    public final Object arg;
    public ClickDispatcher (int kind, Object target, Object argument) {
        m_kind = kind;
        m_target = target;
        arg = argument;
    }
    @Override
    public final void onClick(View v) {
        switch (m_kind) {
            case 0:
                AccountDetailsFragment fragment = (AccountDetailsFragment)m_target;
                Customer customer = (Customer)arg;
                int requestCode = AccountDetailsFragment.NO_REQUEST_CODE;
                Intrinsics.checkParameterNotNull(fragment, "this$0");
                PasswordResetApi service = fragment.navigator;
                // When the service is null, no request is made; the uninitialized-property error
                // is raised instead.
                if (service != null) {

                    // The request is built from the customer's email and passed through
                    // applySchedulers before it is subscribed.
                    Single forgotPasswordRequest = DimensionUtils.applySchedulers(service.requestPasswordReset(customer.email));
                    CallbackObserver observer = new CallbackObserver<>(new MultiCallback(fragment, 10), new ActionDispatcher(24));
                    forgotPasswordRequest.subscribe(observer);
                    // Adding the observer to the fragment's create/destroy disposables ties the
                    // subscription to that set.
                    fragment.getCreateDestroyDisposables().add(observer);
                    return;


                } else {
                    Intrinsics.throwUninitializedProperty("shopifyForgotPasswordService");
                    throw null;
                }

            case 1:
                AbsMessageTextView target1 = (AbsMessageTextView) m_target;
                Button b = (Button) arg;
                AbsMessageTextView.c(target1, b, v);

                break;
            case 2:
            default:
                AbsSendingMessageHolder target12 = (AbsSendingMessageHolder) m_target;
                OnSendingActionListener b1 = (OnSendingActionListener) arg;
                AbsSendingMessageHolder.d(target12, b1, v);
                break;
        }
    }
}
