/*
 * Runs a password reset as an RxJava Observable source. Each subscription builds a customerRecover
 * mutation for the stored email and enqueues it on the Storefront GraphQL client.
 * ForgotPasswordMapper receives the emitter to deliver the outcome.
 */
package app.dispatch;

import account.ForgotPasswordMapper;
import account.PasswordResetApi;
import com.shopify.buy3.Storefront;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Unit;

/**
 * Emitter-driven password reset. It sends the customerRecover mutation for the email and hands
 * the result to ForgotPasswordMapper.
 */
public final class PasswordResetCallback implements ObservableOnSubscribe<Unit> {
    public final PasswordResetApi owner;
    public final String email;

    public PasswordResetCallback(PasswordResetApi passwordResetApi, String email) {
        this.owner = passwordResetApi;
        this.email = email;
    }

    @Override
    public final void subscribe(ObservableEmitter<Unit> emitter) {
        // The mutation selects only userErrors' field and message, so those are all the response
        // carries back.
        Storefront.MutationQuery mutation = Storefront.mutation(root -> root.customerRecover(email, payload -> payload.userErrors(error -> error.field().message())));
        owner.getShopifyGraphClientFactory().getClient().mutateGraph(mutation).enqueue(new ForgotPasswordMapper(emitter));
    }
}
