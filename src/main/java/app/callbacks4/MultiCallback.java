/*
 * Gathers many unrelated single-method callbacks into one class, where each interface method casts
 * target and extra to the types that its use needs. Only accept and invoke branch on kind. The
 * other methods ignore kind and assume that target and extra hold the single pairing they handle.
 * Most branches act through side effects on the captured objects, such as submitting a list,
 * filling repository maps, handing on emitters or calling listeners, while a and the no-argument
 * execute return values.
 */
package app.callbacks4;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.callbacks3.ActionCallback;
import app.blog.BlogRepository;
import app.catalog.DbSchema;
import account.AddressSaver;
import app.date.RequestBuilder;
import app.preferences.SingleLiveEvent;
import app.logging.Logger;
import app.login.LoginFragment;
import app.blog.BlogPost;
import products.FetchProductContinuation;
import products.ProductRepository;
import app.routing.RouteHandler;
import app.shipping.KTemplate;
import app.signup.AddressViewBinding;
import app.signup.SignUpBinding;
import app.util.App;

import com.dorravex.android.ui.SplashActivity;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener;

import io.sentry.ITransaction;
import io.sentry.TransactionFinishedCallback;
import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MultiCallback implements la.x_2.a_2, sb.b.a_2, nd.o_2.a_2, jd.e_2.g_2.a_2, ft.e_2, lt.d_2, ft.j_2, Observer, OnIconButtonClickListener, TransactionFinishedCallback {
    /**
     * Selects the branch in accept and invoke, and no other method reads it.
     */
    public final int kind;
    public final Object target;
    /**
     * Its type depends on the method and kind, so a mismatched pairing fails at the cast.
     */
    public final Object extra;

    public MultiCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Adds one jd.e_2.f_2 per track in the group and pairs track i with supportFlags[i], so
     * supportFlags needs at least trackGroup.a entries. A group of 3 tracks adds indices 0, 1 and
     * 2 in order.
     */
    @Override
    public final com.google.common.collect.c0_2 a(int index, xc.d0_2 trackGroup, int[] supportFlags) {
        jd.e_2.c_2 parameters = (jd.e_2.c_2) this.target;
        String string = (String) this.extra;
        com.google.common.collect.b0<Integer> ordering = jd.e_2.i;
        com.google.common.collect.o_2.b listDefaults = com.google.common.collect.o_2.b;
        com.google.common.collect.o_2.a_2 builder = new com.google.common.collect.o_2.a_2<>();
        for (int i = 0; i < trackGroup.a; ++i) {
            builder.c(new jd.e_2.f_2(index, trackGroup, i, parameters, supportFlags[i], string));
        }
        return builder.e();
    }

    /**
     * Kind 10 handles a login failure, kind 9 caches blog posts and kind 8 falls out of the switch
     * to the splash branch. Any other kind filters category products.
     */
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                VCategoryRow vCategoryRow = (VCategoryRow) this.target;
                String string = (String) this.extra;
                List list = (List) object;
                int ignored = VCategoryRow.DEFAULT_HEIGHT;
                ru.l_2.g(vCategoryRow, "this$0");
                ru.l_2.f(list, "products");
                // keep every product except the one matching the given id
                ArrayList filtered = new ArrayList();
                for (Object item : list) {
                    // Every item whose migrationId matches extra is skipped. With ids x, y, x and
                    // extra x, only y stays.
                    if (ru.l_2.b(((DbSchema) item).migrationId, string)) continue;
                    filtered.add(item);
                }
                AddressViewBinding binding = vCategoryRow.defaultCoroutineExecutor;
                // A null binding never reaches applyEmptyState, because throw null raises a
                // NullPointerException.
                if (binding == null) {
                    ru.l_2.n("binding");
                    throw null;
                }
                // The empty state comes from the same filtered list that is submitted next, so
                // both reflect the removal.
                vCategoryRow.applyEmptyState(binding, filtered.isEmpty());
                vCategoryRow.getProductAdapterWrapper().submitList(filtered);
                return;
            }
            case 10: {
                SignUpBinding signUpBinding = (SignUpBinding) this.target;
                LoginFragment loginFragment = (LoginFragment) this.extra;
                Throwable throwable = (Throwable) object;
                int ignored = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(signUpBinding, "$this_apply");
                ru.l_2.g(loginFragment, "this$0");
                Logger.logException(throwable);
                signUpBinding.logInButton.setIsLoadingSafely(false);
                loginFragment.showLoginError();
                return;
            }
            case 9: {
                BlogRepository repository = (BlogRepository) this.target;
                String string = (String) this.extra;
                List list = (List) object;
                ru.l_2.g(repository, "this$0");
                ru.l_2.g(string, "$blogCategoryId");
                ru.l_2.f(list, "blogPosts");
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    BlogPost post = (BlogPost) iterator.next();
                    Map map = repository.postsById;
                    String id = post.id;
                    // Posts with a null id share the empty-string key, so when several exist the
                    // last one overwrites the others.
                    map.put(id != null ? id : "", post);
                }
                // The whole list, including any null-id posts, is also cached under the category
                // id held in extra.
                repository.requestsById.put(string, list);
                return;
            }
            case 8:
        }
        // Reached only by kind 8, because every other case either returns or is taken by default.
        SplashActivity splashActivity = (SplashActivity) this.target;
        String string = (String) this.extra;
        Throwable throwable = (Throwable) object;
        RouteHandler.Companion.handle(splashActivity.getRouter());
        // The handle in extra is passed as the first argument and is also appended to the message.
        Logger.logError(string, App.concat("Could not fetch category by handle: ", string));
    }

    /**
     * Fills a tk.p_2.t4_2 only from address fields that are non-null and non-empty. An address
     * with just a city and a zip sets only c and o.
     */
    @Override
    public final void d(qt.b.a_2 emitter) {
        KTemplate address = (KTemplate) this.target;
        RequestBuilder requestBuilder = (RequestBuilder) this.extra;
        ru.l_2.g(address, "$address");
        ru.l_2.g(requestBuilder, "this$0");
        tk.p_2.t4_2 input = new tk.p_2.t4_2();
        CharSequence charSequence = address.address1;
        boolean empty = charSequence == null || charSequence.length() == 0;
        if (!empty) {
            input.a = wk.f_2.a(address.address1);
        }
        charSequence = address.address2;
        if (!(empty = charSequence == null || charSequence.length() == 0)) {
            input.b = wk.f_2.a(address.address2);
        }
        charSequence = address.city;
        if (!(empty = charSequence == null || charSequence.length() == 0)) {
            input.c = wk.f_2.a(address.city);
        }
        charSequence = address.province;
        if (!(empty = charSequence == null || charSequence.length() == 0)) {
            input.n = wk.f_2.a(address.province);
        }
        charSequence = address.zip;
        if (!(empty = charSequence == null || charSequence.length() == 0)) {
            input.o = wk.f_2.a(address.zip);
        }
        charSequence = address.country;
        boolean lastEmpty = charSequence == null || charSequence.length() == 0;
        if (!lastEmpty) {
            input.e = wk.f_2.a(address.country);
        }
        // Nothing is emitted here. The emitter is handed on to AddressSaver together with the
        // request builder and the address.
        tk.p_2.n5_2 mutation = tk.p_2.a(new ActionCallback(7, requestBuilder, input));
        tk.l_2 call = requestBuilder.clientProvider.getClient().a(mutation).b(new AddressSaver(requestBuilder, address, emitter));
    }

    @Override
    public final Object execute() {
        qb.k_2 store = (qb.k_2) this.target;
        kb.m event = (kb.m) this.extra;
        return store.c.v(event);
    }

    /**
     * The emitter and product id are passed on inside FetchProductContinuation, so any signalling
     * happens there and not in this method.
     */
    @Override
    public final void h(rt.d_2.a_2 emitter) throws InterruptedException {
        ProductRepository productRepository = (ProductRepository) this.target;
        String string = (String) this.extra;
        ru.l_2.g(productRepository, "this$0");
        ru.l_2.g(string, "$productId");
        jx.h_2.f(new FetchProductContinuation(productRepository, emitter, string, null));
    }

    /**
     * Kind 4 passes target and extra to r, kind 3 calls o0, kind 2 falls out of the switch to O,
     * and any other kind calls S and then y.
     */
    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            default: {
                wb.b listener = (wb.b) object;
                listener.S();
                listener.y();
                return;
            }
            case 4: {
                wb.b.a_2 event = (wb.b.a_2) this.target;
                xc.l_2 data = (xc.l_2) this.extra;
                ((wb.b) object).r(event, data);
                return;
            }
            case 3: {
                ((wb.b) object).o0();
                return;
            }
            case 2:
        }
        ((wb.b) object).O();
    }

    @Override
    public final void onChanged(Object object) {
        SingleLiveEvent singleLiveEvent = (SingleLiveEvent) this.target;
        Observer observer = (Observer) this.extra;
        int ignored = SingleLiveEvent.DEFAULT_VERSION;
        ru.l_2.g(singleLiveEvent, "this$0");
        ru.l_2.g(observer, "$observer");
        // compareAndSet makes pending a one-shot gate. The first change after it is set reaches
        // the observer and clears it, and later changes are dropped until pending is set to true
        // again.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(object);
        }
    }

    /**
     * Passes the captured integration and activity, together with the finished transaction, to
     * ActivityLifecycleIntegration.a.
     */
    @Override
    public final void execute(ITransaction iTransaction) {
        ActivityLifecycleIntegration.a((ActivityLifecycleIntegration) this.target, (Activity) this.extra, iTransaction);
    }

    /**
     * Passes the captured chat activity and message to ChatActivity.u.
     */
    @Override
    public final void onButtonClick() {
        ChatActivity.u((ChatActivity) this.target, (Message) this.extra);
    }
}
